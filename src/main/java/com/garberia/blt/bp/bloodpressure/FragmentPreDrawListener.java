package com.garberia.blt.bp.bloodpressure;

import android.util.Log;
import android.view.ViewTreeObserver;

/**
 * measure indicator pre-draw listener
 *
 */
final class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final BPMeasurementFragment fragment;

	FragmentPreDrawListener(BPMeasurementFragment fragment) {
		this.fragment = fragment;
	}

	public final boolean onPreDraw() {
		// Runs on every pre-draw pass. It acts once, on the first pass after the
		// indicator layout has a nonzero width, because views report width 0 before layout.
		if (!fragment.measureDone && !(fragment.indicatorLayout.getWidth() == 0)) {
			fragment.measureDone = true;
			Log.e("muk", "\u951f\u65a4\u62f7\u951f\u77eb\u8be7\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u5c71\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u53eb\u2605\u62f7\u951f\u65a4\u62f7\u5811\u7261\u951f\u65a4\u62f7\u4f4d\u951f\u77eb\u2605\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u4f1e\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\ufffd");
			int scaleBarWidth = fragment.scaleBar.getWidth();
			int indicatorWidth = fragment.indicatorImage.getWidth();
			int layoutWidth = fragment.indicatorLayout.getWidth();
			// Passes the three widths measured in this pass, so the indicator is placed from real
			// sizes and not from zeros.
			fragment.updateIndicatorPosition(scaleBarWidth, indicatorWidth, layoutWidth);
		}

		// Returning true lets the current frame draw; returning false would cancel it.
		return true;
	}

}
