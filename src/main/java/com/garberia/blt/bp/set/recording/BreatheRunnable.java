/*
 * Posted by the controller's handler; each run makes one sample call, which may post it again.
 */
package com.garberia.blt.bp.set.recording;

final class BreatheRunnable implements Runnable {
	final BreatheController controller;
	BreatheRunnable(BreatheController mc){
		this.controller = mc;
	}
	@Override
	public final void run() {
		this.controller.sample();
	}
}
