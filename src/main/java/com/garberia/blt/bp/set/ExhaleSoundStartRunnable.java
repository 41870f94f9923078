/*
 * Starts the activity's current exhale player; TestBreatheHandler creates that player before
 * queueing this task.
 */
package com.garberia.blt.bp.set;

final class ExhaleSoundStartRunnable implements Runnable {
	final TestBreatheFrequencyActivity activity;

	ExhaleSoundStartRunnable(TestBreatheFrequencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.exhaleSound.start();
	}

}
