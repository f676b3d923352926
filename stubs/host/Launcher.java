// Stand-in for the Android host and the engine's update thread: it starts the activity class it is
// given, steps the engine through one second of game time, and prints the scene before and after.
package host;

import org.andengine.ui.BaseGameActivity;

public final class Launcher {
	public static void main(String[] args) throws Exception {
		BaseGameActivity activity = (BaseGameActivity) Class.forName(args[0])
				.getDeclaredConstructor().newInstance();
		activity.onCreate();
		System.out.println("scene: " + activity.l_2.getScene().getClass().getSimpleName());
		for (int step = 0; step < 60; step++) {
			activity.l_2.onUpdate(1 / 60f);
		}
		System.out.println("scene after 1 s: "
				+ activity.l_2.getScene().getClass().getSimpleName());
	}
}
