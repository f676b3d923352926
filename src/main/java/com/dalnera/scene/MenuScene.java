/*
 * Menu scene that adds nothing to the game's base scene.
 */
package com.dalnera.scene;

import com.dalnera.base.Scene;

public class MenuScene extends Scene {
}
