/*
 * Adapter that shows each Peripheral in a list as one row with its name, remark and serial number.
 * The count comes from the list passed in. getView inflates a row only when there is no view to
 * reuse, and keeps the row's text views in a DeviceViewHolder stored as the row's tag.
 */
package com.garberia.blt.bp.bloodpressure.device.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.util.entity.Peripheral;

import java.util.List;

/**
 * device list adapter
 *
 */
public final class DeviceListAdapter extends BaseAdapter {
	private Context context;
	private List peripherals;
	private LayoutInflater inflater;

	public DeviceListAdapter(Activity activity, List peripherals) {
		this.peripherals = peripherals;
		// The adapter keeps the application context rather than the activity itself, and builds
		// its inflater from it.
		this.context = activity.getApplicationContext();
		this.inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		return this.peripherals.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		DeviceViewHolder itemHolder;
		// A recycled row already carries its holder in its tag, so findViewById runs only once for
		// each inflated row.
		if (convertView == null) {
			itemHolder = new DeviceViewHolder();
			itemView = this.inflater.inflate(R.layout.device_list_item, null);
			itemHolder.nameView = (TextView) itemView
					.findViewById(R.id.device_list_name_view);
			itemHolder.remarkView = (TextView) itemView
					.findViewById(R.id.device_list_remark_view);
			itemHolder.snView = (TextView) itemView
					.findViewById(R.id.device_list_sn_view);
			itemView.setTag(itemHolder);
		} else {
			itemView = convertView;
			itemHolder = (DeviceViewHolder) itemView.getTag();
		}
		// Each list element must be a Peripheral, because the raw List is cast for every row.
		Peripheral peripheral = (Peripheral) peripherals.get(position);
		itemHolder.remarkView.setText(peripheral.getRemark());
		itemHolder.nameView.setText(peripheral.getName());
		itemHolder.snView.setText(peripheral.getPreipheralSN());

		return itemView;
	}
}
