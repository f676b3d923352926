// Stand-in for the plain texture atlas of the AndEngine build the game is written against:
// f() loads it into its texture manager and unload() takes it out again.
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.c.f;

public class a_2 {
	private final TextureManager textureManager;

	public a_2(TextureManager textureManager, int width, int height, f options) {
		this.textureManager = textureManager;
	}

	public void f() {
		textureManager.load(this);
	}

	public void unload() {
		textureManager.unload(this);
	}
}
