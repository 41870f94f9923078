/*
 * Each run sends message 1000001 to fragment.handler, so the status redraw for that code happens
 * on the handler's thread instead of the timer thread.
 */
package com.garberia.blt.bp.bloodpressure;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定时向 Handler 发送刷新蓝牙连接状态的消息
 */
final class MeasureTimerTask extends TimerTask {
   final BPMeasurementFragment fragment;

   MeasureTimerTask(final BPMeasurementFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      Message msg = new Message();
      msg.what = 1000001; // 刷新连接状态显示
      fragment.handler.sendMessage(msg);
   }
}
