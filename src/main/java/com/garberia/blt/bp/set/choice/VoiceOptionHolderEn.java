/*
 * Holds one voice row's title, check icon and divider for reuse.
 */
package com.garberia.blt.bp.set.choice;

import android.widget.ImageView;
import android.widget.TextView;

final class VoiceOptionHolderEn {
	TextView title;
	ImageView check;
	TextView divider;
}
