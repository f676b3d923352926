package com.dalnera;

import com.dalnera.loading.LevelLoader;
import com.dalnera.loading.ResourceManager;
import com.dalnera.scene.LoadingScene;

import org.andengine.ui.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

	public boolean inGame;

	/**
	 * ResourceManager gets the engine before LevelLoader is first used, since LevelLoader reads it
	 * when it is built.
	 */
	@Override
	protected void onCreateGame() {
		ResourceManager.getInstance().engine = l_2;
		ResourceManager.getInstance().activity = this;
		// loadingScene is set before loadMenuScene because that call puts the loading scene on
		// screen first.
		LevelLoader.getInstance().loadingScene = new LoadingScene();
		LevelLoader.getInstance().loadMenuScene(l_2);
	}

	public void setInGame(boolean inGame) {
		this.inGame = inGame;
	}
}
