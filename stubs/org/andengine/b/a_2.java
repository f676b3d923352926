// Stand-in for the engine of the AndEngine build the game is written against (no registry serves
// it): it holds the scene on screen and ticks the update handlers; it renders nothing.
package org.andengine.b;

import java.util.ArrayList;
import java.util.List;

import org.andengine.a.c.SoundManager;
import org.andengine.b.b.b.b;
import org.andengine.opengl.c.TextureManager;
import org.andengine.scene.Scene;

public class a_2 {
	public final TextureManager i = new TextureManager();
	private final SoundManager soundManager = new SoundManager();
	private final List<b> handlers = new ArrayList<>();
	private Scene scene;

	public void a(Scene scene) {
		this.scene = scene;
	}

	public Scene getScene() {
		return scene;
	}

	public void a(b handler) {
		handlers.add(handler);
	}

	public void b(b handler) {
		handlers.remove(handler);
	}

	public SoundManager c() {
		return soundManager;
	}

	/** One step of the update thread; handlers may unregister or register handlers meanwhile. */
	public void onUpdate(float seconds) {
		for (b handler : new ArrayList<>(handlers)) {
			handler.onUpdate(seconds);
		}
		if (scene != null) {
			scene.onUpdate(seconds);
		}
	}
}
