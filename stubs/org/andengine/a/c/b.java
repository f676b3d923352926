// Stand-in for the sound factory of the AndEngine build the game is written against.
package org.andengine.a.c;

import java.io.IOException;

import org.andengine.ui.BaseGameActivity;

public final class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	public static Sound a(SoundManager soundManager, BaseGameActivity activity, String file)
			throws IOException {
		return new Sound(basePath + file);
	}
}
