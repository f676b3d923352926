// Stand-in for the scene class of the AndEngine build the game is written against: it draws
// nothing and only counts the seconds it has been updated on screen.
package org.andengine.scene;

public class Scene {
	public float secondsElapsed;

	public void onUpdate(float seconds) {
		secondsElapsed += seconds;
	}

	public void reset() {
		secondsElapsed = 0;
	}
}
