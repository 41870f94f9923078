/*
 * Click handler that closes the SetDMActivity it was built with through finish.
 */
package com.garberia.blt.bp.set;

import android.view.View;

final class DmBackListener implements android.view.View.OnClickListener {
	final SetDMActivity activity;

	DmBackListener(SetDMActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
