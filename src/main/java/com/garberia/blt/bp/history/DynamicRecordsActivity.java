/*
 * Screen that shows the dynamic-records layout under a title bar whose back button closes it.
 * onCreate sets the layout, stores itself in the activity field and then draws the title bar.
 * initView looks up the header, value, content, list and empty-state views.
 */
package com.garberia.blt.bp.history;

import com.garberia.blt.bp.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.util.ActivityTitleBar;
import com.garberia.util.AppState;
import com.garberia.util.myactivity.MyActivity;

public class DynamicRecordsActivity extends MyActivity implements View.OnClickListener {

	private Activity activity;
	private TextView headerTextView;
	private TextView valueTextView;
	private LinearLayout contentLayout;
	private ListView recordsListView;
	private LinearLayout emptyLayout;

	@Override
	protected final void initData() {
		super.initData();
	}

	@Override
	protected final void initView() {
		super.initView();
		headerTextView = (TextView) findViewById(R.id.textview_dataresult1);
		valueTextView = (TextView) findViewById(R.id.textview_dataresult2);
		contentLayout = (LinearLayout) findViewById(R.id.dynamicLinearLayout1);
		recordsListView = (ListView) findViewById(R.id.mainListView);
		emptyLayout = (LinearLayout) findViewById(R.id.linearlayout_data2);
	}

	@Override
	protected final void showTitleBar() {
		super.showTitleBar();
		ActivityTitleBar.setTitle(activity, AppState.titleText);
		// FinishOnClickListener calls finish on this activity, so the back button closes the
		// screen.
		ActivityTitleBar.getBackButton(activity).setOnClickListener(new FinishOnClickListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_dynamic_records);
		// showTitleBar passes this field to the title-bar helpers, so it must be set before that
		// call below.
		activity = this;
		showTitleBar();
	}
}
