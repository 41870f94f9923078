/*
 * Lists the family members held by the app's Config, showing either the list or an empty view.
 * onCreate assigns appConfig before initData reads it. It then builds the views and list and sets
 * up the title bar, and finally registers its FamilyMainHandler with appConfig so that other code
 * can post to it. Add, refresh, item click, close and edit actions are each wired to their own
 * listener class.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.blt.bp.MainActivity;
import com.garberia.blt.bp.R;
import com.garberia.blt.bp.bloodpressure.family.adapter.FamilyListAdapter;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.config.Config;
import com.garberia.util.myactivity.MyActivity;
import com.garberia.util.omeview.MyListView;

import java.util.List;

public class FamilyMainActivity extends MyActivity {
	MyListView familyList = null;
	List families;
	// View -------------------------------
	private View listContainer;
	private View emptyView;
	TextView editButton;
	Dialog loadingDialog;

	private LinearLayout addLayout;
	private Button addButton;
	// final -------------------------------
	private final int initialMode = 0;

	private int selectedPosition = 0;
	private Handler handler;
	// Adapter -------------------------------
	FamilyListAdapter familyAdapter;
	// Boolean -------------------------------
	private boolean isEmpty = true;

	private Boolean flag = true;
	// boolean -------------------------------
	boolean editable = false;

	// ----------------------------------------------------------
	// MyActivity
	@Override
	protected final void initData() {
		super.initData();
		// Reads the current family list from the shared Config.
		families = appConfig.getFamilys();
		Log.e("muk", "init---------11111-----------------"+families.size());
		// Computed once here; bindFamilyList uses this value to choose between the list container
		// and the empty view.
		this.isEmpty = (families == null || families.size() == 0);// 判断家庭信息是否为空
	}

	@Override
	protected final void initView() {
		familyList = (MyListView) findViewById(R.id.family_list);
		addLayout = (LinearLayout) findViewById(R.id.add_user_layout);
		addLayout.setOnClickListener(new FamilyMainAddUserClickListener(this));

		addButton = (Button) findViewById(R.id.add_user_button);
		addButton.setOnClickListener(new FamilyMainAddUserButtonListener(this));

		familyList.setRefreshListener(new FamilyMainRefreshListener(this));
		// The base initView runs after this activity's listeners are attached.
		super.initView();
	}

	protected final void bindFamilyList() {
		Log.e("muk", "init---------2222----------------"+families.size());
		// The adapter takes the editable flag at creation, so it gets whatever value editable has
		// when this runs.
		familyAdapter = new FamilyListAdapter(this, this.families, editable);
		familyList.setListAdapter(familyAdapter);
		familyList.setOnItemClickListener(new FamilyMainItemClickListener(this));
		listContainer = findViewById(R.id.list_container);
		emptyView = findViewById(R.id.empty_view);
		if (this.isEmpty) {
			listContainer.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			listContainer.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityTitleBar.setTitle(this, R.string.family_title);
		ActivityTitleBar.getBackButton(this).setOnClickListener(new FamilyMainCloseListener(this));
		// The edit button reuses the title bar's save button slot with the edit label.
		editButton = ActivityTitleBar.createSaveButton(this, R.string.edit);
		editButton.setOnClickListener(new FamilyMainEditToggleListener(this));
	}

	@Override
	public void onBackPressed() {
		// Starts MainActivity before the default back handling finishes this activity.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.bring_in,
				R.anim.slide_out_to_right);
		super.onBackPressed();
	}

	// Activity -------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family_main);
		// Must come before initData, which reads the family list from appConfig.
		appConfig = (Config) getApplicationContext();
		initData();
		initView();
		bindFamilyList();
		initTitleBar();
		handler = new FamilyMainHandler(this);
		// Publishes the handler through Config so code outside this activity can reach it.
		appConfig.setFamilyHandler(handler);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
