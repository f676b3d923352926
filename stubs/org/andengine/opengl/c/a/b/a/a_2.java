// Stand-in for the atlas builder of the AndEngine build the game is written against, made with
// its two spacing values; the renderer that would use them is not rebuilt.
package org.andengine.opengl.c.a.b.a;

public class a_2 {
	public a_2(int sourceSpacing, int padding) {
	}
}
