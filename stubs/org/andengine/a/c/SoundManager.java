// Stand-in for the sound manager of the AndEngine build the game is written against; the audio
// device is not rebuilt, so it plays nothing.
package org.andengine.a.c;

public class SoundManager {
}
