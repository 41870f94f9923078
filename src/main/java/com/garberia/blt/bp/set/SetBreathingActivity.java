/*
 * Main breathing-adjustment settings screen. Four rows open SetBreatheParameterActivity with an
 * option list, a title and a from code (301 trim time, 302 ratio, 303 frequency, 304 count); two
 * more rows open the test and guide-voice screens. The option arrays are built in onCreate and put
 * into the intent at tap time. onResume reads every value again from BreatheSettings, so choices
 * saved by the child screens show when the user comes back. The voice label depends on whether the
 * locale country is CN, which picks between two voice index tables.
 */
package com.garberia.blt.bp.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garberia.blt.bp.R;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.myactivity.MyActivity;
import com.garberia.util.prefs.BreatheSettings;

/**
 * 呼吸调整主界面 。
 * 
 */
public class SetBreathingActivity extends MyActivity implements OnClickListener {

	/**
	 * Reused for whichever child screen is opened; holds the last title sent.
	 */
	private String title = null;
	private LinearLayout trimTimeLayout, ratioLayout, timeLayout, countLayout,
			testLayout;
	private TextView trimTimeText, ratioText, frequencyText, tsrmText, voiceText;

	private int trimTime;
	private int tsrm;

	private float ratio;

	private int frequency;

	// 呼吸调整开关
	ToggleButton toggle;
	LinearLayout detailLayout;
	TextView hintView;

	/**
	 * Filled in onCreate with six trim times, eleven frequencies and nine counts; ratioValues is
	 * fixed and uses the "1:x" form that the child screen parses after the colon.
	 */
	private String[] trimTimeValues = new String[6];
	private String[] ratioValues = { "1:1.0", "1:1.5", "1:2.0", "1:2.5",
			"1:3.0" };
	private String[] frequencyValues = new String[11];
	private String[] countValues = new String[9];

	private String unit;

	/**
	 * 读出资源文件内的单位 。
	 */
	@Override
	protected final void initData() {
		unit = getResources().getString(R.string.breathe_sec_unit);
		super.initData();
	}

	/**
	 * 找到所有view 。
	 * 
	 */
	@Override
	protected final void bindViews() {

		trimTimeLayout = (LinearLayout) findViewById(R.id.ll_breathing_trim);
		ratioLayout = (LinearLayout) findViewById(R.id.ll_breathing_ratio);
		timeLayout = (LinearLayout) findViewById(R.id.ll_breathing_time);
		countLayout = (LinearLayout) findViewById(R.id.ll_breathing_count);
		testLayout = (LinearLayout) findViewById(R.id.ll_breathing_test);

		trimTimeLayout.setOnClickListener(this);
		ratioLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		countLayout.setOnClickListener(this);
		testLayout.setOnClickListener(this);

		detailLayout = (LinearLayout) findViewById(R.id.ll_breathing_detail);
		detailLayout.setOnClickListener(this);

		toggle = (ToggleButton) findViewById(R.id.tb_breathing_sw1);
		hintView = (TextView) findViewById(R.id.tv_breathing_prompt);

		// 设置开关监听
		toggle.setOnCheckedChangeListener(new BreathingSwitchListener(this));

		trimTimeText = (TextView) findViewById(R.id.tv_breathing_trim_time);
		// The fields still hold their defaults here (0, and 1:0.0 for the ratio); onResume
		// replaces these texts with the stored values.
		trimTimeText.setText(trimTime + "");

		ratioText = (TextView) findViewById(R.id.tv_breathing_ratio);
		ratioText.setText("1:" + ratio);

		frequencyText = (TextView) findViewById(R.id.tv_breathing_time);
		frequencyText.setText(frequency + "");

		tsrmText = (TextView) findViewById(R.id.tv_breathing_count);
		tsrmText.setText(tsrm + "");

		voiceText = (TextView) findViewById(R.id.tv_breathing_test_text);
	}

	/**
	 * 设置titlebar 。
	 * 
	 */
	@Override
	protected final void setupTitleBar() {
		ActivityTitleBar.setTitle(this, R.string.setting);
		ActivityTitleBar.getBackButton(this).setOnClickListener(
				new BreathingBackListener(this));

		super.setupTitleBar();
	}

	/**
	 * 相关实体的点击监听，跳转到相应的子界面。
	 */
	@Override
	public void onClick(View v) {
		// Stays null only in the default branch, which returns before startActivity.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.ll_breathing_trim:
			title = getResources().getString(R.string.breathe_trim_time);
			intent = new Intent();
			intent.putExtra("values", trimTimeValues);
			intent.putExtra("title", title);
			// The from code tells SetBreatheParameterActivity which setting to store on finish;
			// 301 stores trim_time.
			intent.putExtra("from", 301);
			intent.setClass(context, SetBreatheParameterActivity.class);
			break;
		case R.id.ll_breathing_ratio:
			title = getResources().getString(R.string.breathe_ratio);
			intent = new Intent();
			intent.putExtra("values", ratioValues);
			intent.putExtra("title", title);
			intent.putExtra("from", 302);
			intent.setClass(context, SetBreatheParameterActivity.class);
			break;
		case R.id.ll_breathing_time:
			title = getResources().getString(R.string.breathe_frequency);
			intent = new Intent();
			intent.putExtra("values", frequencyValues);
			intent.putExtra("title", title);
			intent.putExtra("from", 303);
			intent.setClass(context, SetBreatheParameterActivity.class);
			break;
		case R.id.ll_breathing_count:
			title = getResources().getString(R.string.breath_count);
			intent = new Intent();
			intent.putExtra("values", countValues);
			intent.putExtra("title", title);
			intent.putExtra("from", 304);
			intent.setClass(context, SetBreatheParameterActivity.class);
			break;
		case R.id.ll_breathing_test:
			intent = new Intent(context, TestBreatheFrequencyActivity.class);
			break;
		case R.id.ll_breathing_detail:
			intent = new Intent(context, SetGuideVoiceActivity.class);
			break;
		default:
			return;
		}
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_breatch);
		// initData runs first because the trim-time labels built below need unit.
		initData();
		setupTitleBar();
		bindViews();

		String breathFrequency = getResources().getString(
				R.string.string_breath);
		int n = 0;
		// Keeps only the multiples of 5 from 5 to 30, which are 5, 10, 15, 20, 25 and 30, exactly
		// the six slots of trimTimeValues, e.g. slot 0 is "5 " + unit.
		for (int i = 5; i <= 30; i++) {
			if (i % 5 == 0) {
				trimTimeValues[n] = i + " " + unit;
				n++;
			}
		}
		n = 0;
		// 10 to 20 inclusive fills all eleven slots, e.g. slot 2 is "12 " followed by the breath
		// label.
		for (int i = 10; i <= 20; i += 1) {
			frequencyValues[n] = i + " " + breathFrequency;
			n++;
		}

		n = 0;
		// 2 to 10 inclusive fills the nine count slots.
		for (int i = 2; i <= 10; i++) {
			countValues[n] = i + " " + breathFrequency;
			n++;
		}
	}

	@Override
		protected void onResume() {
			// 域当前配置不同，取不同的语言表
			super.onResume();

			if (BreatheSettings.isBreathingEnabled(context)) {
				// When breathing is off, the toggle is cleared but the detail and hint views keep
				// the visibility they already have.
				toggle.setChecked(true);
				detailLayout.setVisibility(View.VISIBLE);
				hintView.setVisibility(View.VISIBLE);
			} else {
				toggle.setChecked(false);
			}


			// 呼吸调整
			trimTime = BreatheSettings.getTrimTime(context);
			trimTimeText.setText(trimTime + "");

			// 呼吸比
			ratio = BreatheSettings.getBreatheRatio(context);
			// Formatted as "1:" plus the float, e.g. 2.5 shows 1:2.5, the same form as the ratio
			// options.
			ratioText.setText("1:" + ratio);

			int voice = 0;
			// 引导频率
			frequency = BreatheSettings.getBreatheFrequency(context);
			frequencyText.setText(frequency + "");

			// 引导时长
			tsrm = BreatheSettings.getBreatheCount(context);
			tsrmText.setText(tsrm + "");

			if (getResources().getConfiguration().locale.getCountry().equals(
					"CN")) {
				voice = BreatheSettings.getVoiceCn(context);
				// On a CN locale the voice index is also copied under the "voice" key of the
				// garberia preferences.
				context.getSharedPreferences("garberia", MODE_PRIVATE).edit()
						.putInt("voice", voice).commit();
				// CN indexes: 0 off, 1 male_n, 2 female_zh, 3 female_wa; any other value leaves
				// the label unchanged.
				switch (voice) {
				case 0:
					voiceText.setText(getResources().getString(R.string.off));
					break;

				case 1:
					voiceText
							.setText(getResources().getString(R.string.male_n));
					break;
				case 2:
					voiceText.setText(getResources().getString(
							R.string.female_zh));
					break;
				case 3:
					voiceText.setText(getResources().getString(
							R.string.female_wa));
					break;

				}
			} else {
				voice = BreatheSettings.getVoiceOther(context);
				// Other locales have no male_n option, so index 1 maps to female_zh and 2 to
				// female_wa.
				switch (voice) {
				case 0:
					voiceText.setText(getResources().getString(R.string.off));
					break;

				case 1:
					voiceText.setText(getResources().getString(
							R.string.female_zh));
					break;
				case 2:
					voiceText.setText(getResources().getString(
							R.string.female_wa));
					break;

				}
			}
		}
}
