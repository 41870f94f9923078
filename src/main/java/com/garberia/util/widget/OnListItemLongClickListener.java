/*
 * Single-method callback, so a lambda can serve; it must return a boolean.
 */
package com.garberia.util.widget;

/** A long press on a list row; the position counts the rows below the list's header. */
public interface OnListItemLongClickListener {
	boolean onItemLongClick(int position);
}
