/*
 * Single-method callback, so a lambda can serve as the listener.
 */
package com.garberia.util.widget;

/** A tap on a list row; the position counts the rows below the list's header. */
public interface OnListItemClickListener {
	void onItemClick(int position);
}
