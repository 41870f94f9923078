/*
 * Click listener that finishes the DeviceDetailsActivity it was given; it is attached to that
 * activity's title bar back button.
 */
package com.garberia.blt.bp.bloodpressure.device;

import android.view.View;

/**
 * close activity listener
 *
 */
final class FinishActivityListener implements View.OnClickListener {
	final DeviceDetailsActivity activity;

	FinishActivityListener(DeviceDetailsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}
}
