// Stand-in for a sound of the AndEngine build the game is written against: it knows its asset
// path; no sound data is read.
package org.andengine.a.c;

public class Sound {
	public final String path;

	public Sound(String path) {
		this.path = path;
	}
}
