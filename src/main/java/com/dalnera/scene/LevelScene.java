/*
 * Scene that keeps the level number it was built with.
 */
package com.dalnera.scene;

import com.dalnera.base.Scene;

public class LevelScene extends Scene {

	public final int level;

	public LevelScene(int level) {
		this.level = level;
	}
}
