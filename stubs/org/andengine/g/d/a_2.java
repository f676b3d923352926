// Stand-in for the debug log of the AndEngine build the game is written against.
package org.andengine.g.d;

public final class a_2 {
	public static void b() {
		System.err.println("AndEngine: error");
	}
}
