/*
 * Runs 200 ms after a rate update: it marks the countdown ready, so the next start or resume
 * begins a countdown, and sends message 104 to stamp the start time.
 */
package com.garberia.blt.bp.breathingtraining;

import android.os.Message;

final class DelayedStartRunnable
        implements Runnable {
    final BiofeedbackFragment fragment;

    DelayedStartRunnable(BiofeedbackFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        fragment.countdownReady = true;
        Message startCountdownTimerMsg = new Message();
        startCountdownTimerMsg.what = 104;
        fragment.uiHandler.sendMessage(startCountdownTimerMsg);
    }
}
