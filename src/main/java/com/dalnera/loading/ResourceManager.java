package com.dalnera.loading;

import com.dalnera.GameActivity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.a.c.Sound;
import org.andengine.opengl.c.a.a.TextureRegion;
import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.f;

/**
 * Holds the engine, the activity and every texture and sound that LevelLoader loads.
 */
public final class ResourceManager {

	/**
	 * Built when the class loads, so getInstance never returns null.
	 */
	private static final ResourceManager instance = new ResourceManager();

	/**
	 * Null until GameActivity.onCreateGame sets it.
	 */
	public org.andengine.b.a_2 engine;

	public GameActivity activity;

	public c levelSelectAtlas, mainAtlas, secondAtlas, uiAtlas, backgroundAtlas,
			enemyAtlas, bossAtlas, bonusBackAtlas, destroyAtlas;

	public a_2 gameOverlay;

	public TextureRegion blankButtonRegion, buttonPrevRegion, changeArrowRegion,
			starsRegion, castleRegion;

	public TextureRegion bonusBlockRegion, destroyBlockRegion, standDestBlockRegion,
			mushroomRegion, balloonRegion, undergroundBonusBackRegion,
			flowerShotRegion, bstarRegion, coinRegion, diamondRegion,
			flameBulletRegion, cloudsBonusRegion, seaBackRegion,
			movingPlatformRegion, platformsRegion, platformCircleRegion,
			swimBubbleRegion, resumeButtonRegion, restartButtonRegion,
			selectLevelButtonRegion, starRegion, trampolineRegion, beetleRegion,
			snowballRegion, eggRegion, frogRegion, spiderRegion, cannonRegion,
			fallBlockEnemyRegion, flyingFishRegion, snailRegion, vbirdRegion,
			seaBombRegion, seaFishRegion, crabRegion, octopusRegion, beeRegion,
			castleFinishRegion, hedgehogRegion, turtleRegion, birdRegion,
			jumpArrowRegion, downButtonRegion, shotButtonRegion, dPadRegion,
			dpadButtonRegion, playerRegion, pauseButtonRegion, arrow150Region,
			chainRegion, chain2Region, bossBoneRegion, cactusRegion, sawRegion,
			flagStandRegion, flagWavingRegion, castleFireballRegion,
			backgroundUnderBonusRegion, bossRegion;

	public final List<TextureRegion> backgroundRegions = new ArrayList<TextureRegion>();

	/**
	 * 0 until a background is chosen; LevelLoader sets it to the index of the background range.
	 */
	public int currentBackgroundIndex;

	public Sound boss1Walk, boss2Walk, boss2Ground, boss2Jump, boss2StartFight,
			bossSound5, bossSound6, bossSound7Catch, bossSound7Shot;

	/**
	 * Makes the game overlay on the first call and loads it.
	 */
	public void loadLevelResources() {
		// The overlay is made once and kept, so later calls reload the same 512 by 512 atlas.
		// activity must already be set, or this throws a NullPointerException.
		if (gameOverlay == null) {
			gameOverlay = new a_2(activity.l_2.i, 512, 512, f.b);
		}
		// Runs on every call, even when the overlay is already loaded.
		gameOverlay.f();
	}

	/**
	 * Unloads the textures that LevelLoader loads again afterwards; the enemy, bonus back, destroy
	 * and sea atlases stay loaded, since a later level load loads only main, second and ui again.
	 */
	public void unloadTextures() {
		for (a_2 atlas : new a_2[] { levelSelectAtlas, mainAtlas, secondAtlas, uiAtlas,
				backgroundAtlas, bossAtlas, gameOverlay }) {
			// Atlases not made yet are null and are skipped. For example, main, second and ui are
			// null before the first level load.
			if (atlas != null) {
				atlas.unload();
			}
		}
	}

	public static ResourceManager getInstance() {
		return instance;
	}
}
