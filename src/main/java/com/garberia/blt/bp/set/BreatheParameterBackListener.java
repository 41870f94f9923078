/*
 * Click handler that closes the SetBreatheParameterActivity it was built with by calling its
 * finish method.
 */
package com.garberia.blt.bp.set;

import android.view.View;

final class BreatheParameterBackListener implements android.view.View.OnClickListener {
	final SetBreatheParameterActivity activity;

	BreatheParameterBackListener(SetBreatheParameterActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
