// Stand-in for the buildable texture atlas of the AndEngine build the game is written against.
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.c.f;

public class c extends a_2 {
	public c(TextureManager textureManager, int width, int height, f options) {
		super(textureManager, width, height, options);
	}

	/** Packing the image data of its regions is the renderer's work, which is not rebuilt. */
	public void a(org.andengine.opengl.c.a.b.a.a_2 builder)
			throws org.andengine.opengl.c.a.b.a.b.a_2 {
	}
}
