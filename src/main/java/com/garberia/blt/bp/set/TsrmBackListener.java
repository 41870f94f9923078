/*
 * Title-bar back handler: it saves the chosen TSRM value through applyTsrmSelection and then
 * finishes the activity.
 */
package com.garberia.blt.bp.set;

import android.view.View;

final class TsrmBackListener implements android.view.View.OnClickListener {
	final SetTSRMActivity activity;


	TsrmBackListener(SetTSRMActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.applyTsrmSelection();
		this.activity.finish();

	}
}
