/*
 * Settings screen for the DM therapy duration and interval. refreshValues reads both from
 * BreatheSettings and shows them, with default text for zero; it runs at bind time and again on
 * every resume, so values saved by child screens show when the user returns. The duration row
 * opens SetBreatheParameterActivity with hour options and from code 306, which stores the chosen
 * number under TSRMTime. The other row opens SetTSRMActivity.
 */
package com.garberia.blt.bp.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.myactivity.MyActivity;
import com.garberia.util.prefs.BreatheSettings;

public class SetDMActivity extends MyActivity implements OnClickListener {

	// 开启时间、关闭时间的显示

	private TextView hourText, intervalText;

	private LinearLayout tsrmTimeLayout, tsrmLayout;

	private String hourUnit, minuteUnit, timeText, offText;

	private String selectedTitle = null;

	private int interval;
	private int hours;

	private String[] tsrmTimeValues = null;
	private int[] tsrmTimeHours = { 6, 12, 24, 36, 48 };

	/**
	 * 刷新时长和间隔的显示，值为0时显示默认文字。
	 */
	private void refreshValues() {
		hours = BreatheSettings.getTsrmTime(context);
		// A stored 0 is shown as 24 hours, with hourUnit appended straight to "24" and no space.
		if (hours == 0) {
			hourText.setText("24" + hourUnit);
		} else {
			hourText.setText(hours + hourUnit);
		}
		interval = BreatheSettings.getTsrmInterval(context);
		// An interval of 0 shows the off text instead of a number.
		if (interval == 0) {
			intervalText.setText(offText);
		} else {
			intervalText.setText(interval + minuteUnit);
		}
	}

	/**
	 * 找到所有view 。
	 * 
	 */
	@Override
	protected final void bindViews() {
		super.bindViews();

		hourText = (TextView) this.findViewById(R.id.tv_dm_time_hours);
		intervalText = (TextView) this.findViewById(R.id.tv_dm_time_interval);

		tsrmTimeLayout = (LinearLayout) findViewById(R.id.ll_dm_tsrm_time);
		tsrmLayout = (LinearLayout) findViewById(R.id.ll_dm_tsrm);

		tsrmTimeLayout.setOnClickListener(this);
		tsrmLayout.setOnClickListener(this);

		minuteUnit = getResources().getString(R.string.breathe_sec_unit);
		hourUnit = getResources().getString(R.string.hour_unit);
		timeText = getResources().getString(R.string.string_min);
		offText = getResources().getString(R.string.off);

		refreshValues();
	}

	/**
	 * 设置titlebar 。
	 * 
	 */
	@Override
	protected final void setupTitleBar() {
		ActivityTitleBar.setTitle(this, R.string.set_dm_therapy);
		ActivityTitleBar.getBackButton(this).setOnClickListener(new DmBackListener(this));
		super.setupTitleBar();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_dm_tsrm_time:
			selectedTitle = this.getResources().getString(
					R.string.dm_tsrm_time_title);
			Intent intent = new Intent();
			intent.putExtra("values", tsrmTimeValues);
			intent.putExtra("title", selectedTitle);
			intent.putExtra("from", 306);
			intent.setClass(context, SetBreatheParameterActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
		case R.id.ll_dm_tsrm:
			Intent intent_tsrm = new Intent(context, SetTSRMActivity.class);
			startActivity(intent_tsrm);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_dm);

		// No initData call is made here; bindViews loads the unit strings itself before
		// refreshValues needs them.
		setupTitleBar();
		bindViews();

		String unit = getResources().getString(R.string.hour_unit);
		// Built after bindViews but before any tap can read it; each entry is the hours, a space
		// and the unit, e.g. "6 " + unit, so the child screen parses the number before the space.
		tsrmTimeValues = new String[tsrmTimeHours.length];
		for (int i = 0; i < tsrmTimeHours.length; i++) {
			tsrmTimeValues[i] = tsrmTimeHours[i] + " " + unit;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Picks up values that the child screens stored while this screen was paused.
		refreshValues();
	}

}
