package com.garberia.blt.bp.bloodpressure;

import com.garberia.blt.bp.R;
import com.garberia.util.AppState;
import com.garberia.util.ble.BluetoothLeService;
import com.garberia.util.omeview.LoadingHelper;

/**
 * 延迟提示同步结果并恢复测量显示
 */
final class ResumeMeasureTask implements Runnable {
   final MeasureHandler handler;

   ResumeMeasureTask(final MeasureHandler handler) {
      this.handler = handler;
   }

   /**
    * Runs 1000 ms after message 306 and mirrors the success branch of case 0. hasMeasured is set
    * before applyViewState and cleared again if BluetoothLeService.iserror is set.
    */
   @Override
   public final void run() {
      AppState.isSyncFinish = true;
      LoadingHelper.showMessageTimed(R.string.syncH);
      AppState.isTest = false;
      handler.fragment.hasMeasured = true;
      handler.fragment.applyViewState();
      if (!BluetoothLeService.iserror) {
         handler.fragment.restoreDisplay();
      } else {
         handler.fragment.hasMeasured = false;
         handler.fragment.showGuestState();
      }
   }
}
