/*
 * Base tab fragment with empty hooks. It records the hosting activity in a static field when it
 * attaches.
 */
package com.garberia.util.myfragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

/**
 * The tabs' fragments. context is the hosting screen, kept static for the tabs' static helpers.
 * Each tab calls the hooks it overrides itself; here they do nothing.
 */
public class BaseFragment extends Fragment {
	/**
	 * Every fragment shares this field, so the most recently attached one sets it. Nothing here
	 * clears it on detach.
	 */
	public static Context context;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	protected void initHandler() {
	}

	protected void initViews() {
	}

	protected void bindViews() {
	}

	protected void initData() {
	}

	protected void refreshViews() {
	}

	protected void refreshFamilyView() {
	}
}
