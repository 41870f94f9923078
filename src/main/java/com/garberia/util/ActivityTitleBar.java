/*
 * Static helpers that find the shared title bar views in the given activity and make them visible.
 * The activity must already have set a layout with these ids, or findViewById returns null and the
 * call throws. Views are returned so the caller attaches its own click listener.
 */
package com.garberia.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.blt.bp.R;

/** The title bar that each screen's layout includes: a title, a back button and a right button. */
public final class ActivityTitleBar {
	public static void setTitle(Activity activity, int resId) {
		setTitle(activity, activity.getString(resId));
	}

	public static void setTitle(Activity activity, String title) {
		TextView titleView = (TextView) activity.findViewById(R.id.title_tv);
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
	}

	public static View getBackButton(Activity activity) {
		// The back button is shown but gets no click behaviour here.
		View back = activity.findViewById(R.id.title_btn_left);
		back.setVisibility(View.VISIBLE);
		return back;
	}

	/** Shows the right button with the given text. */
	public static Button createSaveButton(Activity activity, int resId) {
		Button button = (Button) activity.findViewById(R.id.title_btn_right);
		button.setText(resId);
		button.setVisibility(View.VISIBLE);
		return button;
	}

	/** The image button on the right of the bar. */
	public static View getRightView(Activity activity) {
		// Uses the id title_ib_left.
		View view = activity.findViewById(R.id.title_ib_left);
		view.setVisibility(View.VISIBLE);
		return view;
	}
}
