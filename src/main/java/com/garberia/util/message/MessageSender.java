/*
 * Queues a message on a Handler.
 */
package com.garberia.util.message;

import android.os.Handler;

/** Posts a message to a screen's Handler; a screen that is gone (null Handler) gets nothing. */
public final class MessageSender {
	public static void send(int what, Handler handler, Object obj) {
		if (handler != null)
			handler.obtainMessage(what, obj).sendToTarget();
	}
}
