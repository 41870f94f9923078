/*
 * Receives result codes posted by UpdateUserActivity.sendMessage and handles them on the thread
 * that created the handler. Code 0 refreshes Config, shows a timed success message and finishes
 * the screen 1.5 seconds later through FinishRunnable. Any other code shows a failure message,
 * plus a toast for the six codes listed.
 */
package com.garberia.blt.bp.bloodpressure.family;

import com.garberia.blt.bp.R;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.util.omeview.LoadingHelper;

final class ResultHandler extends Handler {
  final UpdateUserActivity activity;

  ResultHandler(UpdateUserActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void handleMessage(Message msg) {
    if (msg.what == 0) {
    	activity.config.changeFamily();
        LoadingHelper.showMessageTimed(R.string.amend_succeed);
        postDelayed(new FinishRunnable(this), 1500L);
      return;
    } 
    LoadingHelper.showMessageTimed(R.string.amend_failed);
    // Codes not listed here, such as 1111110 for a missing server reply, get only the failure
    // message.
    switch (msg.what) {
      case 19:
        Toast.makeText(activity, R.string.user_opt_occupied, 1000).show();
        return;
      case 20:
        Toast.makeText(activity, R.string.uploading_failed, 1000).show();
        return;
      case 9:
        Toast.makeText(activity, R.string.family_count_out, 1000).show();
        return;
      case 24:
        Toast.makeText(activity, R.string.device_delete_fail, 1000).show();
        return;
      case 6:
        Toast.makeText(activity, R.string.year_over, 1000).show();
        return;
      case 10001:
        Toast.makeText(activity, R.string.login_exception, 1000).show();
        return;
    } 
  }
}
