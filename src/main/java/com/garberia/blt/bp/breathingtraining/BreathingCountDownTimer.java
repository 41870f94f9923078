/*
 * Counts the session down once a second, writing mm:ss into the fragment's timer text and keeping
 * remainingMillis for pausing; at zero it clears isRunning and sends message 101, which resets the
 * screen and saves a record.
 */
package com.garberia.blt.bp.breathingtraining;

import android.os.CountDownTimer;
import android.os.Message;

final class BreathingCountDownTimer extends CountDownTimer {
    final BiofeedbackFragment fragment;

    public BreathingCountDownTimer(BiofeedbackFragment fragment, long countDown) {
        super(countDown, 1000L);
        this.fragment = fragment;
    }

    public final void onFinish() {
        fragment.isRunning = false;
        Message finishExerciseMsg = new Message();
        finishExerciseMsg.what = 101;
        fragment.uiHandler.sendMessage(finishExerciseMsg);
    }

    public final void onTick(long millisUntilFinished) {
        fragment.remainingMillis = millisUntilFinished;
        long totalSeconds = millisUntilFinished / 1000L;
        // Minutes wrap at 60; for example, 125000 ms is 125 s, shown as "02:05", while exactly
        // 3600000 ms shows "00:00".
        long minutes = totalSeconds / 60L % 60;
        String minutesText = minutes >= 10L ? String.valueOf(minutes) : "0"
                + String.valueOf(minutes);
        long seconds = totalSeconds % 60;
        String secondsText = seconds >= 10L ? String.valueOf(seconds) : "0"
                + String.valueOf(seconds);
        fragment.timerText.setText(minutesText + ":" + secondsText);
    }
}
