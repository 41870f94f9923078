/*
 * Starts the activity's current inhale player; TestBreatheHandler creates that player before
 * queueing this task.
 */
package com.garberia.blt.bp.set;

final class InhaleSoundStartRunnable implements Runnable {
	final TestBreatheFrequencyActivity activity;


	InhaleSoundStartRunnable(TestBreatheFrequencyActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void run() {
		this.activity.inhaleSound.start();
	}
}
