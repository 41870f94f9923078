/*
 * Handles the start, save and reset button of the breathing frequency test. The first tap starts
 * the activity's BreatheController and marks the activity as running. A later tap saves the start
 * and target rates and closes the screen if every sample has been collected. Otherwise it restores
 * the idle texts and images, empties the progress bar and stops the controller.
 */
package com.garberia.blt.bp.set;

import android.view.View;

import com.garberia.util.prefs.BreatheSettings;

final class BreatheToggleListener implements View.OnClickListener {
	final TestBreatheFrequencyActivity activity;

	BreatheToggleListener(TestBreatheFrequencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// running is shared with TestBreatheFrequencyActivity.finish, which uses it to decide
		// whether the controller still needs stopping.
		if (!activity.running) {
			activity.breatheController.start();
			activity.actionButton.setText(activity.getResources().getString(
					2131427800));
			activity.actionButton.setSelected(true);
			activity.running = true;
			return;
		} else {

			// Saves only once the full total has been collected; an earlier tap resets the
			// screen instead.
			if (activity.breatheController.timeTamp.size() == activity.breatheController.total) {
				// Clamp the measured frequency to the range 10..13
				if (activity.breatheController.beat > 13.0F) {
					activity.breatheController.beat = 13.0F;
				} else if ((activity.breatheController.beat <= 13.0F)
						&& (activity.breatheController.beat >= 10.0F)) {
					activity.breatheController.beat = activity.breatheController.beat;
				} else {
					activity.breatheController.beat = 10.0F;
				}

				// The rates are truncated to int. For example, beat 15.2 is clamped to 13, giving
				// start 13 and target 10, while beat 11.8 gives start 11 and target 8.
				BreatheSettings.setStartRate(activity.context,
						(int) activity.breatheController.beat);
				BreatheSettings.setTargetRate(activity.context,
						(int) activity.breatheController.beat - 3);
				activity.finish();
			} else {

				// After this reset, running is false, so the next tap starts a fresh measurement.
				activity.actionButton.setText(activity.getResources()
						.getString(2131427797));
				activity.actionButton.setSelected(false);
				activity.progressBar.setProgress(0);
				activity.topText.setText(activity.getResources().getString(
						2131427502));
				activity.bottomText.setText(activity.getResources().getString(
						2131427500));
				activity.topImage.setBackgroundDrawable(activity.getResources()
						.getDrawable(2131099843));
				activity.bottomImage.setBackgroundDrawable(activity
						.getResources().getDrawable(2131099869));
				activity.breatheController.stop();
				activity.running = false;
			}
		}

		// Runs after both a save and a reset, but not after a start, which returns early; the
		// samples from a finished or abandoned run are discarded either way.
		activity.breatheController.timeTamp.clear();
	}
}
