/*
 * Carries the breathing screen's events from other code to the fragment, keyed on msg.what.
 * Message 3 shows a new breath rate and inhale and exhale seconds and then schedules
 * DelayedStartRunnable; 101 resets the session; 104 stamps the record's start time; 307 and 308
 * switch the voice prompt to exhaling or inhaling; 401 reloads duration and rate while stopped.
 * Message 102 and unknown codes do nothing. It is created in onCreateView, so messages are handled
 * on that thread's looper.
 */
package com.garberia.blt.bp.breathingtraining;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.prefs.BreatheSettings;
import com.garberia.util.date.DateUtils;

import java.util.Calendar;
import java.util.List;

final class BreathingHandler extends Handler {
    final BiofeedbackFragment fragment;

    BreathingHandler(BiofeedbackFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Calls super first so any posted callback or handleMessage still runs, then acts on the code.
     */
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 3:
                // updated breath rate, inhale and exhale durations
                if (fragment.tankView.mode == 1) {
                    // Expects three Floats in order: breath rate, inhale seconds, exhale seconds.
                    // Ignored unless tankView.mode is 1.
                    List singlePanel = (List) msg.obj;
                    fragment.breathRateText.setText(Float
                            .toString(((Float) singlePanel.get(0))
                                    .floatValue()));
                    fragment.inhaleRateText.setText(Float
                            .toString(((Float) singlePanel.get(1))
                                    .floatValue()));
                    fragment.exhaleRateText.setText(Float
                            .toString(((Float) singlePanel.get(2))
                                    .floatValue()));
                    // Schedules only while countdownReady is clear; the runnable sets it, so later
                    // rate updates skip this until a first countdown clears it again.
                    if (!fragment.countdownReady) {
                        // A new Handler on the current thread runs the runnable after 200 ms.
                        new Handler().postDelayed(
                                new DelayedStartRunnable(fragment), 200);
                    }
                }
                break;
            case 101:
                fragment.resetBreathing();
                break;
            case 104:
                Calendar now = Calendar.getInstance();
                // Used for every date field of the record that resetBreathing saves.
                fragment.recordStartTime = DateUtils.formatDateTime(now.getTime());
                break;
            case 102:
                break;
            case 307:
                // switch the voice guidance to exhaling
                if (BreatheSettings.isSoundEnabled(fragment.activity)) {
                    // Set even when paused, so a later resume plays the exhale prompt.
                    fragment.exhaling = true;
                    if (fragment.breathingActive) {
                        if (fragment.inhalePlayer != null) {
                            fragment.inhalePlayer.stop();
                        }

                        fragment.inhalePlaying = false;
                        fragment.exhalePlaying = true;
                        // Uses getCurrentSoundIndex here, while start and resume use the
                        // locale-specific getters.
                        fragment.soundIndex = BreatheSettings.getCurrentSoundIndex(BiofeedbackFragment.sessionKey);
                        fragment.playExhaleSound(fragment.soundIndex);
                        fragment.exhalePlayer.start();
                    }
                }
                break;
            case 308:
                // switch the voice guidance to inhaling
                if (BreatheSettings.isSoundEnabled(fragment.activity)) {
                    // Set even when paused, so a later resume plays the inhale prompt.
                    fragment.exhaling = false;
                    if (fragment.breathingActive) {
                        if (fragment.exhalePlayer != null) {
                            fragment.exhalePlayer.stop();
                        }

                        fragment.exhalePlaying = false;
                        fragment.inhalePlaying = true;
                        fragment.soundIndex = BreatheSettings.getCurrentSoundIndex(BiofeedbackFragment.sessionKey);
                        fragment.playInhaleSound(fragment.soundIndex);
                        fragment.inhalePlayer.start();
                    }
                }
                break;
            case 401:
                // Only while stopped, so a running countdown keeps its settings; exhaleRatio and
                // the rate texts are not reloaded here.
                if (!fragment.isRunning) {
                    BiofeedbackFragment.durationMinutes = BreatheSettings.getDurationMinutes(fragment.getActivity());
                    fragment.breathsPerMinute = BreatheSettings.getBreathsPerMinute(fragment.activity);
                }
                break;
            default:
                break;
        }
    }
}
