package com.dalnera.loading;

import com.dalnera.GameActivity;

import org.andengine.opengl.c.a.a.a_2;
import org.andengine.scene.Scene;

/**
 * The one game that all tests share, started as the launcher starts it: LevelLoader keeps the
 * engine that ResourceManager held when it was first used.
 */
final class Game {
	static final GameActivity activity = new GameActivity();
	static final Scene sceneAtStart;
	static final Scene sceneAfterStart;

	static {
		// onCreate starts loadMenuScene, so the scene read next is the loading scene and the menu
		// appears only after step.
		activity.onCreate();
		sceneAtStart = activity.l_2.getScene();
		step();
		sceneAfterStart = activity.l_2.getScene();
	}

	/**
	 * This must stay below the static block. Java initialises statics in order, and a LevelLoader
	 * built before onCreate would keep a null engine.
	 */
	static final LevelLoader loader = LevelLoader.getInstance();
	static final ResourceManager resources = ResourceManager.getInstance();

	/** Steps the engine past the loaders' delay. */
	static void step() {
		activity.l_2.onUpdate(0.2f);
	}

	static void loadLevel(int level) {
		loader.loadLevel(activity.l_2, level);
		step();
	}

	static boolean loaded(a_2 atlas) {
		return activity.l_2.i.isLoaded(atlas);
	}
}
