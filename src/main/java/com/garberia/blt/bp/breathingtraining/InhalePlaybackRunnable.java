/*
 * When run, starts the fragment's inhale player only while the fragment still marks inhale as
 * playing and the player exists.
 */
package com.garberia.blt.bp.breathingtraining;

/**
 * Starts the inhale prompt off the UI thread, unless the phase was left meanwhile.
 */
final class InhalePlaybackRunnable implements Runnable {
	final BiofeedbackFragment fragment;

	InhalePlaybackRunnable(BiofeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Both fields are read at run time, not captured when the runnable was made.
		if (fragment.inhalePlaying && fragment.inhalePlayer != null)
			fragment.inhalePlayer.start();
	}
}
