package com.garberia.blt.bp.set;

import android.media.MediaPlayer;

/**
 * Same as GuideVoicePlayRunnable, but plays from enVoiceIds.
 */
final class GuideVoiceAltPlayRunnable implements Runnable {

	final int index;
	final SetGuideVoiceActivity activity;

	GuideVoiceAltPlayRunnable(SetGuideVoiceActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void run() {
		// Stops and releases the current voice first so the previous one does not keep playing.
		if (this.activity.player != null) {
			this.activity.player.stop();
			this.activity.player.release();
		}

		this.activity.player = MediaPlayer.create(this.activity.context,
				SetGuideVoiceActivity.enVoiceIds[index]);
		this.activity.player.start();
	}
}
