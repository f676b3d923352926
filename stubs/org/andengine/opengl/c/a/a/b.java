// Stand-in for the region factory of the AndEngine build the game is written against: it places
// regions on an atlas under the asset base path.
package org.andengine.opengl.c.a.a;

import org.andengine.ui.BaseGameActivity;

public final class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	public static TextureRegion a(a_2 atlas, BaseGameActivity activity, String file) {
		return a(atlas, activity, file, 1, 1);
	}

	public static TextureRegion a(a_2 atlas, BaseGameActivity activity, String file,
			int columns, int rows) {
		return new TextureRegion(atlas, basePath + file, columns, rows);
	}
}
