/*
 * Callback from MyListView, made during touch handling. The list ignores further pulls until the
 * owner calls onRefreshComplete or onNoMoreData.
 */
package com.garberia.util.omeview;

/** Told when the user pulls a MyListView down from its top. */
public interface OnRefreshListener {
	void onRefresh();
}
