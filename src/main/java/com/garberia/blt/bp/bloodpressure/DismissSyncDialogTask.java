/*
 * Posted by MeasureHandler 800 ms after message 307, it shows the timed "finish" message and then
 * sets AppState.isSyncFinish so other code treats the sync as done.
 */
package com.garberia.blt.bp.bloodpressure;

import android.util.Log;

import com.garberia.blt.bp.R;
import com.garberia.util.AppState;
import com.garberia.util.omeview.LoadingHelper;

/**
 * 延迟显示同步完成提示并标记同步完成
 */
final class DismissSyncDialogTask implements Runnable {
   final MeasureHandler handler;

   DismissSyncDialogTask(final MeasureHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void run() {
      LoadingHelper.showMessageTimed(R.string.finish);
      AppState.isSyncFinish = true;

      Log.e("muk", " MACRO_CODE_307-----------MySyncDialogUtil.dismiss()------");
   }
}
