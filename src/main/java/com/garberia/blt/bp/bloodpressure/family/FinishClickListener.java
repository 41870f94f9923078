/*
 * Closes AddUserActivity when the view it is attached to is clicked.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
  final AddUserActivity activity;

  FinishClickListener(AddUserActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
