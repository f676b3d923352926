/*
 * Drives each public job of LevelLoader through the shared Game and checks the scene on screen,
 * ResourceManager fields and atlas load state. The four loading jobs first show the loading scene;
 * Game.step then moves the engine 0.2 seconds past the loader's delay, after which the target
 * scene must show. Tests share one engine and loader, so each sets the state it needs first.
 */
package com.dalnera.loading;

import static com.dalnera.loading.Game.activity;
import static com.dalnera.loading.Game.loaded;
import static com.dalnera.loading.Game.loader;
import static com.dalnera.loading.Game.resources;
import static com.dalnera.loading.Game.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalnera.scene.LevelScene;
import com.dalnera.scene.LoadingScene;
import com.dalnera.scene.MenuScene;

import org.andengine.opengl.c.a.a.TextureRegion;
import org.andengine.opengl.c.a.a.c;
import org.junit.Test;

/** One test for each job LevelLoader offers the game, and for the start. */
public class LevelLoaderTest {

	@Test
	public void startShowsTheLoadingSceneThenTheMenu() {
		// Game's static start runs onCreate, so the engine and activity are already in
		// ResourceManager.
		assertSame(activity.l_2, resources.engine);
		assertSame(activity, resources.activity);
		assertTrue(Game.sceneAtStart instanceof LoadingScene);
		assertTrue(Game.sceneAfterStart instanceof MenuScene);
	}

	@Test
	public void setSceneShowsTheSceneAndRecordsIt() {
		MenuScene scene = new MenuScene();
		// No step is needed: setScene shows the scene at once.
		loader.setScene(scene);
		assertSame(scene, activity.l_2.getScene());
		assertSame(scene, loader.currentScene);
	}

	@Test
	public void loadMenuSceneUnloadsTexturesThenShowsANewMenu() {
		// The start's level select atlas must come back as the same object and be loaded again
		// after the menu reload.
		c levelSelectAtlas = resources.levelSelectAtlas;
		assertSame(levelSelectAtlas, resources.castleRegion.atlas);
		assertEquals("gfx/level_select/stars.png", resources.starsRegion.path);
		Game.loadLevel(1);
		activity.setInGame(true);

		// Before the step only the loading scene shows and the main atlas is already unloaded;
		// inGame is cleared by the step.
		loader.loadMenuScene(activity.l_2);
		assertSame(loader.loadingScene, activity.l_2.getScene());
		assertFalse(loaded(resources.mainAtlas));
		step();
		assertSame(levelSelectAtlas, resources.levelSelectAtlas);
		assertTrue(loaded(levelSelectAtlas));
		assertFalse(activity.inGame);
		assertTrue(activity.l_2.getScene() instanceof MenuScene);
	}

	@Test
	public void loadLevelLoadsItsResourcesThenShowsTheLevel() {
		// Level 10's sound and the overlay are ready before the step; the atlases, boss1 sheet and
		// castle background only after it.
		loader.loadLevel(activity.l_2, 10);
		assertSame(loader.loadingScene, activity.l_2.getScene());
		assertEquals("mfx/boss1_walk.mp3", resources.boss1Walk.path);
		assertTrue(loaded(resources.gameOverlay));
		step();
		assertTrue(loaded(resources.mainAtlas) && loaded(resources.bossAtlas)
				&& loaded(resources.backgroundAtlas));
		assertEquals("gfx/game/boss1.png", resources.bossRegion.path);
		assertEquals("gfx/game/background_castle.png", resources.backgroundRegions.get(0).path);
		assertEquals(10, ((LevelScene) activity.l_2.getScene()).level);
	}

	@Test
	public void enterLevelShowsANewLevelWithoutResourceWork() {
		Game.loadLevel(3);
		TextureRegion background = resources.backgroundRegions.get(0);
		// Level 12 keeps level 3's background region, showing that enterLevel leaves resources
		// alone.
		loader.enterLevel(activity.l_2, 12);
		assertSame(loader.loadingScene, activity.l_2.getScene());
		step();
		assertEquals(12, ((LevelScene) activity.l_2.getScene()).level);
		assertSame(background, resources.backgroundRegions.get(0));
	}

	@Test
	public void resumeGameReloadsTheOverlayAndReturnsToTheSavedScene() {
		Game.loadLevel(5);
		// Setting returnScene by hand and clearing textures and inGame mimics leaving a level;
		// resumeGame must restore all three after one step.
		loader.returnScene = new LevelScene(5);
		resources.unloadTextures();
		activity.setInGame(false);

		loader.resumeGame(activity.l_2);
		assertSame(loader.loadingScene, activity.l_2.getScene());
		step();
		assertTrue(loaded(resources.gameOverlay));
		assertTrue(activity.inGame);
		assertSame(loader.returnScene, activity.l_2.getScene());
	}
}
