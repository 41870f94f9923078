/*
 * Posted by MeasureHandler 500 ms after message 302, it dismisses LoadingHelper's shared static
 * dialog when one exists.
 */
package com.garberia.blt.bp.bloodpressure;

import com.garberia.util.omeview.LoadingHelper;

/**
 * 延迟关闭加载对话框
 */
final class DismissDialogTask implements Runnable {
   final MeasureHandler handler;

   DismissDialogTask(final MeasureHandler handler) {
      super();
      this.handler = handler;
   }

   @Override
   public final void run() {
      if (LoadingHelper.loadingDialog != null) {
         LoadingHelper.loadingDialog.dismiss();
      }
   }
}
