// Stand-in for the game activity of the AndEngine build the game is written against, on a host
// without Android: starting it makes the engine, then hands over to the game.
package org.andengine.ui;

import org.andengine.b.a_2;

public abstract class BaseGameActivity {
	public a_2 l_2;

	public void onCreate() {
		l_2 = new a_2();
		onCreateGame();
	}

	protected abstract void onCreateGame();
}
