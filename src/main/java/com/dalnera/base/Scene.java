/*
 * Game scene base whose type defaults to LevelLoader's basic stage type.
 */
package com.dalnera.base;

import com.dalnera.loading.LevelLoader;

public abstract class Scene extends org.andengine.scene.Scene {

	public int getSceneType() {
		return LevelLoader.Stage.TYPE_BASIC;
	}
}
