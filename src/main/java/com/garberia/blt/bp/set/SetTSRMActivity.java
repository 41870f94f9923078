/*
 * Lets the user pick a TSRM interval: either a default row or one of six labelled options in a
 * list. A tap only records the chosen label in selectValue and moves the check mark. The value is
 * saved only when the user leaves, through the back key or the title-bar back button.
 * applyTsrmSelection then turns the label into an integer for BreatheSettings.setTsrm.
 */
package com.garberia.blt.bp.set;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.blt.bp.set.choice.BreatheValueAdapter;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.myactivity.MyActivity;
import com.garberia.util.prefs.BreatheSettings;

public class SetTSRMActivity extends MyActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView defaultCheck;
	private LinearLayout defaultLayout;
	private String defaultValue;
	private ListView listView;
	private BreatheValueAdapter adapter;
	private String[] items = new String[6];
	/**
	 * Stored TSRM read in readIntent; 0 means the default row, which starts out checked.
	 */
	private int savedValue;
	private String selectValue;
	/**
	 * Starts at 0 before any tap, so the first tap on row 0 skips the manual icon swap and relies
	 * on adapter.select.
	 */
	private int selectedPosition;
	private ImageView selectedIcon;
	private TextView tv;
	private ImageView ivCheck;

	/**
	 * If nothing was chosen, selectValue is null and the stored value stays as it was. The default
	 * label maps to 0 and items[0] maps to 5. Any other label is parsed from index 2 up to its
	 * last two characters, so a label "ab30cd" gives 30. A slice that is not all digits throws
	 * NumberFormatException.
	 */
	final void applyTsrmSelection() {
		if (this.selectValue != null) {
			if (this.selectValue.equals(this.defaultValue)) {
				BreatheSettings.setTsrm(this.getApplicationContext(), 0);
			} else if (this.selectValue.equals(this.items[0])) {
				BreatheSettings.setTsrm(this.getApplicationContext(), 5);
			} else {
				int temp = Integer.parseInt(this.selectValue.substring(2,
						this.selectValue.length() - 2));
				BreatheSettings.setTsrm(this.getApplicationContext(), temp);
			}
		} else {
			return;
		}
	}

	@Override
	protected final void readIntent() {
		super.readIntent();
		this.defaultValue = this.getResources().getString(2131427630);
		this.savedValue = BreatheSettings.getTsrm(this.getApplicationContext());
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		this.defaultCheck = ((ImageView) this.findViewById(2131165581));
		// Needs savedValue, so readIntent must run before bindViews, as onCreate does.
		if (this.savedValue == 0) {
			this.defaultCheck.setVisibility(View.VISIBLE);
		}

		this.defaultLayout = ((LinearLayout) this.findViewById(2131165464));
		this.defaultLayout.setOnClickListener(this);
		this.listView = ((ListView) this.findViewById(2131165582));
		// The labels are loaded here and later compared with the tapped row's text in
		// applyTsrmSelection, so both must come from the same string resources.
		this.items[0] = this.getString(2131427775);
		this.items[1] = this.getString(2131427770);
		this.items[2] = this.getString(2131427772);
		this.items[3] = this.getString(2131427774);
		this.items[4] = this.getString(2131427776);
		this.items[5] = this.getString(2131427771);
		this.adapter = new BreatheValueAdapter(this, this.items, 305);
		this.listView.setDividerHeight(0);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this);
	}

	@Override
	protected final void setupTitleBar() {
		super.setupTitleBar();
		ActivityTitleBar.setTitle(this, 2131427752);
		ActivityTitleBar.getBackButton(this).setOnClickListener(new TsrmBackListener(this));
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity, but this method still goes on to save the
		// selection.
		super.onBackPressed();
		this.applyTsrmSelection();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == 2131165464) {
			this.defaultCheck.setVisibility(View.VISIBLE);
			// select(-1) clears the list's mark so that only the default row shows as checked.
			this.adapter.select(-1);
			this.selectValue = this.defaultValue;
		}
	}

	@Override
	protected void onCreate(Bundle bundle){
		super.onCreate(bundle);
		this.setContentView(2131296357);
		// The order matters: readIntent sets savedValue, bindViews reads it, and the title bar
		// comes after the layout is set.
		this.readIntent();
		this.bindViews();
		this.setupTitleBar();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		if (position != this.selectedPosition) {
			// getChildAt counts the rows on screen from the first visible one. A row scrolled
			// away has no view; select redraws it.
			View selectedRow = parent.getChildAt(this.selectedPosition - parent.getFirstVisiblePosition());
			if (selectedRow != null) {
				this.selectedIcon = ((ImageView) selectedRow
						.findViewById(R.id.value_checked));
				this.selectedIcon.setVisibility(View.INVISIBLE);
			}
			this.ivCheck = (ImageView) itemView.findViewById(R.id.value_checked);
			this.ivCheck.setVisibility(View.VISIBLE);
		}

		this.defaultCheck.setVisibility(View.INVISIBLE);
		this.tv = (TextView) itemView.findViewById(R.id.value_title);
		// The row's visible text becomes the value that applyTsrmSelection later parses.
		this.selectValue = this.tv.getText().toString();
		this.selectedPosition = position;
		this.adapter.select(position);
	}

}
