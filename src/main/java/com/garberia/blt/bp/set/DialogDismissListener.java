/*
 * Negative-button handler for the reset dialog: it dismisses the dialog held in the fragment's
 * field and leaves all data unchanged.
 */
package com.garberia.blt.bp.set;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final SetMainFragment fragment;

	DialogDismissListener(SetMainFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.fragment.dialog.dismiss();
	}
}
