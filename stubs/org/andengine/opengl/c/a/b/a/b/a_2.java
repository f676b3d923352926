// Stand-in for the atlas builder's exception of the AndEngine build the game is written against.
package org.andengine.opengl.c.a.b.a.b;

public class a_2 extends Exception {
}
