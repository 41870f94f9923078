package com.garberia.blt.bp.set;

import android.view.View;

/**
 * Title-bar back button: only finishes SetGuideVoiceActivity.
 */
final class GuideVoiceBackListener implements android.view.View.OnClickListener {
	final SetGuideVoiceActivity activity;

	GuideVoiceBackListener(SetGuideVoiceActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
