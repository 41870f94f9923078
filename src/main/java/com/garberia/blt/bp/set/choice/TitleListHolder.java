/*
 * Caches the single title view of a reused title row.
 */
package com.garberia.blt.bp.set.choice;

import android.widget.TextView;

final class TitleListHolder {
	TextView title;
}
