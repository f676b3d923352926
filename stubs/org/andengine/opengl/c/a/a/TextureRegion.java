// Stand-in for the texture regions of the AndEngine build the game is written against: a region
// knows its atlas, its asset path and its tiles; no image is read.
package org.andengine.opengl.c.a.a;

public class TextureRegion {
	public final a_2 atlas;
	public final String path;
	public final int columns;
	public final int rows;

	public TextureRegion(a_2 atlas, String path, int columns, int rows) {
		this.atlas = atlas;
		this.path = path;
		this.columns = columns;
		this.rows = rows;
	}
}
