/*
 * Stores the breathing-enabled flag whenever the toggle changes. The detail layout and hint are
 * visible only while the flag is enabled.
 */
package com.garberia.blt.bp.set;

import android.widget.CompoundButton;
import android.view.View;

import com.garberia.util.prefs.BreatheSettings;

final class BreathingSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final SetBreathingActivity activity;


	BreathingSwitchListener(SetBreathingActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Reads the toggle's state from the activity's field instead of the isChecked argument;
		// both describe the same toggle after a change.
		if (this.activity.toggle.isChecked()) {
			BreatheSettings.setBreathingEnabled(this.activity.context,
					true);
			this.activity.detailLayout.setVisibility(View.VISIBLE);
			this.activity.hintView.setVisibility(View.VISIBLE);
		} else {
			if (!this.activity.toggle.isChecked()) {
				BreatheSettings.setBreathingEnabled(this.activity.context,
						false);
				// GONE rather than INVISIBLE, so the hidden views take up no layout space.
				this.activity.detailLayout.setVisibility(View.GONE);
				this.activity.hintView.setVisibility(View.GONE);
			}
		}

	}
}
