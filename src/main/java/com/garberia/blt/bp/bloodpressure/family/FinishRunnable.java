/*
 * Finishes the UpdateUserActivity held by a ResultHandler. ResultHandler posts it with a delay
 * after a successful update.
 */
package com.garberia.blt.bp.bloodpressure.family;

final class FinishRunnable implements Runnable {
  final ResultHandler handler;

  FinishRunnable(ResultHandler handler) {
    this.handler = handler;
  }
  
  @Override
  public final void run() {
    this.handler.activity.finish();
  }
}
