/*
 * Switches the game between its loading, menu and level scenes and loads the textures and sounds
 * those scenes need into the shared ResourceManager singleton. Each public load method first calls
 * loadingScene.prepare() and shows it through setScene, then passes engine.a a callback built with
 * a 0.1f delay, and that callback does the heavy work and switches to the target scene. setScene
 * is the single path to engine.a for scenes, and it keeps currentScene and currentType in step
 * with what the engine was last given. Atlases, regions and sounds are cached in ResourceManager
 * fields and rebuilt only while their guard fields are null, or, for the background, when
 * currentBackgroundIndex changes. The boss sprite region is cut again on every level load.
 */
package com.dalnera.loading;

import com.dalnera.base.Scene;
import com.dalnera.scene.LevelScene;
import com.dalnera.scene.LoadingScene;
import com.dalnera.scene.MenuScene;

import java.io.IOException;

import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.f;

/**
 * Eager singleton reached through getInstance. Every scene switch in the methods below goes
 * through setScene, so the tracked current scene always matches the last one handed to the engine
 * here.
 */
public final class LevelLoader {

	/**
	 * Each load method calls loadingScene.prepare() as its first step. It must therefore be
	 * assigned before any of loadMenuScene, loadLevel, enterLevel or resumeGame runs.
	 */
	public LoadingScene loadingScene;
	
	public Scene pendingScene;
	
	/**
	 * resumeGame switches back to this scene. setScene calls getSceneType on it, so it must be
	 * non-null by the time that deferred callback runs. Nothing in this class clears it.
	 */
	public Scene returnScene;

	/**
	 * Besides holding the last menu, its null state decides whether loadMenuScene builds the
	 * level-select atlas. It is null only before the first menu load, so that atlas is built once
	 * and only passed to f afterwards.
	 */
	private Scene menuScene;

	private Scene levelScene;
	
	/**
	 * Updated only by setScene, right after engine.a has been called with the same scene.
	 */
	public Scene currentScene;

	/**
	 * Mirrors getSceneType of the last scene given to setScene. It holds Stage.TYPE_BASIC (1)
	 * until the first call.
	 */
	private int currentType = Stage.TYPE_BASIC;

	/**
	 * Created during class initialization, and that step also evaluates the engine field below.
	 */
	private static final LevelLoader instance = new LevelLoader();

	/**
	 * Read once from ResourceManager when instance is constructed, so ResourceManager's engine
	 * must already be set when LevelLoader is first touched; later changes to that field are not
	 * seen here. The load methods take their own engine parameter, which shadows this field inside
	 * them, while setScene always uses this field.
	 */
	private org.andengine.b.a_2 engine = ResourceManager.getInstance().engine;

	/**
	 * Integer tags for scene types, numbered 1 to 5 in declaration order.
	 */
	public static final class Stage {
		public static final int TYPE_BASIC = 1;
		public static final int TYPE_WALK = 2;
		public static final int TYPE_JUMP = 3;
		public static final int TYPE_FLY = 4;
		public static final int TYPE_SWIM = 5;

		/**
		 * Lists every type in order; it is private, and nothing reads it yet.
		 */
		private static final int[] VALUES = { TYPE_BASIC, TYPE_WALK, TYPE_JUMP,
				TYPE_FLY, TYPE_SWIM };

		protected Stage() {
		}
	}

	/**
	 * Hands scene to engine.a first and only then records it and its type. scene must be non-null
	 * because getSceneType is called on it.
	 */
	public final void setScene(Scene scene) {
		engine.a(scene);
		currentScene = scene;
		currentType = scene.getSceneType();
	}

	/**
	 * Shows the loading scene, drops levelScene and calls unloadTextures at once. Then, in the
	 * deferred callback, it builds or reuses the level-select atlas, marks the activity as out of
	 * game and switches to a fresh MenuScene.
	 */
	public final void loadMenuScene(final org.andengine.b.a_2 engine) {
		loadingScene.prepare();
		setScene(loadingScene);
		// Drops this loader's reference to the level scene before the texture unload that follows.
		levelScene = null;
		ResourceManager.getInstance().unloadTextures();

		// Load after a short delay so the loading scene is shown first.
		engine.a(new org.andengine.b.b.b.b(0.1f, false,
				new org.andengine.b.b.b.a_2() {
					@Override
					public final void a(org.andengine.b.b.b.b pTimerHandler) {
						// Handing pTimerHandler to engine.b is each deferred callback's first step
						// in this class, before any resource or scene work.
						engine.b(pTimerHandler);

						// Runs only on the first menu load, since menuScene is assigned below and
						// never cleared here. The atlas, its five regions and the a and f calls
						// happen once, and later loads take the else branch.
						if (menuScene == null) {
							ResourceManager resources = ResourceManager
									.getInstance();
							resources.levelSelectAtlas = new c(
									resources.activity.l_2.i, 1024, 1024,
									f.b);
							org.andengine.opengl.c.a.a.b.a("gfx/level_select/");
							resources.blankButtonRegion = org.andengine.opengl.c.a.a.b
									.a(resources.levelSelectAtlas,
											resources.activity,
											"blank_button.png", 3, 1);
							resources.buttonPrevRegion = org.andengine.opengl.c.a.a.b
									.a(resources.levelSelectAtlas,
											resources.activity,
											"button_prev.png", 2, 1);
							resources.changeArrowRegion = org.andengine.opengl.c.a.a.b
									.a(resources.levelSelectAtlas,
											resources.activity,
											"changearrow.png", 2, 1);
							resources.starsRegion = org.andengine.opengl.c.a.a.b
									.a(resources.levelSelectAtlas,
											resources.activity, "stars.png",
											1, 3);
							resources.castleRegion = org.andengine.opengl.c.a.a.b
									.a(resources.levelSelectAtlas,
											resources.activity, "castle.png");

							// Both calls share one try, so if a throws the caught exception type,
							// f is skipped for this atlas. The handler calls b() with no argument,
							// and the method still goes on to build the menu scene.
							try {
								resources.levelSelectAtlas
										.a(new org.andengine.opengl.c.a.b.a.a_2(
												1, 1));
								resources.levelSelectAtlas.f();
							} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
								org.andengine.g.d.a_2.b();
							}
						} else {
							// Later loads keep the atlas object and its regions from the first
							// load and only call f on it again.
							ResourceManager.getInstance().levelSelectAtlas
									.f();
						}
						// Set before the menu scene is created. resumeGame sets the same flag to
						// true.
						ResourceManager.getInstance().activity.setInGame(false);
						
						// A new MenuScene is built on every call, even when the atlas is reused,
						// and it replaces the previous one.
						menuScene = new MenuScene();
						setScene(menuScene);
						
					}
				}));
	}

	/**
	 * Loads boss sounds synchronously for boss levels, then calls unloadTextures and
	 * loadLevelResources. The deferred callback builds the shared game atlases on first use, cuts
	 * the boss sprite for the level's band, and swaps the background only when its index changes.
	 * It then switches to a new LevelScene(level).
	 */
	public final void loadLevel(final org.andengine.b.a_2 engine, final int level) {
		loadingScene.prepare();
		setScene(loadingScene);
		// Sound groups by level: 10 and 20 share boss1Walk, 30 and 40 the four boss2 sounds, 50
		// and 60 one sound each, and 70 and 80 two boss7 sounds. Every other level skips sound
		// loading. Each group is cached in ResourceManager and loaded only while its guard field
		// is null.
		if (level == 10 || level == 20) {
			ResourceManager resources = ResourceManager.getInstance();

			org.andengine.a.c.b.a("mfx/");
			try {
				// If the load throws IOException, the field stays null, the stack trace is printed
				// and loading continues. The next visit to level 10 or 20 therefore tries again.
				if (resources.boss1Walk == null) {
					resources.boss1Walk = org.andengine.a.c.b.a(
							resources.engine.c(),
							resources.activity, "boss1_walk.mp3");

				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else if (level == 30 || level == 40) {
			ResourceManager resources = ResourceManager.getInstance();

			org.andengine.a.c.b.a("mfx/");
			try {
				// All four boss2 sounds sit behind the single boss2Walk null test. They are loaded
				// together on the first visit to level 30 or 40 and skipped on every later one.
				if (resources.boss2Walk == null) {
					resources.boss2Walk = org.andengine.a.c.b.a(
							resources.engine.c(),
							resources.activity, "boss2_walk.mp3");
					resources.boss2Ground = org.andengine.a.c.b.a(
							resources.engine.c(),
							resources.activity, "boss2_ground.mp3");
					resources.boss2Jump = org.andengine.a.c.b.a(
							resources.engine.c(),
							resources.activity, "boss2_jump.mp3");
					resources.boss2StartFight = org.andengine.a.c.b.a(
							resources.engine.c(),
							resources.activity, "boss2_start_fight.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (level == 50) {
			ResourceManager resources = ResourceManager.getInstance();

			org.andengine.a.c.b.a("mfx/");
			try {
				if (resources.bossSound5 == null) {
					resources.bossSound5 = org.andengine.a.c.b.a(
							resources.engine.c(),
							resources.activity, "boss5_sound.mp3");

				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else if (level == 60) {
			ResourceManager resources = ResourceManager.getInstance();

			org.andengine.a.c.b.a("mfx/");
			try {
				if (resources.bossSound6 == null) {
					resources.bossSound6 = org.andengine.a.c.b.a(
							resources.engine.c(),
							resources.activity, "boss6_attack.mp3");

				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else if (level == 70 || level == 80) {
			ResourceManager resources = ResourceManager.getInstance();

			org.andengine.a.c.b.a("mfx/");
			try {
				// As with boss2, bossSound7Shot is loaded only under the bossSound7Catch null
				// test.
				if (resources.bossSound7Catch == null) {
					resources.bossSound7Catch = org.andengine.a.c.b.a(
							resources.engine.c(),
							resources.activity, "boss7_catch.mp3");

					resources.bossSound7Shot = org.andengine.a.c.b.a(
							resources.engine.c(),
							resources.activity, "boss7_shot.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		// These calls run after the sound loading and before the deferred callback is registered,
		// so the texture work in the callback starts after loadLevelResources has returned.
		ResourceManager.getInstance().unloadTextures();
		ResourceManager.getInstance().loadLevelResources();

		// Load after a short delay so the loading scene is shown first.
		engine.a(new org.andengine.b.b.b.b(0.1f, false,
				new org.andengine.b.b.b.a_2() {
					@Override
					public final void a(org.andengine.b.b.b.b pTimerHandler) {
						engine.b(pTimerHandler);

						ResourceManager resources = ResourceManager
								.getInstance();
						// Only these three atlases are tested. All three are created together
						// below, so after the first level load the test is false and the reuse
						// branch runs.
						final boolean isMainAtlasNew = resources.mainAtlas == null
								&& resources.secondAtlas == null
								&& resources.uiAtlas == null;

						// On the first level load this creates eight atlases and cuts every shared
						// game region into the main, second, ui, enemy, destroy or bonusBack
						// atlas, then calls a and f on six of them. backgroundAtlas and bossAtlas
						// are created here but filled later in this callback.
						if (isMainAtlasNew) {
							resources.mainAtlas = new c(
									resources.activity.l_2.i, 1024, 1024,
									f.b);
							resources.secondAtlas = new c(
									resources.activity.l_2.i, 1024, 1024,
									f.b);
							resources.uiAtlas = new c(
									resources.activity.l_2.i, 1024, 1024,
									f.b);
							resources.backgroundAtlas = new c(
									resources.activity.l_2.i, 1024, 1024,
									f.b);
							resources.enemyAtlas = new c(
									resources.activity.l_2.i, 1024, 1024,
									f.b);
							resources.bossAtlas = new c(
									resources.activity.l_2.i, 1024, 1024,
									f.b);
							resources.bonusBackAtlas = new c(
									resources.activity.l_2.i, 1024, 512,
									f.b);
							// The only atlas built at 256 by 512 and with f.i instead of f.b.
							resources.destroyAtlas = new c(
									resources.activity.l_2.i, 256, 512, f.i);

							org.andengine.opengl.c.a.a.b.a("gfx/game/");
							resources.bonusBlockRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"bonusblock.png", 6, 1);
							resources.destroyBlockRegion = org.andengine.opengl.c.a.a.b
									.a(resources.destroyAtlas,
											resources.activity,
											"destroyblock_new.png", 3, 3);
							resources.standDestBlockRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"stand_dest_block.png", 3, 1);
							resources.mushroomRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"mushroom.png");
							resources.balloonRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity, "baloon.png");
							resources.undergroundBonusBackRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"underground_bonus_back.png");
							resources.flowerShotRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"flower_shot.png", 4, 1);
							resources.bstarRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity, "bstar.png",
											4, 1);
							resources.coinRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas, resources.activity,
											"coin.png", 4, 1);
							resources.diamondRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity, "diamond.png",
											2, 1);
							resources.flameBulletRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"flame_bullet.png", 4, 1);
							resources.cloudsBonusRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"clouds_bonus.png", 2, 1);

							// sea_back.png gets its own 16 by 512 atlas held only in this local
							// variable. f is called on it right away, and only seaBackRegion is
							// kept in ResourceManager.
							org.andengine.opengl.c.a.a.a_2 seaBackAtlas = new org.andengine.opengl.c.a.a.a_2(
									resources.activity.l_2.i, 16, 512,
									f.d);
							resources.seaBackRegion = org.andengine.opengl.c.a.a.b
									.a(seaBackAtlas,
											resources.activity,
											"sea_back.png");
							seaBackAtlas.f();

							resources.movingPlatformRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"moving_platform.png", 1, 1);
							resources.platformsRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"platforms_2.png", 1, 5);
							resources.platformCircleRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"platform_circle.png");
							resources.swimBubbleRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"swim_bubble.png");
							resources.resumeButtonRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"resume_button.png", 2, 1);
							resources.restartButtonRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"restart_button.png", 2, 1);
							resources.selectLevelButtonRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity,
											"selectlevel_button.png", 2, 1);
							resources.starRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity, "star.png", 2,
											1);
							resources.trampolineRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity,
											"trampoline.png", 1, 3);
							resources.beetleRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity, "beetle.png", 9,
											1);
							resources.snowballRegion = org.andengine.opengl.c.a.a.b
									.a(resources.enemyAtlas,
											resources.activity, "snowball.png",
											1, 1);
							resources.eggRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity, "egg.png", 2, 1);
							resources.frogRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity, "frog.png", 5,
											1);
							resources.spiderRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity, "spider.png",
											3, 1);
							resources.cannonRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity, "cannon.png", 5,
											1);
							resources.fallBlockEnemyRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"fall_block_enemy.png", 3, 2);
							resources.flyingFishRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"flying_fish.png", 2, 1);
							resources.snailRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity, "snail.png", 5,
											1);
							resources.vbirdRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity, "vbird.png", 5,
											1);
							resources.seaBombRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity, "sea_bomb.png",
											5, 1);
							resources.seaFishRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity, "sea_fish.png",
											5, 1);
							resources.crabRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity, "crab.png", 5,
											1);
							resources.octopusRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity, "octopus.png",
											3, 1);
							resources.beeRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity, "bee.png", 7, 1);
							resources.castleFinishRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity,
											"castle_finish.png");
							resources.hedgehogRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity,
											"hedgehog.png", 3, 1);
							resources.turtleRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity, "turtle.png", 4,
											1);
							resources.birdRegion = org.andengine.opengl.c.a.a.b
									.a(resources.secondAtlas,
											resources.activity, "bird.png", 2,
											5);
							resources.jumpArrowRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"jump_arrow.png", 2, 1);
							resources.downButtonRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"down_button.png", 2, 1);
							resources.shotButtonRegion = org.andengine.opengl.c.a.a.b
									.a(resources.mainAtlas,
											resources.activity,
											"shot_button.png", 2, 1);
							resources.dPadRegion = org.andengine.opengl.c.a.a.b
									.a(resources.uiAtlas, resources.activity,
											"d_pad.png");
							resources.dpadButtonRegion = org.andengine.opengl.c.a.a.b
									.a(resources.uiAtlas, resources.activity,
											"dpad_button.png", 2, 1);
							resources.playerRegion = org.andengine.opengl.c.a.a.b
									.a(resources.uiAtlas, resources.activity,
											"player_max.png", 9, 4);
							resources.pauseButtonRegion = org.andengine.opengl.c.a.a.b
									.a(resources.uiAtlas, resources.activity,
											"pause_button.png", 2, 1);
							resources.arrow150Region = org.andengine.opengl.c.a.a.b
									.a(resources.uiAtlas, resources.activity,
											"arrow_150.png", 2, 1);
							resources.chainRegion = org.andengine.opengl.c.a.a.b
									.a(resources.enemyAtlas,
											resources.activity, "chain.png");
							resources.chain2Region = org.andengine.opengl.c.a.a.b
									.a(resources.enemyAtlas,
											resources.activity, "chain2.png");
							resources.bossBoneRegion = org.andengine.opengl.c.a.a.b
									.a(resources.enemyAtlas,
											resources.activity,
											"boss_bone.png", 1, 1);
							resources.cactusRegion = org.andengine.opengl.c.a.a.b
									.a(resources.enemyAtlas,
											resources.activity, "cactus.png", 4,
											1);
							resources.sawRegion = org.andengine.opengl.c.a.a.b
									.a(resources.enemyAtlas, resources.activity,
											"saw.png", 1, 1);
							resources.flagStandRegion = org.andengine.opengl.c.a.a.b
									.a(resources.uiAtlas, resources.activity,
											"flag_stand.png");
							resources.flagWavingRegion = org.andengine.opengl.c.a.a.b
									.a(resources.enemyAtlas,
											resources.activity,
											"flag_waving2.png", 2, 1);
							resources.castleFireballRegion = org.andengine.opengl.c.a.a.b
									.a(resources.enemyAtlas,
											resources.activity,
											"castle_fireball.png", 5, 1);
							resources.backgroundUnderBonusRegion = org.andengine.opengl.c.a.a.b
									.a(resources.bonusBackAtlas,
											resources.activity,
											"background_under_bonus.png");

							// One try covers all six atlases, so an exception from any a call
							// skips the a and f calls of every atlas after it in this block.
							try {
								resources.mainAtlas
										.a(new org.andengine.opengl.c.a.b.a.a_2(
												1, 1));
								resources.mainAtlas.f();

								resources.secondAtlas
										.a(new org.andengine.opengl.c.a.b.a.a_2(
												1, 1));
								resources.secondAtlas.f();

								resources.uiAtlas
										.a(new org.andengine.opengl.c.a.b.a.a_2(
												1, 1));
								resources.uiAtlas.f();

								resources.enemyAtlas
										.a(new org.andengine.opengl.c.a.b.a.a_2(
												1, 1));
								resources.enemyAtlas.f();

								// bonusBackAtlas is the only one in this block passed a_2(0, 0);
								// the others get a_2(1, 1).
								resources.bonusBackAtlas
										.a(new org.andengine.opengl.c.a.b.a.a_2(
												0, 0));
								resources.bonusBackAtlas.f();

								resources.destroyAtlas
										.a(new org.andengine.opengl.c.a.b.a.a_2(
												1, 1));
								resources.destroyAtlas.f();

							} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
								org.andengine.g.d.a_2.b();
							}
						} else {
							// In the reuse branch the regions from the first load are kept and f
							// is called again only on the main, second and ui atlases. The enemy,
							// destroy and bonusBack atlases get no call here.
							resources.mainAtlas.f();
							resources.secondAtlas.f();
							resources.uiAtlas.f();
						}

						// bossRegion is cut again on every level load, whatever the atlas state.
						// Levels up to 20 take boss1.png (5 by 2), 21 to 40 take boss2.png, 41 to
						// 60 take boss3.png, and levels above 60 take boss4.png (4 by 4). For
						// example, level 35 fails the first test and lands in the boss2 band.
						if (level <= 20) {
							resources.bossRegion = org.andengine.opengl.c.a.a.b
									.a(resources.bossAtlas,
											resources.activity, "boss1.png", 5,
											2);
						} else if (level > 20 && level <= 40) {
							resources.bossRegion = org.andengine.opengl.c.a.a.b
									.a(resources.bossAtlas,
											resources.activity, "boss2.png", 4,
											2);
						} else if (level > 40 && level <= 60) {
							resources.bossRegion = org.andengine.opengl.c.a.a.b
									.a(resources.bossAtlas,
											resources.activity, "boss3.png", 4,
											2);
						} else if (level > 60) {
							resources.bossRegion = org.andengine.opengl.c.a.a.b
									.a(resources.bossAtlas,
											resources.activity, "boss4.png", 4,
											4);
						}

						// bossAtlas gets a_2(1, 0) here on every load, unlike the a_2(1, 1) used
						// for most atlases in the first-load block.
						try {
							resources.bossAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(
									1, 0));
							resources.bossAtlas.f();
						} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
							org.andengine.g.d.a_2.b();
						}

						// The background atlas is only rebuilt when the background changes.
						boolean isBackgroundNew = true;
						// Every tenth level takes the castle background before any range test, so
						// 10, 20 … 80 never reach the range branches; for level 20 the "16 to 20"
						// branch is skipped even though 20 falls in it.
						if (level % 10 == 0) {
							// currentBackgroundIndex is the cache key, with one number per branch:
							// 1 for the castle and 2 to 20 for the ranges. Files repeat across
							// indices, so moving from level 2 (index 2) to level 11 (index 6)
							// reloads background_desert1.png even though the file is the same.
							// Staying within one range, as from 21 to 23, keeps index 9 and skips
							// the reload. Level 0 also takes this castle branch, since 0 % 10 is
							// 0.
							if (resources.currentBackgroundIndex != 1) {
								// Cleared before the add, so after any change the list holds only
								// the one region added here.
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_castle.png"));
								resources.currentBackgroundIndex = 1;
							} else
								isBackgroundNew = false;
						} else if (level <= 2) {
							// Takes levels 1 and 2, and also any negative level not divisible by
							// ten, since for example -5 % 10 is -5 and skips the castle branch.
							if (resources.currentBackgroundIndex != 2) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_desert1.png"));
								resources.currentBackgroundIndex = 2;
							} else
								isBackgroundNew = false;
						} else if (level > 2 && level <= 4) {
							if (resources.currentBackgroundIndex != 3) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_desert2.png"));
								resources.currentBackgroundIndex = 3;
							} else
								isBackgroundNew = false;

						} else if (level > 4 && level <= 6) {
							if (resources.currentBackgroundIndex != 4) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_desert11.png"));
								resources.currentBackgroundIndex = 4;
							} else
								isBackgroundNew = false;

						} else if (level > 6 && level <= 9) {
							// Covers 7, 8 and 9, and ends before 10, which the castle branch has
							// already taken.
							if (resources.currentBackgroundIndex != 5) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_lavacave1.png"));
								resources.currentBackgroundIndex = 5;
							} else
								isBackgroundNew = false;

						} else if (level > 9 && level <= 12) {
							// Because 10 went to the castle branch, this range serves only 11 and
							// 12.
							if (resources.currentBackgroundIndex != 6) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_desert1.png"));
								resources.currentBackgroundIndex = 6;
							} else
								isBackgroundNew = false;

						} else if (level > 12 && level <= 15) {
							if (resources.currentBackgroundIndex != 7) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_desert2.png"));
								resources.currentBackgroundIndex = 7;
							} else
								isBackgroundNew = false;

						} else if (level > 15 && level <= 20) {
							// Level 20 never reaches here, so this range serves 16 to 19.
							if (resources.currentBackgroundIndex != 8) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_desert11.png"));
								resources.currentBackgroundIndex = 8;
							} else
								isBackgroundNew = false;

						} else if (level > 20 && level <= 25) {
							if (resources.currentBackgroundIndex != 9) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_wildwest1.png"));
								resources.currentBackgroundIndex = 9;
							} else
								isBackgroundNew = false;

						} else if (level > 25 && level <= 30) {
							if (resources.currentBackgroundIndex != 10) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_wildwest2.png"));
								resources.currentBackgroundIndex = 10;
							} else
								isBackgroundNew = false;

						} else if (level > 30 && level <= 35) {
							if (resources.currentBackgroundIndex != 11) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_rainforest12.png"));
								resources.currentBackgroundIndex = 11;
							} else
								isBackgroundNew = false;

						} else if (level > 35 && level <= 40) {
							if (resources.currentBackgroundIndex != 12) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_rainforest2.png"));
								resources.currentBackgroundIndex = 12;
							} else
								isBackgroundNew = false;

						} else if (level > 40 && level <= 45) {
							if (resources.currentBackgroundIndex != 13) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_lavacave2.png"));
								resources.currentBackgroundIndex = 13;
							} else
								isBackgroundNew = false;

						} else if (level > 45 && level <= 50) {
							if (resources.currentBackgroundIndex != 14) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_rainforest1.png"));
								resources.currentBackgroundIndex = 14;
							} else
								isBackgroundNew = false;
						} else if (level > 50 && level <= 55) {
							if (resources.currentBackgroundIndex != 15) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_lavacave2.png"));
								resources.currentBackgroundIndex = 15;
							} else
								isBackgroundNew = false;
						} else if (level > 55 && level <= 60) {
							if (resources.currentBackgroundIndex != 16) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_rainforest1.png"));
								resources.currentBackgroundIndex = 16;
							} else
								isBackgroundNew = false;
						} else if (level > 60 && level <= 65) {
							if (resources.currentBackgroundIndex != 17) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_wildwest1.png"));
								resources.currentBackgroundIndex = 17;
							} else
								isBackgroundNew = false;
						} else if (level > 65 && level <= 70) {
							if (resources.currentBackgroundIndex != 18) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_wildwest2.png"));
								resources.currentBackgroundIndex = 18;
							} else
								isBackgroundNew = false;
						} else if (level > 70 && level <= 75) {
							if (resources.currentBackgroundIndex != 19) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_rainforest2.png"));
								resources.currentBackgroundIndex = 19;
							} else
								isBackgroundNew = false;
						} else if (level > 75 && level <= 80) {
							if (resources.currentBackgroundIndex != 20) {
								resources.backgroundRegions.clear();
								resources.backgroundRegions
										.add(org.andengine.opengl.c.a.a.b.a(
												resources.backgroundAtlas,
												resources.activity,
												"background_wildwest1.png"));
								resources.currentBackgroundIndex = 20;
							} else
								isBackgroundNew = false;
						} else
							isBackgroundNew = false;

						// When no branch changed the background, the existing atlas only gets f.
						// That includes levels above 80 that are not multiples of ten, which match
						// no branch. Otherwise the atlas gets a_2(0, 0) and then f. For example,
						// level 23 after level 21 keeps index 9 and takes the else.
						if (isBackgroundNew) {
							try {
								resources.backgroundAtlas
										.a(new org.andengine.opengl.c.a.b.a.a_2(
												0, 0));
								resources.backgroundAtlas.f();
							} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
								org.andengine.g.d.a_2.b();
							}
						} else
							resources.backgroundAtlas.f();

						// A new LevelScene is built on every load and passed through setScene,
						// which also updates currentType from it.
						levelScene = new LevelScene(level);
						
						setScene(levelScene);

					}
				}));
	}

	/**
	 * Shows the loading scene, then in the deferred callback creates a new LevelScene(level) and
	 * switches to it. Unlike loadLevel, it neither unloads nor loads textures or sounds, so the
	 * scene works with whatever ResourceManager holds at that moment.
	 */
	public final void enterLevel(final org.andengine.b.a_2 engine, final int level) {
		loadingScene.prepare();
		setScene(loadingScene);

		engine.a(new org.andengine.b.b.b.b(0.1f, false,
				new org.andengine.b.b.b.a_2() {
					@Override
					public final void a(org.andengine.b.b.b.b pTimerHandler) {
						engine.b(pTimerHandler);
						levelScene = new LevelScene(level);
						
						setScene(levelScene);
						
					}
				}));
	}

	/**
	 * Shows the loading scene, then in the deferred callback calls f on gameOverlay, marks the
	 * activity as in game and switches back to returnScene.
	 */
	public final void resumeGame(final org.andengine.b.a_2 engine) {

		loadingScene.prepare();
		setScene(loadingScene);

		engine.a(new org.andengine.b.b.b.b(0.1f, false,
				new org.andengine.b.b.b.a_2() {
					@Override
					public final void a(org.andengine.b.b.b.b pTimerHandler) {
						engine.b(pTimerHandler);
						ResourceManager.getInstance().gameOverlay.f();
						ResourceManager.getInstance().activity.setInGame(true);
						
						// returnScene is read when the callback runs, not when resumeGame is
						// called, so any value assigned in between is the one used.
						setScene(returnScene);

					}
				}));
	}

	/**
	 * Always returns the same object, built at class initialization.
	 */
	public static LevelLoader getInstance() {
		return instance;
	}
}
