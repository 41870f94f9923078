/*
 * Shows the details of the device whose MAC matches AppState.currentMac. onCreate sets the layout,
 * then runs the title bar, data, view and load steps in that order. loadData searches
 * AppState.peripherals and fills the labels and texts from the first match. The title bar's back
 * button finishes the activity through FinishActivityListener.
 */
package com.garberia.blt.bp.bloodpressure.device;

import android.os.Bundle;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.AppState;
import com.garberia.util.entity.Peripheral;
import com.garberia.util.myactivity.MyActivity;

/**
 * device details activity
 *
 */
public class DeviceDetailsActivity extends MyActivity {
	private TextView nameLabel;
	private TextView typeLabel;
	private TextView modelText;
	private TextView snText;
	private TextView extraText;
	/**
	 * Replaced by the matched entry in loadData; it stays a blank Peripheral when the list is null
	 * or empty, or when no MAC matches.
	 */
	private Peripheral peripheral = new Peripheral();

	@Override
	protected final void initData() {
		super.initData();
	}

	@Override
	protected final void initView() {
		super.initView();
		this.nameLabel = (TextView) this.findViewById(R.id.name_label);
		this.typeLabel = (TextView) this.findViewById(R.id.type_label);
		this.modelText = (TextView) this.findViewById(R.id.model_text);
		this.snText = (TextView) this.findViewById(R.id.sn_text);
		this.extraText = (TextView) this.findViewById(R.id.extra_text);
	}

	@Override
	protected final void loadData() {
		// Linear scan: the first peripheral whose MAC equals the saved one fills all five views,
		// and then the method returns. With no match, the views keep their layout text.
		if (AppState.peripherals != null) {
			int peripheralSize = AppState.peripherals.size();
			if (peripheralSize > 0) {
				for (int i = 0; i < peripheralSize; i++) {
					String deviceMac = ((Peripheral) AppState.peripherals.get(i)).getPreipheralMAC();
					String savedMac = AppState.currentMac;
					if (savedMac.equals(deviceMac)) {
						this.peripheral = (Peripheral) AppState.peripherals.get(i);
						nameLabel.setText(context.getResources().getString(R.string.device_name_label));
						typeLabel.setText(context.getResources().getString(
								R.string.main_text_device));
						modelText.setText(peripheral.getModel());
						snText.setText(peripheral.getPreipheralSN());
						extraText.setText(AppState.extraInfo);
						return;
					}
				}
			}
		}
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityTitleBar.setTitle(this, R.string.device_details);
		ActivityTitleBar.getBackButton(this).setOnClickListener(new FinishActivityListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_device_details);

		initTitleBar();
		initData();
		// initView must run before loadData, because loadData writes to the views that initView
		// looks up.
		initView();
		loadData();
	}

}
