/*
 * Click listener that dismisses the AlertDialog given to its constructor; the fragment it also
 * receives is stored next to the dialog.
 */
package com.garberia.blt.bp.bloodpressure;

import android.app.AlertDialog;
import android.view.View;

/**
 * dismiss dialog listener
 *
 */
final class DismissDialogListener implements View.OnClickListener {
	final BPMeasurementFragment fragment;
	final AlertDialog dialog;

	DismissDialogListener(BPMeasurementFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}

}
