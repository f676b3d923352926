// Stand-in for the texture manager of the AndEngine build the game is written against: it knows
// which textures are loaded; no texture data reaches a GPU.
package org.andengine.opengl.c;

import java.util.HashSet;
import java.util.Set;

import org.andengine.opengl.c.a.a.a_2;

public class TextureManager {
	private final Set<a_2> loaded = new HashSet<>();

	public void load(a_2 texture) {
		loaded.add(texture);
	}

	public void unload(a_2 texture) {
		loaded.remove(texture);
	}

	public boolean isLoaded(a_2 texture) {
		return loaded.contains(texture);
	}
}
