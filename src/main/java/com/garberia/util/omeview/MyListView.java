/*
 * Pull-to-refresh list. onTouchEvent records where a touch began when the header row was visible.
 * On release, a downward drag longer than the threshold calls the listener once and marks a
 * refresh as running, until the owner calls onRefreshComplete or onNoMoreData. The item helpers
 * shift positions so callers count from the first data row.
 */
package com.garberia.util.omeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.garberia.blt.bp.R;
import com.garberia.util.widget.ListHeaderView;
import com.garberia.util.widget.OnListItemClickListener;
import com.garberia.util.widget.OnListItemLongClickListener;

/**
 * A list with a header row that a pull down from the top turns into a refresh: the listener runs,
 * and the header says so until the owner reports the refresh complete.
 */
public class MyListView extends ListView {
	/**
	 * Measured in dp and scaled by the display density at each release.
	 */
	private static final float PULL_DP = 60;
	private ListHeaderView header;
	private OnRefreshListener refreshListener;
	/**
	 * Blocks further pulls until one of the completion methods clears it.
	 */
	private boolean refreshing;
	/**
	 * -1 means no touch that could count as a pull is in progress.
	 */
	private float downY = -1;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setRefreshHeader(new ListHeaderView(context));
	}

	public void setRefreshHeader(ListHeaderView refreshHeader) {
		// Removing the old header first keeps exactly one header row.
		if (header != null)
			removeHeaderView(header);
		header = refreshHeader;
		// A non-selectable header does not raise item clicks.
		addHeaderView(header, null, false);
	}

	public void setRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setListAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A drag only counts if it starts while the first row, the header, is visible.
			downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
		} else if (event.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
			// At density 2, the finger must end more than 120 px below where it went down.
			if (event.getY() - downY > PULL_DP * getResources().getDisplayMetrics().density && !refreshing
					&& refreshListener != null) {
				refreshing = true;
				header.setText(R.string.pull_to_refresh_refreshing_label);
				refreshListener.onRefresh();
			}
			// Reset on every release, so each pull needs a fresh touch.
			downY = -1;
		}
		// Every event is still passed on, so scrolling and clicks work as usual.
		return super.onTouchEvent(event);
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setText(R.string.pull_to_refresh_pull_label);
	}

	/** The refresh is over and there was nothing more to load. */
	public void onNoMoreData() {
		refreshing = false;
		header.setText(R.string.history_no_more_data);
	}

	/** The row at a position below the header. */
	public Object getRecordAt(int position) {
		// Position 0 is the first data row, just below the header.
		return getItemAtPosition(position + getHeaderViewsCount());
	}

	public void setItemClickListener(final OnListItemClickListener listener) {
		// The header count is subtracted so listeners receive data positions.
		setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(position - getHeaderViewsCount()));
	}

	public void setItemLongClickListener(final OnListItemLongClickListener listener) {
		setOnItemLongClickListener((parent, view, position, id) -> listener.onItemLongClick(position - getHeaderViewsCount()));
	}
}
