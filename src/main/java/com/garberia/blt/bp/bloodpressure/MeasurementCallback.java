/*
 * MainActivity implements this, turning the monitor calls into BluetoothLeService actions.
 */
package com.garberia.blt.bp.bloodpressure;

/** What the measurement tab asks of the screen that hosts it: the work with the monitor. */
public interface MeasurementCallback {
	void onStartStopClick();

	void requestEnableBluetooth();

	void startMeasure();

	void stopMeasure();

	void onTitleRightClick();

	void onUserModeChanged();

	void onReconnected();

	void onDeviceValueChanged();
}
