/*
 * Plays one guide voice. It replaces the activity's shared player with a new one built from
 * cnVoiceIds[index] and starts it at once.
 */
package com.garberia.blt.bp.set;

import android.media.MediaPlayer;

final class GuideVoicePlayRunnable implements Runnable {
    final SetGuideVoiceActivity activity;
    /**
     * Index into SetGuideVoiceActivity.cnVoiceIds; it must lie within that array's bounds.
     */
    final int index;

    GuideVoicePlayRunnable(SetGuideVoiceActivity activity, int index) {
	this.activity = activity;
	this.index = index;
    }
    
   @Override
   public final void run() {
           // Stops and releases any voice still playing before replacing the shared player.
           if(this.activity.player != null) {
             this.activity.player.stop();
             this.activity.player.release();
            }

           SetGuideVoiceActivity activity = this.activity;

           // MediaPlayer.create returns a player that is already prepared, so start can be called
           // directly after it.
           activity.player = MediaPlayer.create(this.activity.context, SetGuideVoiceActivity.cnVoiceIds[index]);
           this.activity.player.start();
    }

}
