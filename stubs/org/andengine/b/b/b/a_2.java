// Stand-in for the timer callback of the AndEngine build the game is written against.
package org.andengine.b.b.b;

public interface a_2 {
	void a(b timer);
}
