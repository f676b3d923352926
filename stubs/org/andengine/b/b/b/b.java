// Stand-in for the timer handler of the AndEngine build the game is written against: it calls back
// once its seconds have passed, and again each period when it repeats.
package org.andengine.b.b.b;

public class b {
	private final float seconds;
	private final boolean repeat;
	private final a_2 callback;
	private float elapsed;
	private boolean done;

	public b(float seconds, boolean repeat, a_2 callback) {
		this.seconds = seconds;
		this.repeat = repeat;
		this.callback = callback;
	}

	public void onUpdate(float step) {
		if (done) {
			return;
		}
		elapsed += step;
		if (elapsed >= seconds) {
			elapsed -= seconds;
			done = !repeat;
			callback.a(this);
		}
	}
}
