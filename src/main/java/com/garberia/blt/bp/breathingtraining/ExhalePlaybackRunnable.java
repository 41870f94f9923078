/*
 * When run, starts the fragment's exhale player only while the fragment still marks exhale as
 * playing and the player exists.
 */
package com.garberia.blt.bp.breathingtraining;

/**
 * Starts the exhale prompt off the UI thread, unless the phase was left meanwhile.
 */
final class ExhalePlaybackRunnable implements Runnable {
	final BiofeedbackFragment fragment;

	ExhalePlaybackRunnable(BiofeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Both fields are read at run time, not captured when the runnable was made.
		if (fragment.exhalePlaying && fragment.exhalePlayer != null)
			fragment.exhalePlayer.start();
	}
}
