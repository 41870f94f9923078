/*
 * A centred text row with fixed vertical padding that starts out showing the pull-to-refresh
 * label; callers may recolour its background.
 */
package com.garberia.util.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.garberia.blt.bp.R;

/** The header row of a MyListView: it says what a pull down does and what it is doing. */
public class ListHeaderView extends TextView {
	public ListHeaderView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		// Padding is in raw pixels, not dp.
		setPadding(0, 24, 0, 24);
		setText(R.string.pull_to_refresh_pull_label);
	}

	public void setHeaderColor(int color) {
		setBackgroundColor(color);
	}
}
