/*
 * Shows the stored blood pressure history as a chart or as a paged list, shows a popup describing
 * one record's pressure level, and exports a chosen date range to DataRecord.xls, which can then
 * be emailed. onAttach keeps the activity and the application Config, and onCreateView inflates
 * the root view or reuses it. onActivityCreated wires the title bar, then runs initData (record
 * count and record dates into AppState), initHandler and initViews, which ends in refreshViews to
 * load the chart and the first list page. The filter dialog opened from onClick fills
 * startDateText, endDateText, familyId and selectedFamilyIndex, and exportData reads them through
 * buildDataRows. The level popup uses AppState.getLevel as an index into three parallel
 * seven-entry resource arrays.
 */
package com.garberia.blt.bp.history;

import com.garberia.blt.bp.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.blt.bp.export.ExcelExporter;
import com.garberia.blt.bp.history.adapter.RecordListAdapter;
import com.garberia.blt.bp.history.view.MyBcChatView;
import com.garberia.blt.bp.history.view.ScaleView;
import com.garberia.util.AppState;
import com.garberia.util.AppFlags;
import com.garberia.util.config.Config;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.dao.RecordBPDao;
import com.garberia.util.data.BpDataBuffer;
import com.garberia.util.image.DensityUtil;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.RecordBP;
import com.garberia.util.message.MessageUtils;
import com.garberia.util.myfragment.BaseFragment;
import com.garberia.util.prefs.BreatheSettings;
import com.garberia.util.omeview.MyListView;
import com.garberia.util.widget.ListHeaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoricalRecordsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * One colour resource per pressure level, indexed by AppState.getLevel. levelLabelIds and
     * levelTipIds use the same index, so all three arrays must keep seven entries in the same
     * order.
     */
    static int[] levelColorIds = new int[]{2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686};
    /**
     * Label string per level; buildHeaderRows writes each one beside its tip in the export legend.
     */
    static int[] levelLabelIds = new int[]{2131427569, 2131427571, 2131427573, 2131427575, 2131427577, 2131427579, 2131427581};
    /**
     * Tip string per level; it is shown in the level popup and written as the last column of every
     * exported row.
     */
    static int[] levelTipIds = new int[]{2131427570, 2131427572, 2131427574, 2131427576, 2131427578, 2131427580, 2131427582};
    static int sessionCount = 0;
    private static boolean dataLoaded;
    private static int unitIndex;
    /**
     * Static, so every instance shares it; each tap on the list tab sets it back to 0.
     */
    private static int pageIndex;
    Handler handler;
    String historyTag;
    private Button[] tabButtons;
    private FrameLayout chartLayout;
    private LinearLayout listLayout;
    private LinearLayout topBarLayout;
    private LinearLayout chartContainer;
    private LinearLayout listContainer;
    private ExpandableListView expandableList;
    private TextView chartTab;
    private TextView listTab;
    private ImageButton filterButton;
    private TextView unitLabel;
    Dialog loadingDialog;
    Config config;
    private Calendar today;
    Calendar weekAgo;
    Calendar threeWeeksAgo;
    Calendar monthAgo;
    Calendar yearAgo;
    int todayYear;
    int todayMonth;
    int todayDay;
    int weekAgoYear;
    int weekAgoMonth;
    int weekAgoDay;
    int threeWeeksAgoYear;
    int threeWeeksAgoMonth;
    int threeWeeksAgoDay;
    int monthAgoYear;
    int monthAgoMonth;
    int monthAgoDay;
    int yearAgoYear;
    int yearAgoMonth;
    int yearAgoDay;
    PopupWindow popupWindow;
    ImageView markerImage;
    LinearLayout popupHeader;
    LinearLayout popupPointer;
    private BitmapDrawable[] avatarDrawables;
    Spinner rangeSpinner;
    TextView startDateText;
    TextView endDateText;
    ImageView prevArrow;
    ImageView nextArrow;
    private ImageView avatarView0;
    private ImageView avatarView1;
    Button familyButton0;
    Button familyButton1;
    /**
     * Filled from RecordBPDao.findAll. buildDataRows overwrites its entries by the index of the
     * export query, so it needs at least as many entries as that query returns.
     */
    List recordBps;
    private List queryResult;
    private ArrayList dataRows;
    private ArrayList headerRows;
    private File exportDir;
    private FamilyDao familyManager;
    View rootView;
    Activity activity;
    MyListView recordListView;
    RecordListAdapter recordAdapter;
    RecordBPDao recordDao;
    List cachedRecords;
    /**
     * These arrays are indexed by position in the export query result; buildDataRows sizes them to
     * it.
     */
    int[] sbpValues = new int[1500];
    int[] dbpValues = new int[1500];
    int[] hrValues = new int[1500];
    private String[] headersMmHg = new String[]{"ID", "Name", "SYS(mmHg)", "DIA(mmHg)", "HR", "RECORD DATE", "Result"};
    private String[] headersKpa = new String[]{"ID", "Name", "SYS(Kpa)", "DIA(Kpa)", "HR", "RECORD DATE", "Result"};
    private String[] resultTipsEn = new String[]{"Result", "Tip"};
    private String[] headersCnMmHg = new String[]{"序号", "名称", "收缩压 mmHg", "舒张压 mmHg", "心率", "记录时间", "结果"};
    private String[] headersCnKpa = new String[]{"序号", "名称", "收缩压 Kpa", "舒张压 Kpa", "心率", "记录时间", "结果"};
    private String[] resultTipsCn = new String[]{"结果", "提示"};
    ContentValues values = new ContentValues();
    private Calendar calendar = Calendar.getInstance();
    private boolean chartShown = false;
    private boolean listShown = false;
    BpDataBuffer dataBuffer = new BpDataBuffer();
    /**
     * Selection state of the two tab buttons; entry 0 starts true to match setSelected(true) in
     * onActivityCreated.
     */
    private boolean[] tabSelected = new boolean[]{true, false};
    /**
     * Page size for findPage; the first page always reads 20 rows from offset 0.
     */
    private int pageSize = 20;
    int queryLimit;
    int queryOffset;
    private int pageCount = 0;
    int selectedLevel;
    boolean layoutReady;
    private boolean scrolling;
    long lastTapTime;
    long previousTapTime;
    List familyList;
    /**
     * Index into familyList used for the exported name. It stays -1 until the filter dialog sets
     * it, so buildDataRows depends on that dialog having opened first.
     */
    int selectedFamilyIndex;
    String chartType;
    /**
     * Family whose records findInDateRange exports; opening the filter dialog sets it to the first
     * family's id.
     */
    int familyId;

    public HistoricalRecordsFragment() {
        // Paging starts on the first page: limit equal to pageSize, offset 0.
        this.queryLimit = this.pageSize;
        this.queryOffset = 0;
        this.pageCount = 0;
        this.selectedLevel = 0;
        this.layoutReady = false;
        this.scrolling = false;
        this.lastTapTime = 0L;
        this.previousTapTime = 0L;
        this.familyList = new ArrayList();
        this.selectedFamilyIndex = -1;
        this.chartType = "PIC";
        this.familyId = 0;
    }

    // Start of the range one week back from now.
    static void setWeekAgo(HistoricalRecordsFragment fragment) {
        // Calendar field 5 is the day of month, so adding -7 moves back seven days and rolls over
        // month and year as needed.
        fragment.weekAgo = Calendar.getInstance();
        fragment.weekAgo.add(5, -7);
        fragment.weekAgoYear = fragment.weekAgo.get(1);
        // Calendar months are zero-based, so this field holds 0 for January.
        fragment.weekAgoMonth = fragment.weekAgo.get(2);
        fragment.weekAgoDay = fragment.weekAgo.get(5);
    }

    // Start of the range three weeks back from now.
    static void setThreeWeeksAgo(HistoricalRecordsFragment fragment) {
        fragment.threeWeeksAgo = Calendar.getInstance();
        // Twenty-one days back, counted in calendar days across month boundaries.
        fragment.threeWeeksAgo.add(5, -21);
        fragment.threeWeeksAgoYear = fragment.threeWeeksAgo.get(1);
        fragment.threeWeeksAgoMonth = fragment.threeWeeksAgo.get(2);
        fragment.threeWeeksAgoDay = fragment.threeWeeksAgo.get(5);
    }

    // Start of the range one month back from now.
    static void setMonthAgo(HistoricalRecordsFragment fragment) {
        fragment.monthAgo = Calendar.getInstance();
        // Field 2 is the month. Calendar clamps the day when the earlier month is shorter, so the
        // 31st of one month steps back to the last day of a 30-day month.
        fragment.monthAgo.add(2, -1);
        fragment.monthAgoYear = fragment.monthAgo.get(1);
        fragment.monthAgoMonth = fragment.monthAgo.get(2);
        fragment.monthAgoDay = fragment.monthAgo.get(5);
    }

    // Start of the range one year back from now.
    static void setYearAgo(HistoricalRecordsFragment fragment) {
        fragment.yearAgo = Calendar.getInstance();
        // Field 1 is the year; a 29 February start becomes 28 February one year earlier.
        fragment.yearAgo.add(1, -1);
        fragment.yearAgoYear = fragment.yearAgo.get(1);
        fragment.yearAgoMonth = fragment.yearAgo.get(2);
        fragment.yearAgoDay = fragment.yearAgo.get(5);
    }

    // Centers the marker over the selected level and keeps the pointer box inside the parent width.
    final void positionPopupPointer(float parentWidth, float markerWidth, float pointerWidth) {
        RelativeLayout.LayoutParams markerParams = (RelativeLayout.LayoutParams) this.markerImage.getLayoutParams();
        RelativeLayout.LayoutParams popupParams = (RelativeLayout.LayoutParams) this.popupPointer.getLayoutParams();
        // The parent width is split into seven equal slots, one per level. For example, with
        // parentWidth 700, unit is 100; level 2 centres at 250, so a 40-wide marker gets
        // leftMargin 230 and a 200-wide pointer gets 150. At level 0 the centre is 50, and 50 -
        // 100 < 0 clamps the pointer to 0. At level 6 the centre is 650, and 650 + 100 > 700
        // clamps it to 500.
        double unit = (double) (parentWidth / 7.0F);
        markerParams.leftMargin = (int) (((double) this.selectedLevel + 0.5) * unit - (double) (markerWidth / 2.0F));
        if (((double) this.selectedLevel + 0.5) * unit - (double) (pointerWidth / 2.0F) < 0.0D) {
            popupParams.leftMargin = 0;
        } else if (((double) this.selectedLevel + 0.5) * unit + (double) (pointerWidth / 2.0F) > (double) parentWidth) {
            popupParams.leftMargin = (int) (parentWidth - pointerWidth);
        } else {
            popupParams.leftMargin = (int) (((double) this.selectedLevel + 0.5) * unit - (double) (pointerWidth / 2.0F));
        }

        // The marker's layout params are changed on the same object the view holds, and the
        // pointer's params are applied again here.
        this.popupPointer.setLayoutParams(popupParams);
    }

    // Shows the full-screen popup describing the blood pressure level of one record.
    static void showLevelPopup(HistoricalRecordsFragment fragment, int sbp, int dbp, int hr, String recordDate) {
        // The popup covers the whole window (-1 means match parent) and is focusable. context is
        // the fragment's shared context field used throughout this class.
        View popupView = LayoutInflater.from(context).inflate(2131296346, null);
        fragment.popupWindow = new PopupWindow(popupView, -1, -1, true);
        fragment.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView dateText = (TextView) popupView.findViewById(2131165657);
        TextView sbpUnitText = (TextView) popupView.findViewById(2131165678);
        TextView dbpUnitText = (TextView) popupView.findViewById(2131165679);
        TextView sbpText = (TextView) popupView.findViewById(2131165671);
        TextView dbpText = (TextView) popupView.findViewById(2131165672);
        TextView hrText = (TextView) popupView.findViewById(2131165673);
        TextView levelText = (TextView) popupView.findViewById(2131165677);
        TextView levelLabelText = (TextView) popupView.findViewById(2131165674);
        TextView tipText = (TextView) popupView.findViewById(2131165675);
        TextView tipTextEn = (TextView) popupView.findViewById(2131165676);
        fragment.popupHeader = (LinearLayout) popupView.findViewById(2131165458);
        fragment.popupPointer = (LinearLayout) popupView.findViewById(2131165459);
        fragment.markerImage = (ImageView) popupView.findViewById(2131165532);
        // The level index chosen here picks the label, the tip and the colours below, so getLevel
        // must return a value from 0 to 6.
        fragment.selectedLevel = AppState.getLevel(sbp, dbp);
        dateText.setText(AppState.formatTime(context, recordDate));
        String dbpValue;
        // Pressures are shown in mmHg as stored, or converted with AppState.mmHgToKpa when the
        // setting is anything else; the heart rate is never converted.
        if (BreatheSettings.getPressureUnit(context).equals("mmHg")) {
            sbpText.setText(String.valueOf(sbp));
            dbpValue = String.valueOf(dbp);
        } else {
            sbpText.setText("" + AppState.mmHgToKpa(sbp));
            dbpValue = "" + AppState.mmHgToKpa(dbp);
        }
        dbpText.setText(dbpValue);
        hrText.setText(String.valueOf(hr));
        sbpUnitText.setText(BreatheSettings.getPressureUnit(context));
        dbpUnitText.setText(BreatheSettings.getPressureUnit(context));
        // The popup is not shown or laid out yet, so these widths can still be 0.
        float parentWidth = fragment.popupHeader.getWidth();
        float markerWidth = fragment.markerImage.getWidth();
        float pointerWidth = fragment.popupPointer.getWidth();
        // Cleared before each popup so markLayoutReady can record when layout has happened.
        fragment.layoutReady = false;
        // A zero pointer width means layout has not run, so a HistoryPreDrawListener is registered
        // on the pointer's view tree before drawing.
        if (pointerWidth == 0.0F) {
            fragment.popupPointer.getViewTreeObserver().addOnPreDrawListener(new HistoryPreDrawListener(fragment));
        }
        fragment.positionPopupPointer(parentWidth, markerWidth, pointerWidth);
        levelLabelText.setText(levelLabelIds[fragment.selectedLevel]);
        // For a China locale the tip goes into tipText; otherwise it goes into tipTextEn. Both get
        // the same string resource, so only which view is visible changes.
        if (fragment.getResources().getConfiguration().locale.getCountry().equals("CN")) {
            tipText.setVisibility(View.VISIBLE);
            tipTextEn.setVisibility(View.GONE);
            tipText.setText(levelTipIds[fragment.selectedLevel]);
        } else {
            tipText.setVisibility(View.GONE);
            tipTextEn.setVisibility(View.VISIBLE);
            tipTextEn.setText(levelTipIds[fragment.selectedLevel]);
        }
        // Pointer box, marker and level text all take the level's colour, so the popup reads as
        // one colour per level.
        fragment.popupPointer.setBackgroundColor(fragment.activity.getResources().getColor(levelColorIds[fragment.selectedLevel]));
        fragment.markerImage.setBackgroundColor(fragment.activity.getResources().getColor(levelColorIds[fragment.selectedLevel]));
        levelText.setTextColor(fragment.activity.getResources().getColor(levelColorIds[fragment.selectedLevel]));
        ImageView closeButton = (ImageView) popupView.findViewById(2131165329);
        // 38 dp converted to pixels so the square close button has the same physical size on any
        // screen density.
        int closeSize = DensityUtil.dipToPx(context, 38.0F);
        closeButton.getLayoutParams().height = closeSize;
        closeButton.getLayoutParams().width = closeSize;
        closeButton.setOnClickListener(new DismissClickListener(fragment));
        // Shown centred in the window, anchored on a view from the fragment's root.
        fragment.popupWindow.showAtLocation((View) fragment.rootView.findViewById(2131165230), Gravity.CENTER, 0, 0);
    }

    static void postDelayedRefresh(HistoricalRecordsFragment fragment) {
        // Runs LoadMoreRunnable one second later on the handler, which initHandler must have
        // created first.
        fragment.handler.postDelayed(new LoadMoreRunnable(fragment), 1000L);
    }

    static boolean markLayoutReady(HistoricalRecordsFragment fragment) {
        // Sets the layout flag that showLevelPopup clears, and always returns true.
        fragment.layoutReady = true;
        return true;
    }

    @Override
    protected final void initHandler() {
        // Stored on the application Config so code that holds the Config can post messages to this
        // fragment.
        this.handler = new HistoryHandler(this);
        this.config.setHistoryFragmentHandler(this.handler);
    }

    public final void sendEmail(String userEmail) {
        String[] email = new String[]{userEmail};
        // Same directory and file name that exportData writes, so the export must run first for
        // the attachment to exist.
        File file = new File(context.getFilesDir(), "Family");
        if (!file.exists()) {
            file.mkdirs();
        }

        File child = new File(file, "DataRecord.xls");
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for this authority.
        Uri uri = FileProvider.getUriForFile(this.activity, "com.garberia.blt.bp.fileprovider", child);
        Intent emailIntent = new Intent("android.intent.action.SEND");
        emailIntent.putExtra("android.intent.extra.EMAIL", email);
        emailIntent.putExtra("android.intent.extra.SUBJECT", "BP Tracker");
        emailIntent.putExtra("android.intent.extra.TEXT", "Historical Data");
        emailIntent.putExtra("android.intent.extra.STREAM", uri);
        // The read and write URI grants let the chosen mail app open the attachment.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The message/rfc822 type restricts the chooser mostly to email apps.
        emailIntent.setType("message/rfc822");
        // The chooser title follows the locale, like the other user-facing strings here.
        this.startActivity(Intent.createChooser(emailIntent, this.getResources().getConfiguration().locale.getCountry().equals("CN") ? "请选择发送邮箱的应用" : "Select email application."));
    }

    @Override
    protected final void initViews() {
        // Binds the chart and list layouts, the two text tabs that switch between them, and the
        // unit label.
        this.chartLayout = (FrameLayout) this.rootView.findViewById(2131165371);
        this.listLayout = (LinearLayout) this.rootView.findViewById(2131165450);
        this.chartTab = (TextView) this.rootView.findViewById(2131165372);
        this.listTab = (TextView) this.rootView.findViewById(2131165373);
        this.unitLabel = (TextView) this.rootView.findViewById(2131165375);
        this.chartTab.setOnClickListener(this);
        this.listTab.setOnClickListener(this);
        this.chartContainer = (LinearLayout) this.rootView.findViewById(2131165369);
        this.listContainer = (LinearLayout) this.rootView.findViewById(2131165448);
        this.expandableList = (ExpandableListView) this.rootView.findViewById(2131165445);
        this.topBarLayout = (LinearLayout) this.rootView.findViewById(2131165374);
        this.recordListView = (MyListView) this.rootView.findViewById(2131165451);
        // The pull-to-refresh header and the click and long-click listeners all receive this
        // fragment, so their callbacks can use its fields.
        ListHeaderView header = new ListHeaderView(this.activity);
        header.setHeaderColor(context.getResources().getColor(2130968621));
        this.recordListView.setRefreshHeader(header);
        this.recordListView.setRefreshListener(new RefreshCallback(this));
        ((MyListView) this.recordListView).setItemClickListener(new RecordItemClickListener(this));
        ((MyListView) this.recordListView).setItemLongClickListener(new RecordItemLongClickListener(this));
        // Runs last because it needs unitLabel and recordListView, which are bound above.
        this.refreshViews();
    }

    @Override
    protected final void refreshViews() {
        // Appending "" turns the pressure unit setting into a String for the label.
        this.unitLabel.setText(BreatheSettings.getPressureUnit(context) + "");
        ScaleView scaleView = (ScaleView) this.rootView.findViewById(2131165493);
        scaleView.drawScale();
        // The chart reloads its data on every refresh, whichever tab is visible.
        MyBcChatView bcChatView = (MyBcChatView) this.rootView.findViewById(2131165370);
        // The chart is drawn without hardware acceleration.
        bcChatView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bcChatView.loadData();
        bcChatView.refreshChart();
        MyListView listView;
        ListAdapter listAdapter = null;
        // AppState.recordCount is set by initData. With no records the list gets a null adapter,
        // which leaves it empty.
        if (AppState.recordCount != 0) {
            // Reads with the current limit and offset, which are reset just below.
            this.cachedRecords = RecordBPDao.findPage(context, this.queryLimit, this.queryOffset);
            this.recordAdapter = new RecordListAdapter(context, this.cachedRecords);
            listAdapter = this.recordAdapter;
            listView = this.recordListView;
        } else {
            listView = this.recordListView;
        }
        listView.setListAdapter(listAdapter);
        // After a reload, the next page request starts again from offset 0 with a limit of 20.
        this.queryLimit = this.pageSize;
        this.queryOffset = 0;
        this.recordListView.onRefreshComplete();
        this.recordListView.onRefreshComplete();
    }

    @Override
    protected final void initData() {
        // Creates the DAO helpers, then builds the per-day keys the history views read from
        // AppState.
        this.familyManager = new FamilyDao(context);
        this.recordDao = new RecordBPDao(context);
        List allRecords = RecordBPDao.findAllForFamily(context);

        for (int i = 0; i < allRecords.size(); ++i) {
            // Entry 3 of each record array is its date string. The key takes characters 0-4, 5-7
            // and 8-10, so "YYYY-MM-DD hh:mm:ss" becomes "YYYY-MM-DD". A string shorter than 10
            // characters throws StringIndexOutOfBoundsException.
            String dateStr = ((String[]) allRecords.get(i))[3];
            String key = dateStr.substring(0, 4) + "-" + dateStr.substring(5, 7) + "-" + dateStr.substring(8, 10);
            AppState.recordDates.add(key);
        }
        // refreshViews and the list tab read this count to decide whether to query any records.
        AppState.recordCount = allRecords.size();

    }

    public final void exportData() {
        // Creates files/Family, including any missing parents, before writing into it.
        this.exportDir = new File(context.getFilesDir() + "/Family");
        mkdirsRecursive(this.exportDir);
        Object[] headerArray;
        String exportPath;
        // Chooses one of four header arrays by locale and pressure unit. All four branches write
        // to the same file path.
        if (this.getResources().getConfiguration().locale.getCountry().equals("CN")) {
            if (BreatheSettings.getPressureUnit(context).equals("mmHg")) {
                headerArray = this.headersCnMmHg;
                exportPath = this.exportDir.toString() + "/DataRecord.xls";
            } else {
                headerArray = this.headersCnKpa;
                exportPath = this.exportDir.toString() + "/DataRecord.xls";
            }
        } else if (BreatheSettings.getPressureUnit(context).equals("mmHg")) {
            headerArray = this.headersMmHg;
            exportPath = this.exportDir.toString() + "/DataRecord.xls";
        } else {
            headerArray = this.headersKpa;
            exportPath = this.exportDir.toString() + "/DataRecord.xls";
        }

        // The sheet is first written with the column headers, then exportRecords adds the data
        // rows and the level legend to the same file.
        ExcelExporter.writeSheet(exportPath, (String[]) headerArray);
        // buildDataRows reads the date fields of the filter dialog, so an export needs that dialog
        // to have been opened.
        ExcelExporter.exportRecords(this.buildDataRows(), this.buildHeaderRows(), context.getFilesDir() + "/Family/DataRecord.xls", this.activity);
        // A Toast reports success in the locale's language.
        Toast.makeText(context, this.getResources().getConfiguration().locale.getCountry().equals("CN") ? "导出成功" : "Export Flie Success", Toast.LENGTH_SHORT).show();
    }

    private static void mkdirsRecursive(File dir) {
        // Recurses up to the first ancestor that exists, then creates each missing level on the
        // way back down. For a/b/c where only a exists, b is created before c. The boolean results
        // of mkdir are not checked.
        if (!dir.getParentFile().exists()) {
            mkdirsRecursive(dir.getParentFile());
        }

        dir.mkdir();
    }

    private ArrayList buildHeaderRows() {
        // Legend layout: row 0 holds one title string, row 1 holds two column headings, and rows
        // 2-8 hold one [tip, label] pair per level, nine rows in all.
        this.headerRows = new ArrayList();
        ArrayList headerRow = new ArrayList();
        headerRow.add(this.getString(2131427559));
        this.headerRows.add(headerRow);
        headerRow = new ArrayList();
        // The two column headings are picked by locale, the same test used for the data headers.
        boolean isCN = this.getResources().getConfiguration().locale.getCountry().equals("CN");
        if (isCN) {
            headerRow.add(this.resultTipsCn[0]);
            headerRow.add(this.resultTipsCn[1]);
        } else {
            headerRow.add(this.resultTipsEn[0]);
            headerRow.add(this.resultTipsEn[1]);
        }

        this.headerRows.add(headerRow);

        for (int i = 0; i < 7; ++i) {
            ArrayList levelRow = new ArrayList();
            levelRow.add(this.getString(levelTipIds[i]));
            levelRow.add(this.getString(levelLabelIds[i]));
            this.headerRows.add(levelRow);
        }

        return this.headerRows;
    }

    private ArrayList buildDataRows() {
        context.getSharedPreferences("garberia", 0);
        this.dataRows = new ArrayList();
        this.recordBps = RecordBPDao.findAll();
        // Appending 00:00:00 and 23:59:59 makes the range cover both the start day and the end day
        // completely.
        String startDate = this.startDateText.getText() + " 00:00:00";
        String endDate = this.endDateText.getText() + " 23:59:59";
        // Only records of familyId between the two timestamps are exported.
        this.queryResult = RecordBPDao.findInDateRange(startDate, endDate, this.familyId);
        // The three value arrays are resized to the query result, so index i matches row i of
        // queryResult.
        this.sbpValues = new int[this.queryResult.size()];
        this.dbpValues = new int[this.queryResult.size()];
        this.hrValues = new int[this.queryResult.size()];
        int num = 0;

        int i;
        // Walks the result from last to first while num counts up. With three results, index 2
        // gets number 1 and index 0 gets number 3.
        for (i = this.queryResult.size() - 1; i >= 0; --i) {
            ArrayList dataRow = new ArrayList();
            ++num;
            dataRow.add(Integer.toString(num));
            FamilyDao.findByFamilyId((int) this.familyId);
            // The name comes from the family selected in the dialog, so every row of one export
            // carries the same name.
            dataRow.add(((Family) this.familyList.get(this.selectedFamilyIndex)).getName());
            // Result columns are [0] date, [1] systolic, [2] diastolic and [3] heart rate.
            // Integer.valueOf throws NumberFormatException on text that is not a whole number.
            this.sbpValues[i] = Integer.valueOf(((String[]) this.queryResult.get(i))[1].toString());
            this.dbpValues[i] = Integer.valueOf(((String[]) this.queryResult.get(i))[2].toString());
            this.hrValues[i] = Integer.valueOf(((String[]) this.queryResult.get(i))[3].toString());
            ((RecordBP) this.recordBps.get(i)).setSbp(this.sbpValues[i]);
            ((RecordBP) this.recordBps.get(i)).setDbp(this.dbpValues[i]);
            ((RecordBP) this.recordBps.get(i)).setHr(this.hrValues[i]);
            ((RecordBP) this.recordBps.get(i)).setRecordDate(((String[]) this.queryResult.get(i))[0].toString());
            // The level index is computed from the stored mmHg values, whatever unit is displayed.
            int levelIndex = AppState.getLevel((int) ((RecordBP) this.recordBps.get(i)).getSbp(), (int) ((RecordBP) this.recordBps.get(i)).getDbp());
            // In mmHg the stored values are written as floats; otherwise they are converted to
            // kPa. For example, 120 is written as "120.0" in mmHg mode.
            if (BreatheSettings.getPressureUnit(context).equals("mmHg")) {
                dataRow.add(Float.toString(((RecordBP) this.recordBps.get(i)).getSbp()));
                dataRow.add(Float.toString(((RecordBP) this.recordBps.get(i)).getDbp()));
            } else {
                dataRow.add(Float.toString(AppState.mmHgToKpa(this.sbpValues[i])));
                dataRow.add(Float.toString(AppState.mmHgToKpa(this.dbpValues[i])));
            }

            dataRow.add(Float.toString(((RecordBP) this.recordBps.get(i)).getHr()));
            dataRow.add(((RecordBP) this.recordBps.get(i)).getRecordDate());
            // The seven cells (number, name, systolic, diastolic, heart rate, date, tip) match the
            // seven entries of each header array.
            dataRow.add(this.getString(levelTipIds[levelIndex]));
            this.dataRows.add(dataRow);
        }

        return this.dataRows;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // Two tab buttons switch between the chart and list containers; the first starts selected.
        this.tabButtons = new Button[2];
        this.tabButtons[0] = (Button) this.rootView.findViewById(2131165639);
        this.tabButtons[1] = (Button) this.rootView.findViewById(2131165640);
        this.tabButtons[0].setOnClickListener(this);
        this.tabButtons[1].setOnClickListener(this);
        this.tabButtons[0].setSelected(true);
        this.getActivity();
        // The title bar's right image button becomes the filter button that opens the export
        // dialog.
        ImageButton rightButton = (ImageButton) this.rootView.findViewById(2131165644);
        rightButton.setImageResource(2131099943);
        rightButton.setVisibility(View.VISIBLE);
        this.filterButton = rightButton;
        this.filterButton.setOnClickListener(this);
        TextView titleText = (TextView) this.rootView.findViewById(2131165651);
        titleText.setText(2131427694);
        titleText.setVisibility(View.VISIBLE);
        // initData must run before initViews, because refreshViews reads AppState.recordCount;
        // initHandler needs the Config stored by onAttach.
        this.initData();
        this.initHandler();
        this.initViews();
    }

    @Override
    public void onAttach(Activity parentActivity) {
        super.onAttach(parentActivity);
        // Kept for dialogs, resources and FileProvider calls that need an Activity.
        this.activity = parentActivity;
        // The application object must be a Config, or this cast throws ClassCastException.
        this.config = (Config) parentActivity.getApplicationContext();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tab button only acts when it is not already selected, so repeated taps do
            // nothing.
            case 2131165639:
                if (!this.tabSelected[0]) {
                    this.tabSelected[0] = true;
                    this.tabSelected[1] = false;
                    this.tabButtons[0].setSelected(true);
                    this.tabButtons[1].setSelected(false);
                    this.chartContainer.setVisibility(View.VISIBLE);
                    this.listContainer.setVisibility(View.GONE);
                }
                break;
            case 2131165640:
                if (!this.tabSelected[1]) {
                    this.tabSelected[1] = true;
                    this.tabSelected[0] = false;
                    this.tabButtons[1].setSelected(true);
                    this.tabButtons[0].setSelected(false);
                    this.chartContainer.setVisibility(View.GONE);
                    this.listContainer.setVisibility(View.VISIBLE);
                    MessageUtils.showMessage(context, "????????????????????????");
                }
                break;
            case 2131165372:
                // The chartShown and listShown flags keep each slide animation from replaying
                // while its view is already visible.
                if (!this.chartShown) {
                    this.chartTab.setTextColor(this.getResources().getColor(2130968706));
                    this.listTab.setTextColor(this.getResources().getColor(2130968757));
                    this.listLayout.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_right_out));
                    this.listLayout.setVisibility(View.GONE);
                    this.chartLayout.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_left_in));
                    this.chartLayout.setVisibility(View.VISIBLE);
                    this.chartShown = true;
                    this.listShown = false;
                    MyBcChatView barChartView = (MyBcChatView) this.rootView.findViewById(2131165370);
                    // Layer type 1 is the software layer, the same setting refreshViews uses.
                    barChartView.setLayerType(1, null);
                    barChartView.loadData();
                    barChartView.refreshChart();
                }
                break;
            case 2131165373:
                if (!this.listShown) {
                    this.chartTab.setTextColor(this.getResources().getColor(2130968757));
                    this.listTab.setTextColor(this.getResources().getColor(2130968706));
                    this.chartLayout.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_left_out));
                    this.chartLayout.setVisibility(View.GONE);
                    if (AppState.recordCount != 0) {
                        // The first page is loaded only when nothing is cached, so returning to
                        // the list keeps rows that were already loaded.
                        if (this.cachedRecords == null || this.cachedRecords.size() <= 0) {
                            this.queryLimit = this.pageSize;
                            this.queryOffset = 0;
                            this.cachedRecords = RecordBPDao.findPage(context, this.queryLimit, this.queryOffset);
                            this.recordAdapter = new RecordListAdapter(this.getActivity(), this.cachedRecords);
                            this.recordListView.setListAdapter(this.recordAdapter);
                        }
                    } else {
                        this.recordListView.setListAdapter((ListAdapter) null);
                    }

                    // Redraws whatever adapter exists, including one created earlier by
                    // refreshViews.
                    if (this.recordAdapter != null) {
                        this.recordAdapter.notifyDataSetChanged();
                    }
                    this.listLayout.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_right_in));
                    this.listLayout.setVisibility(View.VISIBLE);
                    this.listShown = true;
                    this.chartShown = false;
                }
                // Runs on every tap of the list tab, even when the list is already shown.
                pageIndex = 0;
                break;
            case 2131165644:
                // The dialog opens only when more than one record exists; otherwise a localized
                // Toast is shown.
                if (RecordBPDao.findAllForFamily(context).size() > 1) {
                    this.chartType = "PIC";
                    this.recordBps = RecordBPDao.findAll();
                    // A one-element array, so the listeners below can change the chosen family id
                    // and this method's other listeners see the change.
                    final int[] currentFamilyId = new int[]{0};
                    this.today = Calendar.getInstance();
                    this.todayYear = this.today.get(1);
                    this.todayMonth = this.today.get(2);
                    this.todayDay = this.today.get(5);
                    EditText inputText = new EditText(this.activity);
                    final LinearLayout dialogView = (LinearLayout) this.getLayoutInflater().inflate(2131296300, null);
                    this.avatarView0 = (ImageView) dialogView.findViewById(2131165721);
                    this.avatarView1 = (ImageView) dialogView.findViewById(2131165722);
                    this.familyButton0 = (Button) dialogView.findViewById(2131165719);
                    this.familyButton1 = (Button) dialogView.findViewById(2131165720);
                    this.familyList = this.config.getFamilys();
                    // Defaults the export to the first family, so familyList must not be empty.
                    currentFamilyId[0] = ((Family) this.familyList.get(0)).getFamilyId();
                    this.familyId = ((Family) this.familyList.get(0)).getFamilyId();
                    SharedPreferences preferences = context.getSharedPreferences("garberia", 0);
                    final SharedPreferences.Editor firstEditor = preferences.edit();
                    final SharedPreferences.Editor secondEditor = preferences.edit();
                    // Writes 0 and 1 and then reads them back, so firstIndex is 0, secondIndex is
                    // 1 and selectedFamilyIndex is 0. familyList therefore needs at least two
                    // entries.
                    firstEditor.putInt("family_set_id_0", 0).commit();
                    secondEditor.putInt("family_set_id_1", 1).commit();
                    int firstIndex = preferences.getInt("family_set_id_0", -1);
                    int secondIndex = preferences.getInt("family_set_id_1", -1);
                    this.selectedFamilyIndex = preferences.getInt("family_set_id_0", -1);
                    this.familyButton0.setText(((Family) this.familyList.get(firstIndex)).getName());
                    this.familyButton1.setText(((Family) this.familyList.get(secondIndex)).getName());
                    TextView titleView = new TextView(this.activity);
                    titleView.setText(context.getResources().getString(2131427518));
                    titleView.setPadding(40, 40, 40, 40);
                    // Gravity 17 is CENTER, which centres the dialog title.
                    titleView.setGravity(17);
                    titleView.setTextColor(this.getResources().getColor(2130968609));
                    titleView.setTextSize(21.0F);
                    // One avatar per family; the two image views use entries 0 and 1.
                    this.avatarDrawables = AppFlags.getAvatarDrawables(this.activity, this.config.getFamilys());
                    this.avatarView0.setBackgroundDrawable(this.avatarDrawables[0]);
                    this.avatarView1.setBackgroundDrawable(this.avatarDrawables[1]);
                    (new AlertDialog.Builder(this.activity)).setCustomTitle(titleView).setView(dialogView).setPositiveButton(context.getResources().getString(2131427712), new ExportDialogClickListener(this, currentFamilyId, inputText)).setNegativeButton(context.getResources().getString(2131427503), null).show();
                    // These views are looked up after show(), which works because dialogView is
                    // already inflated and referenced here.
                    this.startDateText = (TextView) dialogView.findViewById(2131165634);
                    this.startDateText.setOnClickListener(new DatePickerClickListener2(this));
                    this.endDateText = (TextView) dialogView.findViewById(2131165630);
                    this.endDateText.setOnClickListener(new DatePickerClickListener(this));
                    this.rangeSpinner = (Spinner) dialogView.findViewById(2131165633);
                    // Five range names in a fixed order; LevelSpinnerItemSelectedListener receives
                    // the chosen position.
                    String[] rangeNames = new String[]{context.getResources().getString(2131427672), context.getResources().getString(2131427671), context.getResources().getString(2131427670), context.getResources().getString(2131427673), context.getResources().getString(2131427516)};
                    ArrayAdapter<String> rangeAdapter = new ArrayAdapter<>(this.getContext(), 2131296362, rangeNames);
                    this.rangeSpinner.setAdapter(rangeAdapter);
                    this.rangeSpinner.setOnItemSelectedListener(new LevelSpinnerItemSelectedListener(this));
                    this.prevArrow = (ImageView) dialogView.findViewById(2131165512);
                    this.nextArrow = (ImageView) dialogView.findViewById(2131165338);
                    // The two arrow images get PicClickListener and ExcelClickListener, each
                    // holding this fragment.
                    this.prevArrow.setOnClickListener(new PicClickListener(this));
                    this.nextArrow.setOnClickListener(new ExcelClickListener(this));
                    // Both family buttons share currentFamilyId and the preferences, so a choice
                    // made on either one reaches the positive-button listener.
                    this.familyButton0.setOnClickListener(new FamilyFirstClickListener(this, currentFamilyId, preferences));
                    this.familyButton1.setOnClickListener(new FamilySecondClickListener(this, currentFamilyId, preferences));
                } else if (this.getResources().getConfiguration().locale.getCountry().equals("CN")) {
                    Toast.makeText(context, "没有足够的数据", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Not enough data", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2131165637:
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The root view is inflated once and reused whenever the fragment's view is created
            // again.
            if (this.rootView == null) {
                this.rootView = inflater.inflate(2131296323, null);
            }

            // A reused view may still be attached to its old container, and adding a view that
            // already has a parent throws IllegalStateException, so it is detached first.
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        } catch (Exception e) {
            // A failure is only printed, so the method can return a null rootView if inflation
            // failed.
            e.printStackTrace();
        }

        return this.rootView;
    }
}
