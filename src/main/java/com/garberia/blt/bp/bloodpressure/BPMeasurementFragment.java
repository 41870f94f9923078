/*
 * Runs the blood pressure measuring screen, switching its widgets between a no-data dial, a live
 * measuring dial, a result list and a cuff error panel, and colouring a seven-step level scale for
 * each result. onAttach captures the host activity, the Application-level Config, a record DAO and
 * the host's MeasurementCallback, then onActivityCreated creates the message handler, binds views,
 * prepares the mode buttons, loads the current family member and starts a repeating timer task.
 * Most state is shared through static AppState and MainActivity flags and through BreatheSettings
 * preferences, not held locally. Clicks that start, stop or navigate are passed to the host
 * through the callback.
 */
package com.garberia.blt.bp.bloodpressure;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.blt.bp.MainActivity;
import com.garberia.blt.bp.R;
import com.garberia.blt.bp.bloodpressure.device.DeviceDetailsActivity;
import com.garberia.blt.bp.bloodpressure.family.FamilyMainActivity;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.AgeUtil;
import com.garberia.util.AppFlags;
import com.garberia.util.AppState;
import com.garberia.util.ScreenUtil;
import com.garberia.util.ble.BluetoothLeService;
import com.garberia.util.config.Config;
import com.garberia.util.dao.RecordBPDao;
import com.garberia.util.date.DateUtils;
import com.garberia.util.entity.Family;
import com.garberia.util.myfragment.BaseFragment;
import com.garberia.util.omeview.WindowToast;
import com.garberia.util.prefs.BreatheSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能：血压测量界面
 */
@SuppressLint("ResourceAsColor")
public class BPMeasurementFragment extends BaseFragment implements View.OnClickListener {
    // 血压等级颜色
    private static int[] colorIds = new int[] { R.color.nul1,
            R.color.nul2, R.color.nul3, R.color.nul4,
            R.color.nul5, R.color.nul6, R.color.nul7
    };
    /**
     * Level titles, parallel to colorIds and subtitleIds: each has seven entries, so selectedIndex
     * must stay in 0..6 before showResult reads any of them.
     */
    private static int[] titleIds = new int[] {
            R.string.abp_level_title_0,
            R.string.abp_level_title_1,
            R.string.abp_level_title_2,
            R.string.abp_level_title_3,
            R.string.abp_level_title_4,
            R.string.abp_level_title_5,
            R.string.abp_level_title_6 };

    /**
     * Level subtitles; showResult puts the same resource into either the Chinese or the English
     * label, depending on the locale country.
     */
    private static int[] subtitleIds = new int[] {
            R.string.abp_level_subtitle_0,
            R.string.abp_level_subtitle_1,
            R.string.abp_level_subtitle_2,
            R.string.abp_level_subtitle_3,
            R.string.abp_level_subtitle_4,
            R.string.abp_level_subtitle_5,
            R.string.abp_level_subtitle_6 };
    /**
     * Static, so every instance of this fragment shares it. Callers set it from AppState.getLevel
     * just before calling showResult, which then uses it to index the three level arrays and place
     * the scale indicator.
     */
    private static int selectedIndex = 0;
    /** 接口实例 **/
    MeasurementCallback callback;
    
    /** ---------------------系统基础参数------------------------ **/

    /** 系统异步执行处理器 **/
    Handler handler;
    /** 当前操作界面 **/
    private View rootView;
    /** 定时器 **/
    private Timer timer = new Timer();
    /**
     * Set in onAttach to the host activity; it is the context for preferences, toasts and the
     * dialogs built in refreshFamilyView.
     */
    Context appContext;
    // 数据库的操作类
	RecordBPDao recordDao;
    /**
     * Also set in onAttach; used for resources, colours and the activity transitions after
     * startActivity.
     */
    Activity hostActivity;
    /** Application 对象 */
    Config config;
    /** 定时任务对象 */
    private TimerTask refreshTask;
    
    /** ---------------------蓝牙----------------------------**/
    /** 蓝牙适配器 **/
	BluetoothAdapter bluetoothAdapter;
	
	/** -------------------------界面控件---------------------------- **/
    // 类型选择控件
    private RelativeLayout bannerLayout, resultLayout;
	/**
	 * measureLayout holds the dial and resultListLayout the result list; most display methods show
	 * exactly one of the two. errorLayout and retryLayout appear only in the cuff error state.
	 */
	private LinearLayout optionsLayout, familyLayout, measureLayout, resultListLayout, errorLayout, retryLayout;
	
	/**
	 * Its text toggles between the measure and stop strings; its click either starts or stops a
	 * measurement depending on AppState.isMeasuring.
	 */
	private Button actionButton;
	/**
	 * idleImage is shown in the no-data state, and measuringImage while measuring or when the dial
	 * shows a finished result.
	 */
	private ImageView idleImage, measuringImage;
	ImageView indicatorImage;
	/** 开始测量控件 */
	TextView labelText1;
	/**
	 * labelText2 carries the cuff error message in showErrorState and is hidden in the normal
	 * states, where labelText1 and labelText3 are shown together; labelText1 is set to the
	 * pressure unit in refreshFamilyView.
	 */
	private TextView labelText2, labelText3;
	
	
   /**头像控件**/
   private ImageView avatarImage;
   /**头像状态控件**/
   private ImageView statusIcon;
   /**用户名控件**/
   private TextView familyNameText;
   /**年龄控件**/
   private TextView ageText;
   /**身高控件**/
   private TextView heightText;
   /**体重控件**/
   private TextView weightText;
   /**与户主的关系**/
   private TextView relationText;
 

   /**
    * Its measured width is taken as the full width of the seven equal level segments in
    * updateIndicatorPosition.
    */
   LinearLayout scaleBar;
   LinearLayout indicatorLayout;
   
   /** 按钮 */
   private Button startButton;
   /**
    * Its click (the bt_test_start_measure_btn2 case in onClick) returns the screen from the error
    * state to the idle dial and brings actionButton back.
    */
   private Button stopButton;
 
  
   /** 提示语textView*/
   private TextView hintText1, hintText2;
   
   /**是否已经测量,用来区分测量是第一次，还是已经有数据*/
	boolean hasMeasured = false;
	
	boolean measureDone = false;
	
	ProgressBar syncProgress ;
	
	/**
	 * A short-lived popup shown by the raw-id click case; it is cancelled when a user mode arrives
	 * and when actionButton is pressed, so an old popup never stays over a new state.
	 */
	WindowToast loadingDialog;
	
	/**
	 * Visible only while a measurement is shown as running.
	 */
	private ProgressBar progressBar;
	/** 测量过程中的图片控件 */
	ImageView bgImage1, lampImage1 ,lampImage2;
	/** 测量过程中的文字显示控件 */
	TextView statusText1,statusText2;
	/** 测得的数据结果显示控件 */
	TextView valueText;
	/**
	 * Both unit labels are set to the current BreatheSettings unit each time showResult runs.
	 */
	private TextView unitText1, unitText2;
	/** 测量时间 */
	private TextView headerText;
	
	/**收缩压**/
   private TextView sysText;
   /**舒张压**/
   private TextView diaText;
   /**脉搏**/
   private TextView pulseText;
   /**你现在是**/
   private TextView levelText;
   /**偏低等水平**/
   private TextView titleText;
   /**血压水平为**/
   private TextView cnLabelText;
   /**For**/
   private TextView enLabelText;
   

    

    /** ---------------------测量过程中相关类型变量----------------------**/
    /**模式选择按钮**/
    private Button[] modeButtons;
    
    /**设备连接状态变量**/
    boolean deviceReady = false;           
    
    
	private int measureStep;


	
	/**
	 * Gets the click listener in bindViews but is then made non-clickable, so its onClick case
	 * runs only if something sets it clickable again.
	 */
	LinearLayout deviceLayout;
   
	/**
	 * Opens the family screen on click unless a measurement is running; applyViewState makes it
	 * non-clickable in MainActivity guest mode.
	 */
	private LinearLayout familyEntryLayout;
	/**对话框显示文字**/
	TextView dialogMessage,dialogButtonText;
    /**对话框**/
    private Dialog dialog;
	/**
	 * One drawable per entry of families, in the same order, so familyPosition and index 0 can be
	 * used on both; it is built only when families is non-empty.
	 */
	private BitmapDrawable[] avatarDrawables;
	
	/**资料不完整时的提示**/
	private TextView emptyHintText;
	LinearLayout footerLayout;
	
    
    /**
     * Index 0 is the first measuring mode and index 1 the second; the two mode-button cases in
     * onClick keep exactly one of them true. Choosing the second mode makes startBleTest end in
     * the cuff error state.
     */
    boolean[] modeFlags = new boolean[] { true,false };
	/**家庭参数**/
	private List families = new ArrayList();
	/**记录当前角色**/
	private int familyPosition = -1;

    /**一次性弹出框显示时间**/
    private int dialogDelay = 2000 ;
    /**超时时间**/
    private int  timeoutMs = 60000;
    
    
    /** 初始化消息处理器 */
    @Override
    protected final void initHandler() {
      // Needs config, so it relies on onAttach having already run, which the fragment lifecycle
      // ensures before onActivityCreated.
      handler = new MeasureHandler(BPMeasurementFragment.this);
      // Registers the handler with the shared Config object, which is how code holding that Config
      // can post messages to this fragment.
      config.setBPMeasurementFragment(handler);
    }
    
    /**
     * 控件初始化的工作
     */
    @Override
    protected final void bindViews() {
    	
    	// Looked up by a raw numeric id; refreshFamilyView shows it when the chosen member lacks a
    	// birthday, height or weight.
    	emptyHintText = (TextView) rootView.findViewById(2131165217);
    	
    	relationText = (TextView) rootView.findViewById(R.id.family_status_text);
    	
    	// Kept hidden until refreshFamilyView decides whether a role label applies to the current
    	// member.
    	relationText.setVisibility(View.GONE);
    	avatarImage = (ImageView) rootView.findViewById(R.id.avatar_image);
    	ageText = (TextView) rootView.findViewById(R.id.age_text);
    	heightText = (TextView) rootView.findViewById(R.id.height_text);
    	weightText = (TextView) rootView.findViewById(R.id.weight_text);
    	familyNameText = (TextView) rootView.findViewById(R.id.family_name_text);
    	
    	// Every lookup below casts without a check, so each id must exist in
    	// measurement_main_layout with the matching view type, or the cast or a later call fails.
    	deviceLayout = (LinearLayout) rootView.findViewById(R.id.device_layout);
    	familyEntryLayout = (LinearLayout) rootView.findViewById(R.id.family_layout);
    	bannerLayout = (RelativeLayout) rootView.findViewById(R.id.type_select_banner_layout);
    	optionsLayout = (LinearLayout) rootView.findViewById(R.id.type_select_options_layout);
    	statusIcon = (ImageView) rootView.findViewById(R.id.status_image);
    	familyLayout = (LinearLayout) rootView.findViewById(R.id.results_type_banner_layout);
    	measureLayout = (LinearLayout) rootView.findViewById(R.id.results_inphone_layout);
    	resultListLayout = (LinearLayout) rootView.findViewById(R.id.results_list_layout);
    	actionButton = (Button) rootView.findViewById(R.id.start_test_button);
    	idleImage = (ImageView) rootView.findViewById(R.id.idle_image);
    	measuringImage = (ImageView) rootView.findViewById(R.id.measuring_image);
    	
    	bgImage1 = (ImageView) rootView.findViewById(R.id.bt_test_activity_layout_bg_1);
    	lampImage1 = (ImageView) rootView.findViewById(R.id.bt_test_lamagain1);
    	lampImage2 = (ImageView) rootView.findViewById(R.id.bt_test_lamagain2);
    	syncProgress = (ProgressBar) rootView.findViewById(R.id.sync_history_progressBar);
    	statusText1 = (TextView) rootView.findViewById(R.id.loading_text1);
    	statusText2 = (TextView) rootView.findViewById(2131165224);
    	progressBar = (ProgressBar) rootView.findViewById(R.id.results_progressbar);
    	valueText = (TextView) rootView.findViewById(R.id.results_systolic_mmhg_text);
    	labelText1 = (TextView) rootView.findViewById(R.id.start_measure_text1);
    	labelText2 = (TextView) rootView.findViewById(R.id.start_measure_text2);
    	labelText3 = (TextView) rootView.findViewById(R.id.start_measure_text3);
    	
    	// The error panel and its retry row are shown only by showErrorState and hidden again by
    	// the stop button case.
    	errorLayout = (LinearLayout) rootView.findViewById(R.id.turncableerror);
    	retryLayout = (LinearLayout) rootView.findViewById(R.id.yaliqi_asd);
    	startButton = (Button) rootView.findViewById(R.id.startandstop_and_do);
    	stopButton = (Button) rootView.findViewById(R.id.bt_test_start_measure_btn2);
    	hintText1 = (TextView) rootView.findViewById(R.id.bt_test_hint_text1);
    	hintText2 = (TextView) rootView.findViewById(R.id.bt_test_hint_text2);
    	
    	
    	// Result widgets filled by showResult and restoreDisplay: time header, units, the three
    	// values, the scale bar and the level labels.
    	headerText = (TextView) rootView.findViewById(R.id.results_time_text);
    	unitText1 = (TextView) rootView.findViewById(R.id.results_unit_text1);
    	unitText2 = (TextView) rootView.findViewById(R.id.results_unit_text2);
    	sysText = (TextView) rootView.findViewById(R.id.results_sys_text);
    	diaText = (TextView) rootView.findViewById(R.id.results_dia_text);
    	pulseText = (TextView) rootView.findViewById(R.id.results_pulse_text);
    	scaleBar = (LinearLayout) rootView.findViewById(R.id.results_scalebg);
    	indicatorLayout = (LinearLayout) rootView.findViewById(R.id.results_scalebg_levelbg);
    	levelText = (TextView) rootView.findViewById(R.id.results_level_text);
    	titleText = (TextView) rootView.findViewById(R.id.results_level_title_text);
    	indicatorImage = (ImageView) rootView.findViewById(R.id.results_scalebg_levelbg_topimg);
    	resultLayout = (RelativeLayout) rootView.findViewById(R.id.bt_test_con);
    	
    	cnLabelText = (TextView) rootView.findViewById(R.id.results_level_chinese_subtitle_text);
    	enLabelText = (TextView) rootView.findViewById(R.id.results_level_english_subtitle_text);
    	footerLayout = (LinearLayout) rootView.findViewById(R.id.footer_layout);
        
     
    	// The three buttons all route to onClick in this fragment, which tells them apart by view
    	// id.
    	startButton.setOnClickListener(this);
    	stopButton.setOnClickListener(this);
    	actionButton.setOnClickListener(this);
    	
    	deviceLayout.setOnClickListener(this);
    	// Has to come after setOnClickListener, because setting a click listener makes the view
    	// clickable; reversing the two lines would leave the device entry active.
    	deviceLayout.setClickable(false);
    	familyEntryLayout.setOnClickListener(this);
    	
    	// Has an effect only in guest mode; for members the profile widgets are filled later by
    	// refreshFamilyView.
    	showGuestState();
	
    }
    
    /** 按血压等级移动刻度指示的位置 */
    void updateIndicatorPosition(float scaleWidth, float indicatorWidth, float layoutWidth) {
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) indicatorImage.getLayoutParams();
        // Centres the indicator image over the chosen segment, whose centre is (selectedIndex +
        // 0.5) times one seventh of the scale width. With scaleWidth 700, indicatorWidth 20 and
        // selectedIndex 3 the centre is 350 and the left margin 340. The value is written into the
        // image's current LayoutParams object.
        imgParams.leftMargin = (int) (((selectedIndex + 0.5) * (scaleWidth / 7f)) - (indicatorWidth / 2f));

        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) indicatorLayout.getLayoutParams();
        // The wider level box is centred on the same point but clamped to the scale: with
        // scaleWidth 700 and layoutWidth 200, index 0 gives centre 50, and 50 - 100 < 0 gives
        // margin 0; index 6 gives centre 650, and 650 + 100 > 700 gives 500; index 3 gives 250.
        if ((((selectedIndex + 0.5) * (scaleWidth / 7f) - (layoutWidth / 2f)) < 0)) {
            lParams.leftMargin = 0;
        } else if (((selectedIndex + 0.5) * (scaleWidth / 7f) + (layoutWidth / 2f)) > scaleWidth) {
            lParams.leftMargin = (int) (scaleWidth - layoutWidth);
        } else {
            lParams.leftMargin = (int) (((selectedIndex + 0.5) * (scaleWidth / 7f)) - (layoutWidth / 2f));
        }
       
        // Unlike the image, the box gets its params set again here, which asks for a new layout
        // pass.
        indicatorLayout.setLayoutParams(lParams);
    }
    
    /**
     * Fills the result widgets for one reading and colours them by selectedIndex, which the caller
     * must already have computed from the same systolic and diastolic values.
     */
    private void showResult(int systolic, int diastolic, int pulse) {
        

        // Any unit string other than exactly "mmHg" shows the two pressures converted by
        // AppState.mmHgToKpa; pulse is always shown as the raw number.
        final String forMmhg = BreatheSettings.getUnit(appContext);
        if (forMmhg.equals("mmHg")) {
        	sysText.setText(String.valueOf(systolic));
        	diaText.setText(String.valueOf(diastolic));
        } else {
        	sysText.setText("" + AppState.mmHgToKpa(systolic));
        	diaText.setText("" + AppState.mmHgToKpa(diastolic));

        }
        pulseText.setText(pulse + "");

        unitText1.setText(BreatheSettings.getUnit(appContext));
        unitText2.setText(BreatheSettings.getUnit(appContext));

        // These widths are 0 until the views have been laid out, for example right after the view
        // is created.
        float scaleWidth = scaleBar.getWidth();
        float indicatorWidth = indicatorImage.getWidth();
        float layoutWidth = indicatorLayout.getWidth();
        Log.e("muk",
                "\u951f\u65a4\u62f7\u951f\u77eb\u8be7\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u5c71\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u53eb\u2605\u62f7\u951f\u65a4\u62f7\u5811\u7261\u951f\u65a4\u62f7\u4f4d\u951f\u77eb\u2605\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7");
        // With a zero box width a pre-draw listener built with this fragment is added, and it is
        // called before the next draw, once sizes exist. The positioning call just below still
        // runs with the current widths either way.
        if (layoutWidth == 0) {
            ViewTreeObserver vto = indicatorLayout.getViewTreeObserver();
            vto.addOnPreDrawListener(new FragmentPreDrawListener(this));
        }
        updateIndicatorPosition(scaleWidth , indicatorWidth, layoutWidth);

        
        
        titleText.setText(titleIds[selectedIndex]);
        // Only the country part of the locale is checked: "CN" shows the Chinese subtitle label
        // and hides the English one, and any other country does the reverse.
        Locale locale = getResources().getConfiguration().locale;
		String language = locale.getCountry();
		if (language.equals("CN")) {
			cnLabelText.setVisibility(View.VISIBLE);
			enLabelText.setVisibility(View.GONE);

			cnLabelText
					.setText(subtitleIds[selectedIndex]);
		} else {
			cnLabelText.setVisibility(View.GONE);
			enLabelText.setVisibility(View.VISIBLE);
			enLabelText
					.setText(subtitleIds[selectedIndex]);
		}
        // The box, the indicator image and the level text all take the colour of the same level
        // entry.
        indicatorLayout.setBackgroundColor(hostActivity.getResources().getColor(colorIds[selectedIndex]));
        indicatorImage.setBackgroundColor(hostActivity.getResources().getColor(colorIds[selectedIndex]));
        levelText.setTextColor(hostActivity.getResources().getColor(colorIds[selectedIndex]));
        // The result container is hidden after every result is drawn, including right after
        // refreshFamilyView has set it visible and called restoreDisplay.
        resultLayout.setVisibility(View.GONE);
        
    }

    /** 血压计上选择的用户模式，切换对应的角色或进入游客模式 */
    final void onUserModeReceived(int userMode) {
        // Closes any popup still showing before the screen switches user.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // Guest mode is cleared first and set again only in the default branch, so any mode other
        // than 1 or 2 turns the screen into guest mode.
        AppState.isGuestMode = false;
        switch (userMode) {
            case 1:
                Log.e("muk",
                        "\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u501f\u5907\u951f\u94f0\u51e4\u62f7\u951f\u65a4\u62f7\u951f\u77eb\u4f19\u62f7\u951f\u65a4\u62f7APP\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u77eb\u4f19\u62f7----21----------usermode---"
                        + userMode);
                // AppState keeps the mode 1-based while the preference stores it 0-based: mode 2
                // gives AppState.userModeSelect 2 and preference 1, and guest gives 0 and -1.
                AppState.userModeSelect = 1;
                BreatheSettings.setUserModeSelect(appContext, userMode - 1);
                refreshFamilyView();
                return;
            case 2:
                Log.e("muk",
                        "\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u501f\u5907\u951f\u94f0\u51e4\u62f7\u951f\u65a4\u62f7\u951f\u77eb\u4f19\u62f7\u951f\u65a4\u62f7APP\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u77eb\u4f19\u62f7-------31-----usermode-----"
                        + userMode);
                AppState.userModeSelect = 2;
                BreatheSettings.setUserModeSelect(appContext, userMode - 1);
                refreshFamilyView();
                return;
            default:
                Log.e("muk",
                        "\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u501f\u5907\u951f\u94f0\u51e4\u62f7\u951f\u65a4\u62f7\u951f\u77eb\u4f19\u62f7\u951f\u65a4\u62f7 \u951f\u8f7f\u5321\u62f7\u6a21\u5f0f-----");
                AppState.isGuestMode = true;
                AppState.userModeSelect = 0;
                hasMeasured = false;
                BreatheSettings.setUserModeSelect(appContext, -1);
                showGuestState();
                // Sends message code 12 through Config, the same call refreshFamilyView ends with.
                config.sendhistoryHandler(12);
                return;
        }
    }

    /** 显示提示对话框，按标题显示对应的说明 */
    final void showNoticeDialog(Context context, String title) {
        // The dialog is shown first and its window content then replaced by a layout with a raw
        // id; the findViewById calls below search that new content, so they must follow
        // setContentView.
        AlertDialog alertDialog = new AlertDialog.Builder(context).show();
        alertDialog.getWindow().setLayout(ScreenUtil.getDialogSize(context), ScreenUtil.getDialogSize(context));
        alertDialog.setContentView(2131296306);
        dialogMessage = (TextView) alertDialog.getWindow().findViewById(2131165247);
        dialogMessage.setText(title);
        dialogButtonText = (TextView) alertDialog.getWindow().findViewById(2131165246);
        // The button text is picked by comparing the title with five string resources in turn; a
        // title that matches none keeps whatever text the layout declares.
        if (title.equals(getString(2131427479))) {
            dialogButtonText.setText(getString(2131427489));
        } else if (title.equals(getString(2131427481))) {
            dialogButtonText.setText(getString(2131427488));
        } else if (title.equals(getString(2131427484))) {
            dialogButtonText.setText(getString(2131427490));
        } else if (title.equals(getString(2131427485))) {
            dialogButtonText.setText(getString(2131427491));
        } else if (title.equals(getString(2131427483))) {
            dialogButtonText.setText(getString(2131427492));
        }
        Button button = (Button) alertDialog.getWindow().findViewById(2131165244);
        // The same button found just above gets a listener built from this fragment and the
        // dialog.
        alertDialog.getWindow().findViewById(2131165244).setOnClickListener(new DismissDialogListener(this, alertDialog));
        Log.e("dia",
                dialogMessage.getLayoutParams().height + ", " + dialogButtonText.getLayoutParams().height + ", "
                + button.getLayoutParams().height);
    }

    /** 根据当前的设置参数，显示数据 */
    final void refreshRecords(boolean positiveSplitGroups) {
        // The loop runs at most once: every path inside either returns or sets the flag to false,
        // so it acts like an if that can fall through to the code below.
        while (positiveSplitGroups) {
            if (AppState.isMeasuring) {//测量
                return;
            } else {
                DateUtils.getCurrentTime();
                // Loads records of the family id saved in preferences; refreshFamilyView saves
                // that id before calling restoreDisplay, so records match the member on screen.
                records = RecordBPDao
                        .findByFamilyId(BreatheSettings.getFamilyId(appContext));
                // Any stored record shows the result list with the labels and the measure button
                // text, and nothing below runs.
                if (records.size() > 0) {
                	labelText1.setVisibility(View.VISIBLE);
					labelText2.setVisibility(View.VISIBLE);
					labelText3.setVisibility(View.VISIBLE);
                	measureLayout.setVisibility(View.GONE);//表盘
					resultListLayout.setVisibility(View.VISIBLE);
					resultLayout.setVisibility(View.GONE);//显示结果的布局
					
					actionButton.setText(getResources().getString(R.string.abp_measure));
                    return;
                    
                } else if (!AppState.isGuestMode && !MainActivity.isGuestMode ||(AppState.isGuestMode || MainActivity.isGuestMode)&&!hasMeasured){
                	BreatheSettings.setIsFirstTest(appContext, true);
                    
                    positiveSplitGroups = false;
                    
                } else {
                	
                    // Reached only by a guest with no stored records who has already measured: the
                    // list layout is shown with all dial parts hidden.
                    labelText1.setVisibility(View.GONE);
					labelText3.setVisibility(View.GONE);
					labelText2.setVisibility(View.GONE);
					idleImage.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
					measuringImage.setVisibility(View.GONE);
					
					measureLayout.setVisibility(View.GONE);
					resultListLayout.setVisibility(View.VISIBLE);
					resultLayout.setVisibility(View.GONE);
					
					actionButton.setText(getResources().getString(R.string.abp_measure));
                	return;
                }
            }
        }

        // Reached when the flag was false from the start or was cleared above. A running
        // measurement keeps the live dial and the stop text.
        if (AppState.isMeasuring) {
            idleImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            valueText.setVisibility(View.VISIBLE);

            resultLayout.setVisibility(View.VISIBLE);

            actionButton.setText(getResources().getString(R.string.abp_stop));
            
            labelText1.setVisibility(View.VISIBLE);
    		labelText3.setVisibility(View.VISIBLE);
            return;
        }
        // The first-test preference, set just above or by restoreDisplay, sends the screen to the
        // empty dial.
        if (BreatheSettings.getIsFirstTest(appContext)) {
            showNoDataState();
            return;
        }
        // Otherwise the dial shows a finished result: measuringImage visible, progress hidden,
        // result container visible.
        labelText1.setVisibility(View.VISIBLE);
		labelText3.setVisibility(View.VISIBLE);
		labelText2.setVisibility(View.GONE);
        idleImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        measuringImage.setVisibility(View.VISIBLE);
        
        
        measureLayout.setVisibility(View.VISIBLE);
    	resultListLayout.setVisibility(View.GONE);
    	resultLayout.setVisibility(View.VISIBLE);
    	
        actionButton.setText(getResources().getString(R.string.abp_measure));
    }
    
    /** 显示空数据的界面 */
    final void showNoDataState() {
    	// Resets the dial to an empty reading of 0 with the idle image, hiding all three labels.
    	labelText1.setVisibility(View.GONE);
		labelText3.setVisibility(View.GONE);
		labelText2.setVisibility(View.GONE);
		idleImage.setVisibility(View.VISIBLE);
		valueText.setVisibility(View.GONE);
		valueText.setText("0");
		progressBar.setVisibility(View.GONE);
		measuringImage.setVisibility(View.GONE);

		measureLayout.setVisibility(View.VISIBLE);
    	resultListLayout.setVisibility(View.GONE);
    	resultLayout.setVisibility(View.VISIBLE);

        actionButton.setText(getResources().getString(R.string.abp_measure));
    }
    
    final void restoreDisplay() {
        // In effect this branch is taken whenever either guest flag is set; hasMeasured does not
        // change which branch runs.
        if ((MainActivity.isGuestMode || AppState.isGuestMode) && hasMeasured ||AppState.isGuestMode ||MainActivity.isGuestMode) {
            //显示上一次数据
            
            // 设置显示数据
            if (AppState.lastMeasureTime.length() > 0) {
                // Guests have no stored records, so the last reading kept in AppState is shown; an
                // empty time string falls back to the current time.
                headerText.setText(AppState.formatTime(appContext, AppState.lastMeasureTime));
            } else {
                headerText.setText(AppState.formatTime(appContext, DateUtils.getCurrentTime()));
            }
            selectedIndex = AppState.getLevel(AppState.lastSystolic, AppState.lastDiastolic);
            this.showResult(AppState.lastSystolic, AppState.lastDiastolic, AppState.lastPulse);
        	// After this, refreshRecords and startBleTest no longer treat the next test as the
        	// first.
        	BreatheSettings.setIsFirstTest(appContext, false);

        } else {
            DateUtils.getCurrentTime();
            records = RecordBPDao
                    .findByFamilyId(BreatheSettings.getFamilyId(appContext));
            // With records, refreshRecords(true) reloads them and shows the list, then
            // showLatestRecord fills the result widgets from element 0.
            if (records.size() > 0) {
            	BreatheSettings.setIsFirstTest(appContext, false);
                
                this.refreshRecords(true);
                this.showLatestRecord();
            } else {
            	// No records: mark the first test and take the non-looping path of refreshRecords,
            	// which ends in the measuring dial or the empty dial.
            	BreatheSettings.setIsFirstTest(appContext, true);
                // 第一次测量
                this.refreshRecords(false);
            }
            
        }
        
    }

	// 数据库的操作类
	List records;
    /** 还原界面最新的数据 */
   final void showLatestRecord() {

        // Each record is a String array of systolic, diastolic, pulse and time, in that order; the
        // list must be non-empty, which both callers check first. Integer.parseInt throws if a
        // stored value is not a whole number.
        String[] temp = (String[]) records.get(0);

        // 设置显示数据

        headerText.setText(AppState.formatTime(appContext, temp[3]));
        selectedIndex=AppState.getLevel(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]));
        this.showResult(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]),
                Integer.parseInt(temp[2]));

    }

    /** 设为游客时的界面 */
    final void showGuestState() {
        // Does nothing for a member; either guest flag shows the temporary user name and default
        // avatar, then applies the view state.
        if (MainActivity.isGuestMode || AppState.isGuestMode){
            familyNameText.setText(getResources().getString(R.string.adfb_temp_user_name));//  临时用户
            avatarImage.setBackgroundResource(R.drawable.avatar_male);
            relationText.setVisibility(View.GONE);
            this.applyViewState();
        }
        
    }
    
    /**设置界面点击状态*/
    void applyViewState() {
    	// The profile area is reduced to a centred name, with the status icon and family banner
    	// hidden.
    	familyNameText.setGravity(Gravity.CENTER);
    	statusIcon.setVisibility(View.GONE);
    	familyLayout.setVisibility(View.GONE);
    	
    	/**如果正在测量*/
        if (AppState.isMeasuring) {
        	// Three states: a running measurement shows the live dial with the stop text, a guest
        	// who has not measured gets the empty dial with the result area INVISIBLE rather than
        	// GONE, and otherwise the result list is shown.
        	measureLayout.setVisibility(View.VISIBLE);
        	resultListLayout.setVisibility(View.GONE);
        	resultLayout.setVisibility(View.VISIBLE);
        	
        	measuringImage.setVisibility(View.VISIBLE);
            idleImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            valueText.setVisibility(View.VISIBLE);
                    actionButton.setText(getResources().getString(R.string.abp_stop));
                    labelText1.setVisibility(View.VISIBLE);
        		 	labelText3.setVisibility(View.VISIBLE);
            } 
        	 /**如果未测量过*/
        	else if(!hasMeasured){ 
        		idleImage.setVisibility(View.VISIBLE);
                valueText.setVisibility(View.GONE);
                measuringImage.setVisibility(View.GONE);
            	labelText1.setVisibility(View.VISIBLE);
   		 		labelText3.setVisibility(View.VISIBLE);
   		 		labelText2.setVisibility(View.GONE);
            	valueText.setText("0");
                progressBar.setVisibility(View.GONE);
                measuringImage.setVisibility(View.GONE);
                
            	measureLayout.setVisibility(View.VISIBLE);
            	resultListLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.INVISIBLE);
                
                actionButton.setText(getResources().getString(R.string.abp_measure));
               
            } 
        	 /**已测量过*/
        	else{
            	labelText1.setVisibility(View.VISIBLE);
   		 		labelText3.setVisibility(View.VISIBLE);
   		 		valueText.setVisibility(View.GONE);
   		 		labelText2.setVisibility(View.GONE);
            	valueText.setText("0");
            	idleImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                measuringImage.setVisibility(View.GONE);
                
            	measureLayout.setVisibility(View.GONE);
            	resultListLayout.setVisibility(View.VISIBLE);
            	resultLayout.setVisibility(View.GONE);
                
                actionButton.setText(getResources().getString(R.string.abp_measure));
            } 
            
            // Only the MainActivity flag disables the family entry; AppState guest mode alone
            // leaves it clickable.
            if(MainActivity.isGuestMode){
            	familyEntryLayout.setClickable(false);
            }
            
        
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("mye", "onActivityCreated......");
        	
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
       
		// 初始化其他对象
		this.initHandler();

		// 控件的对象捆绑
		this.bindViews();
		
		// Only when the service does not report a disconnect and Bluetooth is on does the shared
		// state get reset and marked as connected.
		if(!BluetoothLeService.isDisconnect&&bluetoothAdapter.isEnabled()){
			
			AppState.reset();
			AppState.isBleConnected = true;
		}
		
		// Both branches show the options layout and the same title; only a member gets the two
		// mode buttons wired, with the first selected to match modeFlags, while a guest gets the
		// title bar's right view wired to onClick instead.
		if (!MainActivity.isGuestMode) {
			
			bannerLayout.setVisibility(View.GONE);
			optionsLayout.setVisibility(View.VISIBLE);
        	modeButtons = new Button[2];
            modeButtons[0] = (Button) rootView.findViewById(R.id.type_select_mode_1);
            modeButtons[1] = (Button) rootView.findViewById(R.id.type_select_mode_2);
            modeButtons[0].setOnClickListener(this);
            modeButtons[1].setOnClickListener(this);
            
            modeButtons[0].setSelected(true);
			final TextView title = (TextView) rootView
					.findViewById(R.id.title_bar_text);
			title.setText(R.string.twmd_label_text);
			title.setVisibility(View.VISIBLE);
		} else {
			bannerLayout.setVisibility(View.GONE);
			optionsLayout.setVisibility(View.VISIBLE);
			final TextView title = (TextView) rootView
					.findViewById(R.id.title_bar_text);
			title.setText(R.string.twmd_label_text);
			title.setVisibility(View.VISIBLE);
			ActivityTitleBar.getRightView(hostActivity).setOnClickListener(this);
		}
		// The family profile is loaded only when neither guest flag is set; otherwise the guest
		// view from bindViews stays.
		if (!MainActivity.isGuestMode && !AppState.isGuestMode) {

			refreshFamilyView();
			
        
		}
		
		
		// A new task is built on every call, because a TimerTask cannot be scheduled again once
		// its timer has been cancelled.
		refreshTask = new MeasureTimerTask(BPMeasurementFragment.this);
		// The repeating task first runs after 500 ms and then every 100 ms until the timer is
		// cancelled. A view made again after onDestroyView gets a new timer.
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(refreshTask, 500, 100);
    }
    
    /** 父Activity的接口实例 */
    @Override
    public void onAttach(Activity activity) {
        // Runs before onCreateView and onActivityCreated, so the fields set here are ready for
        // initHandler and bindViews.
        super.onAttach(activity);
        hostActivity = activity;
        appContext = this.getActivity();
        // The Application object must be a Config, or this cast throws.
        config = ((Config) activity.getApplicationContext());
        Log.e("mye", "onAttach......");
        recordDao = new RecordBPDao(config);
        // The host activity must implement MeasurementCallback, or attaching throws a
        // ClassCastException.
        callback = (MeasurementCallback) activity;
    }

    /** 点击事件的相应 */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        
        case R.id.family_layout:
        	Log.e("muk", "\u951f\u65a4\u62f7\u951f\u8282\u8be7\u62f7\u951f\u65a4\u62f7..." + AppState.isMeasuring);
        	// Changing family member is blocked while a measurement is running; a toast explains
        	// why.
        	if(AppState.isMeasuring){
            	Toast.makeText(appContext, getResources().getString(R.string.mesuring_bp_tip2), Toast.LENGTH_LONG).show();
 	        	return;
        }
            startActivity(new Intent(hostActivity, FamilyMainActivity.class));
            hostActivity.overridePendingTransition(R.anim.model_slide_enter_from_left, R.anim.model_slide_leave_to_right);
            break;
            
            case R.id.device_layout:
            	startActivity(new Intent(hostActivity, DeviceDetailsActivity.class));
    	        hostActivity.overridePendingTransition(R.anim.model_slide_enter_from_left, R.anim.model_slide_leave_to_right);	
            	break;
        case R.id.startandstop_and_do:
            // The start/stop control simply hands the decision to the host.
            callback.onStartStopClick();
            break;
        case R.id.start_test_button:
        	
        		// The action button goes through three gates in order: device ready, history sync
        		// finished (members only), then start or stop.
        		if(loadingDialog!=null){
		        	loadingDialog.cancel();
		        }
        		
            	if(!deviceReady){
            		
		            // With Bluetooth off the host is asked to enable it; otherwise, including when
		            // there is no adapter, the current text of statusText1 is shown as a toast.
		            if (null != bluetoothAdapter && !bluetoothAdapter.isEnabled()) {
		            	callback.requestEnableBluetooth();
		                return;
		                 } else {
		                	 Toast.makeText(appContext, statusText1.getText().toString(), Toast.LENGTH_SHORT).show();
		                	return ;
		                 }
            	}
        		Log.e("shani","SettingUtil.isSyncFinish::::"+AppState.isSyncFinish);
        		Log.e("shani","MainActivity.isGusetmode::::"+MainActivity.isGuestMode);
            
            if(!AppState.isSyncFinish&&!MainActivity.isGuestMode){
	        	Toast.makeText(appContext, getResources().getString(R.string.step2_mihint_text2), Toast.LENGTH_LONG).show();
	        	
	        		return;
            }
            // Stopping sets command "0" before telling the host. Starting sets the shared flags
            // and command "1", updates this screen through startBleTest, and only then calls the
            // host's startMeasure.
            if (AppState.isMeasuring) {
                AppState.measureCommand = "0";
                callback.stopMeasure();
            } else {
            	AppState.measureRequested = true;
                AppState.isMeasuring = true;
                AppState.measureCommand = "1";
                startBleTest();
                callback.startMeasure();
            }
            
            break;
            
        case 2131165638:
        	// When the result list is visible, each click shows the next of eight fixed pressure
        	// pairs with pulse 50, wrapping after the eighth: with count 2 it shows 125/82 and
        	// count becomes 3. Otherwise it shows a popup for dialogDelay ms.
        	if(resultListLayout.getVisibility()==View.VISIBLE){
        		int[] pressureValues = new int[] { 50, 100, 125, 135, 145,150,165,181 };
        		int[] pulseValues = new int[] { 20, 55, 82, 88, 92,105,110, 120 };
        		if(count==8){
        			count = 0;
        		}
        		
        		selectedIndex=AppState.getLevel(pressureValues[count], pulseValues[count]);
        		this.showResult(pressureValues[count], pulseValues[count], 50);
        		count ++;
        		
        	}else{

        	loadingDialog = WindowToast.makeText(appContext,
	        		"\u951f\u65a4\u62f7\u524d\u951f\u65a4\u62f7\u951f\u8282\u8be7\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u59ab\ue10a\u62f7\u85b9\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u8c8c\u951f\u65a4\u62f7\u6e90\u951f\u65a4\u62f7\u951f\ufffd", dialogDelay);
	         loadingDialog.show();
        	}
        	break;
        	
        case 2131165643:	
	        callback.onTitleRightClick();
	        break;
        	
        case R.id.type_select_mode_1:
        	// The two mode cases act like a radio pair: selecting one clears the other flag and
        	// button, and selecting the already chosen mode changes nothing.
        	if(!modeFlags[0]){
        		modeFlags[0] = true;
        		modeFlags[1] = false;
        		modeButtons[0].setSelected(true);
                modeButtons[1].setSelected(false);
        	}
        	break;
        	
        case R.id.type_select_mode_2:	
        	if(!modeFlags[1]){
        		modeFlags[1] = true;
        		modeFlags[0] = false;
        		modeButtons[1].setSelected(true);
                modeButtons[0].setSelected(false);
        	}
        	break;
        	
        case R.id.bt_test_start_measure_btn2:
        	// Returns from the error state to the idle dial and restores the action button that
        	// showErrorState hid.
        	labelText1.setVisibility(View.GONE);
    		labelText3.setVisibility(View.GONE);
    		labelText2.setVisibility(View.GONE);
        	idleImage.setVisibility(View.VISIBLE);
        	measuringImage.setVisibility(View.GONE);
        	
        	measureLayout.setVisibility(View.VISIBLE);
        	resultListLayout.setVisibility(View.GONE);
        	
        	retryLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
            
            actionButton.setText(getResources().getString(R.string.abp_measure));
        	break;

        default:
            break;
        }
    }
    /**
     * Index into the eight fixed pairs above; it starts at 0 and survives between clicks.
     */
    int count;

    /** 初始化界面的代码 */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	// rootView must exist before onActivityCreated, because bindViews and the mode-button
    	// lookups all search inside it.
    	rootView = inflater.inflate(R.layout.measurement_main_layout, container, false);
        Log.e("mye", "onCreateView......");
    	return rootView;
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** 界面销毁时候，销毁定时器 */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A cancelled Timer cannot schedule new tasks: onActivityCreated makes a new one.
        timer.cancel();
        timer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("mye", "onResume......"+MainActivity.isGuestMode);
        // A member's profile and results are reloaded on every resume, so changes made on the
        // family screen show up when returning; guests only get the guest view again.
        if (!MainActivity.isGuestMode) {
        	
        	refreshFamilyView();
            // 刷新最新的数值
        	
        } else {
        	
            this.showGuestState();
        }
    }
    
    /**
     * 角色切换，重新加载角色相关信息
     */
    @Override
    protected final void refreshFamilyView() {
    	
    // Guests of MainActivity have no family profile to load.
    if(MainActivity.isGuestMode){//游客模式
	    	
    	return;
    }
    	
		int[] familyIdTemp;
		dialog = new AlertDialog.Builder(appContext).create();
		AlertDialog.Builder builder = new AlertDialog.Builder(appContext);

		// labelText1 holds the pressure unit, read from the preferences.
		labelText1.setText(BreatheSettings.getUnit(hostActivity));
		
		// families comes from Config and familyPosition from the preferences; the position may be
		// -1 or beyond the list, and both cases are handled below.
		families = config.getFamilys();
		familyPosition = BreatheSettings
				.getFamilyPosition(appContext);
		
		/**头像转换，融图*/
		if (families.size() != 0) {
			avatarDrawables = AppFlags.getAvatarDrawables(
					appContext, families);
		}

		// The family ids in list order; the role checks below compare the current member with the
		// first and second entries.
		familyIdTemp = new int[families.size()];

		for (int i = 0; i < families.size(); i++) {
			familyIdTemp[i] = ((Family) families.get(i))
					.getFamilyId();
		}
		
		/**当前点击同步历史数据还是切换角色*/
	   	if((AppState.changeFlag==1&&deviceReady&&"BLT_WBP".equals(BluetoothLeService.connectingDevice))||
	   		(AppState.changeFlag==1&&deviceReady&&"GSH-BP822".equals(BluetoothLeService.connectingDevice))||
				(AppState.changeFlag==1&&deviceReady&&"AL_WBP".equals(BluetoothLeService.connectingDevice))){
	    	/**改变同步历史数据标志位**/
	    	AppState.changeFlag=0;
	    	Log.e("muk","\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u6a21\u5f0f ::::"+AppState.isGuestMode+"=============\u6267\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7:1:::familyPosition:::"+familyPosition);
			if (familyPosition != -1 && families.size()>familyPosition) {
				Log.e("muk","(SettingUtil.userModeSelect - 1) ::::"+(AppState.userModeSelect-1));
				// Syncs the mode with the saved member when the two differ: familyPosition 1 with
				// userModeSelect 1 gives 0 != 1, and if that member has the second id the
				// preference becomes 1, the mode 2, and the host is told.
				if((AppState.userModeSelect-1)!=familyPosition){
					Log.e("muk","\u6267\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7:5::");
				if (((Family) families.get(familyPosition)).getFamilyId() == familyIdTemp[0]) {
					Log.e("muk","\u6267\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7:3::");
					BreatheSettings.setUserModeSelect(appContext,0);
					AppState.userModeSelect = 1;
					AppState.isGuestMode = false;
					callback.onUserModeChanged();
					
				} else if (((Family) families.get(familyPosition)).getFamilyId() == familyIdTemp[1]) {
					Log.e("muk","\u6267\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7:7::");
					BreatheSettings.setUserModeSelect(appContext,1);
					AppState.userModeSelect =  2;
					AppState.isGuestMode = false;
					callback.onUserModeChanged();
					
				}
				}
			 }
		}else{
        	 // Normal path: the hint is hidden first and shown again below for any missing
        	 // birthday, height or weight.
        	 emptyHintText.setVisibility(View.GONE);
			Log.e("muk","loadview................familyPosition............"+familyPosition);
			Log.e("muk","loadview................familys.size()............"+families.size());
			// A saved position inside the list shows that member; an empty list shows
			// placeholders; a position of -1 or beyond the list falls back to the first member.
			if (familyPosition >= 0&&families.size()>familyPosition) {
				familyLayout.setVisibility(View.VISIBLE);
				if (((Family) families.get(familyPosition)).getFamilyId() == familyIdTemp[0]) {
					relationText.setVisibility(View.VISIBLE);
					// The first family is labelled with the main-role string and the second with
					// the second-role string, and the mode follows: 1 or 2.
					relationText.setText("("+getResources().getString(R.string.adfb_main_role)+")");
					AppState.userModeSelect = 1;
				} else if (((Family) families.get(familyPosition)).getFamilyId() == familyIdTemp[1]) {
					relationText.setVisibility(View.VISIBLE);
					relationText.setText("("+getResources().getString(R.string.adfb_ndrole_role)+")");
					AppState.userModeSelect = 2;
				}
				// If the member's name is itself one of the role strings, the extra role label
				// would repeat it, so it is hidden.
				if (((Family) families.get(familyPosition)).getName().equals(getResources().getString(R.string.adfb_main_role))||((Family) families.get(familyPosition)).getName().equals(getResources().getString(R.string.adfb_ndrole_role))) {
					relationText.setVisibility(View.GONE);
				}else{
					relationText.setVisibility(View.VISIBLE);
				}
				familyNameText.setText(((Family) families
						.get(familyPosition)).getName());
				if(((Family) families.get(familyPosition)).getBirthday().length()==0){
					emptyHintText.setVisibility(View.VISIBLE);
					ageText.setVisibility(View.GONE);
				}else{
					ageText.setVisibility(View.VISIBLE);
					ageText.setText(Integer.toString(AgeUtil
									.getAge(((Family) families
											.get(familyPosition))
											.getBirthday()))
							+ getString(R.string.bg_age));
					
				}
				if (((Family) families.get(familyPosition)).getHeight() > 0) {
					heightText.setVisibility(View.VISIBLE);
					heightText.setText(Integer.toString(((Family) families.get(familyPosition)).getHeight())+ getString(R.string.fa_cm));
				}else{
					emptyHintText.setVisibility(View.VISIBLE);
					heightText.setVisibility(View.GONE);
				}
				if (((Family) families.get(familyPosition)).getWeight() > 0) {
					weightText.setVisibility(View.VISIBLE);
					weightText.setText(Float.toString(((Family) families.get(familyPosition)).getWeight())+ getString(R.string.fb_kg));
				}else{
					emptyHintText.setVisibility(View.VISIBLE);
					weightText.setVisibility(View.GONE);
				}
				
				// Relies on avatarDrawables having been built above, which happens whenever this
				// list is non-empty.
				if (avatarDrawables[familyPosition] != null) {
					avatarImage.setBackgroundDrawable(avatarDrawables[familyPosition]);
				} else {
					avatarImage.setBackgroundResource(R.drawable.avatar_male);
				}

				// The chosen member is saved in Config and its id in the preferences;
				// restoreDisplay reads that id for the records, so this must come before it.
				config.setFamily((Family) families.get( familyPosition));
				BreatheSettings.setFamilyId(appContext,
						((Family) families.get( familyPosition))
								.getFamilyId());
				
			} else if(families.size() == 0){
				// No members: placeholder name, empty details and the default avatar.
				familyNameText.setText(getResources().getString(R.string.mesuring_bp_gir_role));
				ageText.setText("");
				heightText.setText("");
				weightText.setText("");
				avatarImage.setBackgroundResource(R.drawable.avatar_male);
			}else {
				// Fallback to the first member, which also sets the saved user mode to 0; unlike
				// the branch above, a missing height or weight here only hides the field and does
				// not show the hint.
				familyLayout.setVisibility(View.VISIBLE);
				if (((Family) families.get(0)).getFamilyId() == familyIdTemp[0]) {
					relationText.setVisibility(View.VISIBLE);
					relationText.setText("("+getResources().getString(R.string.adfb_main_role)+")");
					AppState.userModeSelect = 1;

				} else if (((Family) families.get(0)).getFamilyId() == familyIdTemp[1]) {
					relationText.setVisibility(View.VISIBLE);
					relationText.setText("("+getResources().getString(R.string.adfb_ndrole_role)+")");
					AppState.userModeSelect = 2;
				}

				if (((Family) families.get(0)).getName()
						.equals(getResources().getString(R.string.adfb_main_role))
						|| ((Family) families.get(0)).getName()
								.equals(getResources().getString(R.string.adfb_ndrole_role))) {
					relationText.setVisibility(View.GONE);
				} else {
					relationText.setVisibility(View.VISIBLE);
				}
				familyNameText.setText(((Family) families
						.get(0)).getName());
				if(((Family) families.get(0)).getBirthday().length()==0){
					emptyHintText.setVisibility(View.VISIBLE);
					ageText.setVisibility(View.GONE);
				}else{
					ageText.setVisibility(View.VISIBLE);
					ageText.setText(Integer.toString(AgeUtil
									.getAge(((Family) families
											.get(0))
											.getBirthday()))
							+ getString(R.string.bg_age));
				}
				
				if (((Family) families.get(0)).getHeight() > 0) {
					heightText.setVisibility(View.VISIBLE);
					heightText.setText(Integer.toString(((Family) families.get(0)).getHeight())+ getString(R.string.fa_cm));
				}else{
					heightText.setVisibility(View.GONE);
				}
				if (((Family) families.get(0)).getWeight() > 0) {
					weightText.setVisibility(View.VISIBLE);
					weightText.setText(Float.toString(((Family) families.get(0)).getWeight())+ getString(R.string.fb_kg));
				}else{
					weightText.setVisibility(View.GONE);
				}
				
				if (avatarDrawables[0] != null) {
					avatarImage.setBackgroundDrawable(avatarDrawables[0]);
				} else {
					avatarImage.setBackgroundResource(R.drawable.avatar_male);
				}

				config.setFamily((Family) families.get(0));
				BreatheSettings.setUserModeSelect(appContext, 0);
				BreatheSettings.setFamilyId(appContext,
						((Family) families.get( 0))
								.getFamilyId());
			}
        }
	   	
	   Log.e("muk","loadview................SettingUtil.isGusetmode............"+AppState.isGuestMode);
		// AppState guest mode overrides the member just shown: mode 0, no role label, and the
		// guest view.
		if(AppState.isGuestMode){
			AppState.userModeSelect = 0;
			relationText.setVisibility(View.GONE);
			this.showGuestState();
			
		}
	   	Log.e("muk","loadview................SettingUtil.ischangeF............"+AppState.changeFlag);
		// Message code 12 goes through Config after every profile load, before the results are
		// restored.
		config.sendhistoryHandler(12);
		// Made visible here, then restoreDisplay decides what it finally shows; showResult hides
		// it again.
		resultLayout.setVisibility(View.VISIBLE);
		  // 显示数据
        this.restoreDisplay();
	} 
    
  

    /**
     * 血压计连接成功后，血压计上面的状态
     */
    final void startBleTest() {
    	Log.e("muk","startBleTest::SettingUtil:isGusetmode:"+AppState.isGuestMode);
    	Log.e("muk","startBleTest::MainActivity:isGusetmode:"+MainActivity.isGuestMode);
        // Both branches choose the same way: a first test in the first mode gets the live dial,
        // and anything else goes through showCustomState.
        if (!MainActivity.isGuestMode && !AppState.isGuestMode){
        	Log.e("muk","startBleTest::SharedPreferencesUtil.getIsFirstTest(context):"+BreatheSettings.getIsFirstTest(appContext));
        	Log.e("muk","startBleTest::mBoolean[0]:"+modeFlags[0]);
            if(BreatheSettings.getIsFirstTest(appContext)&&modeFlags[0]){
            	this.showMeasuringState();
            }else{
            	Log.e("muk","startBleTest::1:");
            	this.showCustomState();

            }

        } 
        /**游客模式*/
        else {
        	if(BreatheSettings.getIsFirstTest(appContext)&&modeFlags[0]){
				Log.e("muk","startBleTest::1:");
				Log.e("muk","startBleTest::3:");
				this.showMeasuringState();
           }else{
				Log.e("muk","startBleTest::4:");
				this.showCustomState();
           }
            	
        }
    }
    
    /**开始测量*/
    private void showMeasuringState() {
    	// Sets the running flag again, then shows the live dial at 0 with the stop text.
    	AppState.isMeasuring = true;
    	resultLayout.setVisibility(View.VISIBLE);

        idleImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        valueText.setVisibility(View.VISIBLE);
        valueText.setText("0");
                labelText1.setVisibility(View.VISIBLE);
    		 	labelText3.setVisibility(View.VISIBLE);
                actionButton.setText(getResources().getString(R.string.abp_stop));
    	
}
    
    /** 根据当前的界面显示状态，重置界面显示的内容 */
    private void showCustomState() {
        // The choice depends on which layout is showing: from the result list it switches to the
        // live dial, and from the dial it picks by mode. In both paths isMeasuring is set to true,
        // including when the second mode ends in the error state.
        if (resultListLayout.getVisibility() == View.VISIBLE) {
            AppState.isMeasuring = true;
        
        	resultLayout.setVisibility(View.VISIBLE);
			measureLayout.setVisibility(View.VISIBLE);
			resultListLayout.setVisibility(View.GONE);

			progressBar.setVisibility(View.VISIBLE);
			valueText.setVisibility(View.VISIBLE);
			valueText.setText("0");

			
				labelText1.setVisibility(View.VISIBLE);
				labelText3.setVisibility(View.VISIBLE);
				labelText2.setVisibility(View.GONE);
				actionButton.setText(getResources().getString(R.string.abp_stop));
			
			// With only the second mode selected the progress and value are hidden and the error
			// state replaces the dial.
			if(!modeFlags[0]&&modeFlags[1]){
            	valueText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            	showErrorState();
            	return;
            }
        }else{
        	Log.e("muk","setBltViewCustomState::1:");
            AppState.isMeasuring = true;
            
			resultLayout.setVisibility(View.VISIBLE);
        	Log.e("muk","setBltViewCustomState::2:");
			// The first mode shows the live dial at 0; the second goes straight to the error
			// state; if neither flag were set only the result container would change.
			if (modeFlags[0]) {
				Log.e("muk","setBltViewCustomState::3:");
				
				measureLayout.setVisibility(View.VISIBLE);
				resultListLayout.setVisibility(View.GONE);
				
				measuringImage.setVisibility(View.VISIBLE);
				idleImage.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				valueText.setVisibility(View.VISIBLE);
				valueText.setText("0");
				actionButton.setText(getResources().getString(R.string.abp_stop));
				labelText1.setVisibility(View.VISIBLE);
				labelText3.setVisibility(View.VISIBLE);
				
			} else if(modeFlags[1]){
				Log.e("muk","setBltViewCustomState::4:");
				showErrorState();
			}
        }
        
        
    }
    
    /**
     * Shows the cuff error with the retry row and hides the dial and the action button; the stop
     * button case is what brings them back.
     */
    private void showErrorState(){
    	labelText2.setVisibility(View.VISIBLE);
    	labelText2.setText(R.string.abp_busy_cuff_drift);
		labelText1.setVisibility(View.GONE);
		labelText3.setVisibility(View.GONE);
		
		retryLayout.setVisibility(View.VISIBLE);
		measureLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		actionButton.setVisibility(View.GONE);
    }

    
   
}
