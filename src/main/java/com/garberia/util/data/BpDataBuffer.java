/*
 * Tells two screens through their Handlers that stored readings changed: the history screen by
 * message and the measurement tab through Config.
 */
package com.garberia.util.data;

import android.app.Activity;
import android.os.Handler;

import com.garberia.util.config.Config;
import com.garberia.util.message.MessageSender;

/** Hands a change of the stored readings on to the screens that show them. */
public class BpDataBuffer {
	/**
	 * Type 1 is the blood-pressure readings: the history reloads its chart and list (10016) and
	 * the measurement tab shows the newest reading left (12).
	 */
	public void requestUpdate(Activity activity, Handler historyHandler, Config config, int type) {
		// The type goes out as the message's obj. MessageSender drops the message when
		// historyHandler is null.
		MessageSender.send(10016, historyHandler, type);
		config.sendbPMeasurementHandler(Config.CHANGE_FAMILY);
	}
}
