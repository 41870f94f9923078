package com.garberia.blt.bp.bloodpressure.device.adapter;

import android.widget.TextView;

/**
 * view holder for device list item
 *
 */
final class DeviceViewHolder {
	/**
	 * These are cached row views that DeviceListAdapter stores in each row's tag, so reused rows
	 * skip findViewById.
	 */
	TextView remarkView;
	TextView nameView;
	TextView snView;
}
