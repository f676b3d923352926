/*
 * Checks which boss sounds, boss sheet, background and atlases each level load leaves in
 * ResourceManager's public fields. Every load goes through Game.loadLevel, which also steps the
 * engine past the loader's delay before the fields are read. All tests share one loader and one
 * resource holder, so the checks that depend on a clean start reset the fields they read before
 * loading.
 */
package com.dalnera.loading;

import static com.dalnera.loading.Game.activity;
import static com.dalnera.loading.Game.loaded;
import static com.dalnera.loading.Game.resources;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.a.c.Sound;
import org.andengine.opengl.c.a.a.TextureRegion;
import org.andengine.opengl.c.a.a.c;
import org.junit.Test;

/** The rules that loadLevel rests on: boss sounds, boss sheets, backgrounds and atlas loads. */
public class LevelLoaderRulesTest {

	@Test
	public void eachBossGroupLoadsItsOwnSounds() {
		// Level 15 must load no boss sound, while level 10 loads one and level 30 loads four, each
		// from the mfx path.
		assertEquals(Arrays.asList(), soundsLoadedBy(15));
		assertEquals(Arrays.asList("mfx/boss1_walk.mp3"), soundsLoadedBy(10));
		assertEquals(Arrays.asList("mfx/boss2_walk.mp3", "mfx/boss2_ground.mp3",
				"mfx/boss2_jump.mp3", "mfx/boss2_start_fight.mp3"), soundsLoadedBy(30));
		assertEquals(Arrays.asList("mfx/boss5_sound.mp3"), soundsLoadedBy(50));
		assertEquals(Arrays.asList("mfx/boss6_attack.mp3"), soundsLoadedBy(60));
		assertEquals(Arrays.asList("mfx/boss7_catch.mp3", "mfx/boss7_shot.mp3"),
				soundsLoadedBy(70));
	}

	@Test
	public void aLoadedBossGroupIsNotLoadedAgain() {
		// Loading 30 after 40 must keep the very same Sound object in boss2Walk, so a group
		// already loaded is not loaded again.
		Game.loadLevel(40);
		Sound walk = resources.boss2Walk;
		Game.loadLevel(30);
		assertSame(walk, resources.boss2Walk);
	}

	@Test
	public void bossSheetFollowsTheLevelBand() {
		// The array position plus one names the expected sheet: levels 20, 21, 41 and 61 must give
		// boss1 to boss4.
		int[] levels = { 20, 21, 41, 61 };
		for (int band = 0; band < levels.length; band++) {
			Game.loadLevel(levels[band]);
			assertEquals("gfx/game/boss" + (band + 1) + ".png", resources.bossRegion.path);
		}
	}

	@Test
	public void eachLevelRangeTakesItsBackground() {
		// Each case is level, background name and index split on spaces; "20 castle 1" means level
		// 20 loads only background_castle.png and sets the index to 1.
		String[] cases = { "20 castle 1", "2 desert1 2", "4 desert2 3", "6 desert11 4",
				"9 lavacave1 5", "12 desert1 6", "15 desert2 7", "19 desert11 8",
				"25 wildwest1 9", "29 wildwest2 10", "35 rainforest12 11",
				"39 rainforest2 12", "45 lavacave2 13", "49 rainforest1 14",
				"55 lavacave2 15", "59 rainforest1 16", "65 wildwest1 17",
				"69 wildwest2 18", "75 rainforest2 19", "79 wildwest1 20" };
		for (String expected : cases) {
			String[] level = expected.split(" ");
			Game.loadLevel(Integer.parseInt(level[0]));
			// Comparing against a one-element list proves each load replaces the earlier
			// background rather than adding to it.
			assertEquals(expected, Arrays.asList("gfx/game/background_" + level[1] + ".png"),
					pathsOf(resources.backgroundRegions));
			assertEquals(expected, Integer.parseInt(level[2]), resources.currentBackgroundIndex);
		}
	}

	@Test
	public void backgroundIsRebuiltOnlyWhenItsIndexChanges() {
		// Levels 2 and 12 use the same desert1 image but indices 2 and 6, so a new region is
		// built, while levels 3 and 4 must share one region object.
		assertNotSame(backgroundOf(2), backgroundOf(12));
		assertSame(backgroundOf(3), backgroundOf(4));
		TextureRegion last = backgroundOf(79);
		// Level 81, past the last listed range, must keep level 79's region.
		assertSame(last, backgroundOf(81));
		assertTrue(loaded(resources.backgroundAtlas));
	}

	@Test
	public void firstLevelLoadMakesTheAtlasesAndLaterLoadsReloadThem() {
		// Nulling the three atlases forces the loader to build them, and the coin region must sit
		// on the new main atlas.
		resources.mainAtlas = resources.secondAtlas = resources.uiAtlas = null;
		Game.loadLevel(1);
		c main = resources.mainAtlas;
		assertSame(main, resources.coinRegion.atlas);

		// The menu unloads main but leaves the enemy, bonus back and destroy atlases loaded.
		Game.loader.loadMenuScene(activity.l_2);
		Game.step();
		assertFalse(loaded(main));
		assertTrue(loaded(resources.enemyAtlas) && loaded(resources.bonusBackAtlas)
				&& loaded(resources.destroyAtlas));
		// The later load must reuse the same main atlas object and load main, second and ui again.
		Game.loadLevel(2);
		assertSame(main, resources.mainAtlas);
		assertTrue(loaded(main) && loaded(resources.secondAtlas) && loaded(resources.uiAtlas));
	}

	/**
	 * Clears every boss sound, loads the level and returns the paths of the sounds set afterwards,
	 * in field order.
	 */
	private static List<String> soundsLoadedBy(int level) {
		ResourceManager r = resources;
		r.boss1Walk = r.boss2Walk = r.boss2Ground = r.boss2Jump = r.boss2StartFight = null;
		r.bossSound5 = r.bossSound6 = r.bossSound7Catch = r.bossSound7Shot = null;
		Game.loadLevel(level);
		List<String> paths = new ArrayList<String>();
		for (Sound sound : new Sound[] { r.boss1Walk, r.boss2Walk, r.boss2Ground, r.boss2Jump,
				r.boss2StartFight, r.bossSound5, r.bossSound6, r.bossSound7Catch,
				r.bossSound7Shot }) {
			if (sound != null) {
				paths.add(sound.path);
			}
		}
		return paths;
	}

	private static List<String> pathsOf(List<TextureRegion> regions) {
		List<String> paths = new ArrayList<String>();
		for (TextureRegion region : regions) {
			paths.add(region.path);
		}
		return paths;
	}

	/**
	 * Returns the first background region so callers can compare object identity across loads.
	 */
	private static TextureRegion backgroundOf(int level) {
		Game.loadLevel(level);
		return resources.backgroundRegions.get(0);
	}
}
