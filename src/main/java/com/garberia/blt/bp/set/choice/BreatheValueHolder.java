/*
 * Caches one value row's title, check icon and divider views for reuse.
 */
package com.garberia.blt.bp.set.choice;

import android.widget.ImageView;
import android.widget.TextView;

final class BreatheValueHolder {
	TextView title;
	ImageView check;
	TextView divider;
}
