/*
 * Generic single-choice list for one breathing setting. Callers pass the option strings, a title
 * and a "from" code. The list marks the tapped row, and finish turns the last tapped text back
 * into a number and stores it under the key chosen by the code. Codes 301–304 come from
 * SetBreathingActivity and 306 from SetDMActivity. Saving happens in finish, so leaving through
 * any path that calls finish stores the choice, and nothing is saved unless a row was tapped.
 */
package com.garberia.blt.bp.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.blt.bp.set.choice.BreatheValueAdapter;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.myactivity.MyActivity;
import com.garberia.util.prefs.BreatheSettings;

/**
 * 呼吸调整中的相关子界面的基板页。
 */
public class SetBreatheParameterActivity extends MyActivity implements
		OnItemClickListener {

	private String[] values;
	private String title;
	private int from;

	private ListView listView;
	private BreatheValueAdapter adapter;

	private TextView selectedText;

	/**
	 * Stays null until a row is tapped; finish saves nothing while it is null.
	 */
	private String selected = null;

	// 上次选择的item的位置.
	private int position;
	// 上次被选中的item的小圆点ImageVIew
	private ImageView previousIcon;
	// 此次选择的item的小圆点ImageView
	private ImageView currentIcon;

	private int intValue;
	private float floatValue;

	/**
	 * 读出intent的所有数据 。
	 * 
	 */
	@Override
	protected final void initData() {
		super.initData();
		Intent intent = this.getIntent();

		this.values = intent.getStringArrayExtra("values");
		this.title = intent.getStringExtra("title");
		this.from = intent.getIntExtra("from", 0);

	}

	/**
	 * 找到所有view 。
	 * 
	 */
	@Override
	protected final void bindViews() {
		super.bindViews();
		listView = (ListView) this.findViewById(R.id.lv_choose);

		adapter = new BreatheValueAdapter(this, values, from);

		listView.setDividerHeight(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

	}

	/**
	 * 设置titlebar 。
	 * 
	 */
	@Override
	protected final void setupTitleBar() {
		super.setupTitleBar();
		ActivityTitleBar.setTitle(this, title);
		ActivityTitleBar.getBackButton(this).setOnClickListener(
				new BreatheParameterBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_breatch_list);

		initData();
		bindViews();
		setupTitleBar();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The icons are swapped only when a different row is tapped; the position field starts at
		// 0, so before the first tap it is compared against row 0.
		if (position != this.position) {
			// getChildAt counts the rows on screen from the first visible one. A row scrolled
			// away has no view; select redraws it.
			View previousRow = parent.getChildAt(this.position - parent.getFirstVisiblePosition());
			if (previousRow != null) {
				previousIcon = (ImageView) previousRow
						.findViewById(R.id.value_checked);
				previousIcon.setVisibility(View.INVISIBLE);
			}

			currentIcon = (ImageView) view.findViewById(R.id.value_checked);
			currentIcon.setVisibility(View.VISIBLE);
		}

		selectedText = (TextView) view.findViewById(R.id.value_title);
		selected = (String) selectedText.getText().toString();

		// Recorded after the comparison above, so the next tap can treat this row as the previous
		// one.
		this.position = position;

		adapter.select(position);
	}

	/**
	 * 当页面退出时，SharedPreferences的值是正确的。
	 * 把选中的结果保存在SharedPreferences中。
	 */
	@Override
	public void finish() {
		if (selected != null) {
			switch (from) {
			case 301:
				// Options for this code have the form "<number> <unit>", so the token before the
				// first space is parsed: "15 <unit>" gives 15.
				intValue = Integer.parseInt(selected.split(" ")[0]);
				this.getApplicationContext()
						.getSharedPreferences("garberia", MODE_PRIVATE).edit()
						.putInt("trim_time", intValue).commit();
				break;

			case 302:
				// Ratio options look like "1:2.5"; the part after the colon is parsed, giving 2.5,
				// and only that second number is stored.
				floatValue = Float.parseFloat(selected.split(":")[1]);
				this.getApplicationContext()
						.getSharedPreferences("garberia", MODE_PRIVATE).edit()
						.putFloat("breathe_ratio", floatValue).commit();
				break;

			case 303:
				intValue = Integer.parseInt(selected.split(" ")[0]);
				BreatheSettings.setBreatheFrequency(getApplicationContext(), intValue);
				break;

			case 304:
				intValue = Integer.parseInt(selected.split(" ")[0]);
				BreatheSettings.setBreatheCount(getApplicationContext(), intValue);
				break;

			case 306:
				intValue = Integer.parseInt(selected.split(" ")[0]);
				this.getApplicationContext()
						.getSharedPreferences("garberia", MODE_PRIVATE).edit()
						.putInt("TSRMTime", intValue).commit();
				break;

			}
			
		}
		// Runs after the commit, so the value is already written when the screen closes.
		super.finish();
	}

}
