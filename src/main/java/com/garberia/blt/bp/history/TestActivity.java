/*
 * Shows blood pressure records for a date range and user, passed as intent extras, as a trend line
 * chart and a pie chart of pressure levels. onCreate loads the records and splits each into date
 * label, systolic, diastolic, pulse and level arrays plus a row of all its columns, then counts
 * levels and builds both charts from those arrays. Pressure values switch to kPa when the unit
 * setting is not mmHg, while pulse stays in bpm. Touch listeners on both charts and a save
 * listener on the export button are attached at the end.
 */
package com.garberia.blt.bp.history;

import com.garberia.blt.bp.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.util.ActivityTitleBar;
import com.garberia.util.AppState;
import com.garberia.util.dao.RecordBPDao;
import com.garberia.util.myactivity.MyActivity;
import com.garberia.util.prefs.BreatheSettings;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class TestActivity extends MyActivity {
	static int[] iconResIds = { 2131427570, 2131427572, 2131427574, 2131427576, 2131427578, 2131427580,
			2131427582 };
	private String[] values;
	private String title;
	private int fromSource;
	private LineChartData lineChartData;
	private RecordBPDao dataHelper;
	private ArrayList rows;
	List records;
	private PieChartView pieChartView;
	private PieChartData pieChartData;
	public Context context;
	/**
	 * Sum of all level counts, recomputed by buildPieChart.
	 */
	int totalCount;
	TextView normalCountView;
	TextView highCountView;
	TextView lowCountView;
	TextView dateStartView;
	TextView dateEndView;
	TextView totalView;
	ImageView leftIconView;
	ImageView rightIconView;
	ImageButton exportButton;
	ScrollView scrollView;
	private LineChartView lineChartView;
	private List mockListA = new ArrayList<PointValue>();
	/**
	 * buildTrendChart appends one date label per row here and sets the list as the X axis values.
	 */
	private List axisLabels = new ArrayList<AxisValue>();
	private int initialRange = 3;
	private int seriesCount = 4;
	private int pointsPerSeries = 12;
	/**
	 * Field initializers run top to bottom, so seriesCount and pointsPerSeries are already 4 and
	 * 12 here, giving a 4 by 12 matrix.
	 */
	float[][] valueMatrix = new float[seriesCount][pointsPerSeries];
	private boolean showTrend = true;
	private boolean showAxisNames = true;
	private boolean hasLabels = true;
	private boolean hasLines = true;
	private ValueShape pointShape = ValueShape.CIRCLE;
	private boolean smoothLines = false;
	private boolean interactive = true;
	private boolean filledArea = false;
	private boolean hasLabelsForSelected = false;
	private boolean pieSelectable = false;
	/**
	 * These arrays are indexed by a record's position in records; onCreate sizes them to it.
	 */
	int[] systolicValues = new int[1500];
	int[] diastolicValues = new int[1500];
	int[] pulseValues = new int[1500];
	int[] levelIndexes = new int[1500]; // 等级 0-6
	/**
	 * countLevels replaces this array, so counting starts from zero on each call.
	 */
	int[] levelCounts = new int[7];// 等级 0-6 对应的个数
	String[] dateLabels = new String[1500];
	String[] timeLabels = new String[120];
	String defaultValue = "1122";
	private boolean pieHasLabels = false;
	private boolean pieLabelsOutside = true;
	private boolean pieHasCenterCircle = false;
	private boolean pieAnimated = false;
	private boolean pieValuesVisible = false;
	private boolean pieRotationEnabled = false;
	private boolean pieLabelsSelectedOnly = false;

	/**
	 * A missing "from" extra gives 0 and missing strings give null; initTitleBar shows the title,
	 * so this must run before it.
	 */
	@Override
	protected final void initData() {
		super.initData();
		Intent titleIntent = getIntent();
		values = titleIntent.getStringArrayExtra("values");
		title = titleIntent.getStringExtra("title");
		fromSource = titleIntent.getIntExtra("from", 0);
	}

	/**
	 * Every levelIndexes entry must be 0 to 6: levels 2, 2 and 5 give counts[2] = 2 and counts[5]
	 * = 1.
	 */
	private void countLevels() {
		levelCounts = new int[7];
		for (int i = 0; i < records.size(); i++) {
			levelCounts[levelIndexes[i]] += 1;
		}
	}

	/**
	 * Builds three lines over x positions 0 to rows.size() - 1; rows gets one entry per record in
	 * onCreate, so it matches the value arrays' length.
	 */
	private void buildTrendChart() {
		List seriesList = new ArrayList<Line>();
		boolean isMmHg = BreatheSettings.getPressureUnit(context).equals("mmHg");
		List sysPoints = new ArrayList<PointValue>();
		if (isMmHg) {
			for (int i = 0; i < rows.size(); i++) {
				sysPoints.add(new PointValue(i, systolicValues[i]));
			}
		} else {
			for (int i = 0; i < rows.size(); i++) {
				sysPoints.add(new PointValue(i, AppState.mmHgToKpa(systolicValues[i])));
			}
		}
		Line sysSeries = new Line(sysPoints);
		sysSeries.setColor(0xffb0e0e6);
		sysSeries.setShape(pointShape);
		sysSeries.setFilled(filledArea);
		sysSeries.setCubic(smoothLines);
		sysSeries.setHasPoints(true);
		sysSeries.setHasLabelsOnlyForSelected(hasLabelsForSelected);
		sysSeries.setHasLabels(hasLabels);
		sysSeries.setHasLines(hasLines);
		// Color.green(1) extracts the green byte of the int 1, which is 0, so the point color is
		// 0.
		sysSeries.setPointColor(Color.green(1));
		seriesList.add(sysSeries);
		List diaPoints = new ArrayList<PointValue>();
		if (BreatheSettings.getPressureUnit(context).equals("mmHg")) {
			for (int i = 0; i < rows.size(); i++) {
				diaPoints.add(new PointValue(i, diastolicValues[i]));
			}
		} else {
			for (int i = 0; i < rows.size(); i++) {
				diaPoints.add(new PointValue(i, AppState.mmHgToKpa(diastolicValues[i])));
			}
		}
		Line diaSeries = new Line(diaPoints);
		diaSeries.setColor(0xffd9d919);
		diaSeries.setShape(pointShape);
		diaSeries.setFilled(filledArea);
		diaSeries.setCubic(smoothLines);
		diaSeries.setHasPoints(true);
		diaSeries.setHasLabelsOnlyForSelected(hasLabelsForSelected);
		diaSeries.setHasLabels(hasLabels);
		diaSeries.setHasLines(hasLines);
		diaSeries.setPointColor(Color.green(1));
		seriesList.add(diaSeries);
		List pulsePoints = new ArrayList<PointValue>();
		// Pulse points are never converted; the axis name reports heart rate in bpm for both
		// units.
		for (int i = 0; i < rows.size(); i++) {
			pulsePoints.add(new PointValue(i, pulseValues[i]));
		}
		Line pulseSeries = new Line(pulsePoints);
		pulseSeries.setColor(0xff66cd00);
		pulseSeries.setShape(pointShape);
		pulseSeries.setFilled(filledArea);
		pulseSeries.setCubic(smoothLines);
		pulseSeries.setHasPoints(true);
		pulseSeries.setHasLabelsOnlyForSelected(hasLabelsForSelected);
		pulseSeries.setHasLabels(hasLabels);
		pulseSeries.setHasLines(hasLines);
		pulseSeries.setPointColor(Color.green(1));
		seriesList.add(pulseSeries);
		lineChartData = new LineChartData(seriesList);
		Axis axisX = null;
		Axis axisY = null;
		// With showTrend set, the X axis gets one date label per point and the Y axis is created;
		// otherwise axisY stays null and both axes are cleared.
		if (showTrend) {
			axisX = new Axis();
			for (int i = 0; i < rows.size(); i++) {
				axisLabels.add(new AxisValue(i).setLabel(dateLabels[i]));
			}
			axisX.setHasTiltedLabels(true);
			// Color.blue(1) is 1; this color and the name "Trend" are replaced below while
			// showAxisNames is set.
			axisX.setTextColor(Color.blue(1));
			axisX.setName("Trend");
			axisX.setTextSize(10);
			// Eight characters fit the date labels, which onCreate cuts to eight characters.
			axisX.setMaxLabelChars(8);
			axisX.setValues(axisLabels);
			lineChartData.setAxisXBottom(axisX);
			axisX.setHasLines(true);
			axisY = new Axis().setHasLines(true);
			if (showAxisNames) {
				axisX.setTextColor(Color.BLACK);
				axisY.setTextColor(Color.BLACK);
				axisX.setName("Date");
				axisY.setName((BreatheSettings.getPressureUnit(context).equals("mmHg")) ? "BP:mmHg  HR:bpm" : "BP:KPA  HR:bpm");
			}
			lineChartData.setAxisXBottom(axisX);
		} else {
			lineChartData.setAxisXBottom(null);
		}
		lineChartData.setAxisYLeft(axisY);
		lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);
		lineChartView.setLineChartData(lineChartData);
	}

	/**
	 * Makes one slice per level 0 to 6, colored from seriesColors at the same index, and resets
	 * totalCount before summing so repeated calls do not accumulate.
	 */
	private void buildPieChart() {
		List slices = new ArrayList<SliceValue>();
		totalCount = 0;
		for (int i = 0; i < 7; i++) {
			slices.add(new SliceValue(levelCounts[i], seriesColors[i]));
			totalCount += levelCounts[i];
		}
		pieChartData = new PieChartData(slices);
		pieChartData.setHasLabels(pieHasLabels);
		pieChartData.setHasLabelsOnlyForSelected(pieLabelsSelectedOnly);
		pieChartData.setHasLabelsOutside(pieLabelsOutside);
		pieChartData.setHasCenterCircle(pieHasCenterCircle);
		pieChartView.setPieChartData(pieChartData);
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		ActivityTitleBar.setTitle(this, title);
		ActivityTitleBar.getBackButton(this).setOnClickListener(new FinishClickListener(this));
	}

	/**
	 * One color per pressure level, read at indexes 0 to 6 by buildPieChart, so it must keep seven
	 * entries.
	 */
	int[] seriesColors = { 0xff00bfff, 0xff66aa00, 0xff76ee00, 0xffffff30, 0xffff7a00, 0xffff4500, 0xffff0000 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		dataHelper = new RecordBPDao(context);
		// The result is read once here and handed to the export listener, so a grant made later
		// does not change the value passed.
		int writePermission = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
		setContentView(R.layout.activity_test);
		initData();
		initTitleBar();
		Intent intent = getIntent();
		String startDate = intent.getStringExtra("timeStart_data");
		String endDate = intent.getStringExtra("timeFinish_data");
		int userId = intent.getIntExtra("user_ID", 0);
		rows = new ArrayList<ArrayList<String>>();

		// The added times make the range run from the start of the first day to the last second of
		// the end day; a missing extra becomes the text "null" in the bounds.
		records = RecordBPDao.findInDateRange(startDate + " 00:00:00", endDate + " 23:59:59", userId);
		dateLabels = new String[records.size()];
		systolicValues = new int[records.size()];
		diastolicValues = new int[records.size()];
		pulseValues = new int[records.size()];
		levelIndexes = new int[records.size()];
		for (int n = 0; n < records.size(); n++) {
			ArrayList columns = new ArrayList<String>();
			// Keeps characters 2 through 9 of column 0, so a value shaped like YYYY-MM-DD loses
			// its first two year digits; a value shorter than 10 characters throws.
			dateLabels[n] = ((String[]) records.get(n))[0].toString().substring(2, 10);
			// Columns 1 to 3 must be integer text, or valueOf throws NumberFormatException.
			systolicValues[n] = Integer.valueOf(((String[]) records.get(n))[1].toString());
			diastolicValues[n] = Integer.valueOf(((String[]) records.get(n))[2].toString());
			pulseValues[n] = Integer.valueOf(((String[]) records.get(n))[3].toString());
			// countLevels uses this level as an array index, so getLevel must return 0 to 6.
			levelIndexes[n] = AppState.getLevel(systolicValues[n], diastolicValues[n]);
			// rows keeps every column of the record as strings, not only the four parsed above.
			for (int m = 0; m < ((String[]) records.get(n)).length; m++) {
				columns.add(((String[]) records.get(n))[m].toString());

			}
			rows.add(columns);
		}
		// Counting happens once every level is known and before buildPieChart reads the counts.
		countLevels();
		lineChartView = (LineChartView) findViewById(R.id.line_chart);
		buildTrendChart();
		lineChartView.setInteractive(true);
		lineChartView.setZoomType(ZoomType.HORIZONTAL);
		// Starts from the chart's maximum viewport, then fixes Y to 0–250 for mmHg or 0–120 for
		// kPa and X to the point indexes; with no records right becomes -1.
		Viewport viewport = new Viewport(lineChartView.getMaximumViewport());
		viewport.bottom = 0;
		viewport.top = BreatheSettings.getPressureUnit(context).equals("mmHg") ? 250 : 120;
		viewport.left = 0;
		viewport.right = records.size() - 1;
		lineChartView.setMaximumViewport(viewport);
		lineChartView.setCurrentViewport(viewport);
		// 饼图 --------------
		normalCountView = (TextView) findViewById(R.id.normal_count_textview);
		highCountView = (TextView) findViewById(R.id.high_count_textview);
		lowCountView = (TextView) findViewById(R.id.low_count_textview);
		dateStartView = (TextView) findViewById(R.id.travel_date_start);
		dateEndView = (TextView) findViewById(R.id.travel_date_end);
		pieChartView = (PieChartView) findViewById(R.id.pie_chart);
		totalView = (TextView) findViewById(R.id.survey_total_count);
		leftIconView = (ImageView) findViewById(R.id.traffic_left_arrow);
		leftIconView.setImageResource(R.drawable.icon_charts_left_arrow);
		rightIconView = (ImageView) findViewById(R.id.traffic_right_arrow);
		rightIconView.setImageResource(R.drawable.icon_charts_right_arrow);
		scrollView = (ScrollView) findViewById(R.id.ScrollView02);
		exportButton = (ImageButton) findViewById(R.id.imageButton_share);
		// Chinese keeps the arrows already set above; every other language gets English arrow
		// images and an English export image.
		if (context.getResources().getConfiguration().locale.getLanguage().endsWith("zh")) {
			leftIconView.setImageResource(R.drawable.icon_charts_left_arrow);
			rightIconView.setImageResource(R.drawable.icon_charts_right_arrow);
		} else {
			leftIconView.setImageResource(R.drawable.icon_charts_left_arrow_en);
			rightIconView.setImageResource(R.drawable.icon_charts_right_arrow_en);
			exportButton.setImageResource(R.drawable.export_english);
		}
		exportButton.setOnClickListener(new SaveImageClickListener(this, writePermission));
		buildPieChart();
		lineChartView.setOnValueTouchListener(new BloodPressureSelectListener(this, (byte) 0));
		pieChartView.setOnValueTouchListener(new PercentageSelectListener(this, (byte) 0));

	}

	String[] storagePermissions = { "android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE" };
}
