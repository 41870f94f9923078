/*
 * Plays the breathing cues on message: what 1 plays the inhale sound and what 2 plays the exhale
 * sound. Any other code is ignored.
 */
package com.garberia.blt.bp.set;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.garberia.util.thread.ThreadPoolManager;

final class TestBreatheHandler extends Handler {
	final TestBreatheFrequencyActivity activity;

	TestBreatheHandler(TestBreatheFrequencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void dispatchMessage(Message message) {
		// The normal dispatch runs first; the sound handling below is done in addition to it, for
		// every message.
		super.dispatchMessage(message);
		switch (message.what) {
		case 1:
			// The previous player is released before a new one is created, so at most one inhale
			// player is held at a time. The exhale case does the same.
			if (this.activity.inhaleSound != null) {
				this.activity.inhaleSound.release();
			}
			MediaPlayer inhalePlayer = MediaPlayer.create(this.activity.context, 2131361793);
			this.activity.inhaleSound = inhalePlayer;
			// start runs on a pool thread through the runnable, which reads the field set just
			// above.
			ThreadPoolManager.execute(new InhaleSoundStartRunnable(this.activity));
			break;
		case 2:
			if (this.activity.exhaleSound != null) {
				this.activity.exhaleSound.release();
			}
			MediaPlayer exhalePlayer = MediaPlayer.create(this.activity.context, 2131361792);
			this.activity.exhaleSound = exhalePlayer;
			ThreadPoolManager.execute(new ExhaleSoundStartRunnable(this.activity));
		}
	}

}
