// Stand-in for the texture options of the AndEngine build the game is written against; the
// renderer that would read them is not rebuilt.
package org.andengine.opengl.c;

public class f {
	public static final f b = new f();
	public static final f d = new f();
	public static final f i = new f();
}
