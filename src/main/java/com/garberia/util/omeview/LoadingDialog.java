/*
 * A loading dialog with a progress bar and a message line, built from an inflated layout. Taps
 * outside the dialog and the back key do not close it, so it stays up until dismiss is called, for
 * example by LoadingHelper's delayed tasks.
 */
package com.garberia.util.omeview;

import com.garberia.blt.bp.R;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LoadingDialog extends Dialog {
	private Context context;
	private ProgressBar progressBar;
	private TextView messageText;
	private View view;

	public LoadingDialog(Context context) {
		super(context, R.style.loadding_dialog);
		this.context = context;
		LayoutInflater layoutinflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		 view = layoutinflater.inflate(
				R.layout.loadding_progress_dialog, null);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_loadding);
		messageText = (TextView) view.findViewById(R.id.tv_message);
		this.setCanceledOnTouchOutside(false);
		setContentView(view);
		// The listener swallows the back key, which together with the line above keeps the dialog
		// on screen.
		this.setOnKeyListener(new BackKeyListener(this));
		
	}

	/**
	 * Takes a string resource id rather than text; the null check skips the update when the layout
	 * has no tv_message view.
	 */
	public final void setMessage(int message) {
		if (messageText != null)
			messageText.setText(message);
	}

	@Override
	public final void dismiss() {
		super.dismiss();
	}

}
