/*
 * Click handler that closes the SetBreathingActivity it was built with by calling its finish
 * method.
 */
package com.garberia.blt.bp.set;

import android.view.View;

final class BreathingBackListener implements android.view.View.OnClickListener {
	final SetBreathingActivity activity;

	BreathingBackListener(SetBreathingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
