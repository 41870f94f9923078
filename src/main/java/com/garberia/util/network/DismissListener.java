/*
 * Dialog button listener that just closes the dialog.
 */
package com.garberia.util.network;

import android.content.DialogInterface;

/** Closes the network prompt. */
final class DismissListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any button closes the dialog, whatever which holds.
		dialog.dismiss();
	}
}
