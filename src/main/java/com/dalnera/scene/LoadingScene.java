package com.dalnera.scene;

import com.dalnera.base.Scene;

/**
 * Made once in onCreateGame and shown again for every load.
 */
public class LoadingScene extends Scene {

	/**
	 * Readies the loading screen to be shown again: its time on screen starts from zero.
	 */
	public void prepare() {
		reset();
	}
}
