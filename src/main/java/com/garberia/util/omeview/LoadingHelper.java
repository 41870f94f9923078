/*
 * Keeps one shared LoadingDialog in a static field. show replaces it with a new dialog and posts a
 * close after 60 seconds. showMessageTimed changes the current dialog's text and closes it one
 * second later, so it needs show to have run first.
 */
package com.garberia.util.omeview;

import com.garberia.blt.bp.R;
import android.content.Context;
import android.os.Handler;

public final class LoadingHelper {

	public static LoadingDialog loadingDialog;

	public static void showMessageTimed(int message) {
		loadingDialog.setMessage(message);
		((new Handler())).postDelayed(new DismissLoadingTask(), 1000L);
	}

	public static void show(Context context) {
		show(context, R.string.msg_data_loading);
	}

	public static void show(Context context, int message) {
		// Each call replaces the stored dialog, so a dialog shown earlier is no longer reachable
		// from here.
		loadingDialog = new LoadingDialog(context);
		loadingDialog.setMessage(message);
		loadingDialog.show();

		(new Handler()).postDelayed(new LoadingTimeoutTask(loadingDialog), 60000L);
	}

}
