/*
 * Collects a new family member's name, gender, birthday, height, weight and avatar, then saves the
 * member. Each text change re-checks whether all five fields are filled, and the save button turns
 * colored or gray to match. Row clicks open wheel or date pickers that write back into the row's
 * text view. The avatar goes through onActivityResult request codes 0, 1 and 2 before it is
 * cropped, saved and shown. Saving shows a loading dialog and runs PhotoUploadRunnable on a thread
 * pool. requestAddFamily calls the AddFamily web service, stores the member locally on success,
 * and posts the outcome to AddUserHandler through sendMessage.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.blt.bp.R;
import com.garberia.blt.bp.bloodpressure.family.wheel.WheelPickerDialog;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.thread.ThreadPoolManager;
import com.garberia.util.date.DateUtils;
import com.garberia.util.user.SessionUtil;
import com.garberia.util.common.UserPrefs;
import com.garberia.util.config.Config;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.omeview.LoadingHelper;
import com.garberia.util.entity.Family;
import com.garberia.util.image.BitmapUtil;
import com.garberia.util.image.BreatheSettings;
import com.garberia.util.image.DensityUtil;
import com.garberia.util.image.FileTypeChecker;
import com.garberia.util.image.ImagePickerHelper;
import com.garberia.util.image.ImageQualityHelper;
import com.garberia.util.myactivity.MyActivity;
import com.garberia.util.network.SoapClient;
import com.garberia.util.omeview.MessageDialogBuilder;
import com.garberia.util.omeview.NoFutureDatePickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * add user activity
 *
 */
public class AddUserActivity extends MyActivity implements TextWatcher,
		View.OnClickListener {
	// Variable -------------------------------
	private WheelPickerDialog wheelPicker;
	// Object -------------------------------
	Context context;
	/**
	 * The Application object, cast in onCreate; after a successful add, its member id, client key
	 * and user name are written to UserPrefs.
	 */
	Config config;
	private Handler handler;
	/**
	 * The member being built; requestAddFamily reads its six fields and, on success, sets its
	 * family id, member id and dates.
	 */
	Family family;
	Dialog avatarDialog;
	// TextView View -------------------------------
	private TextView heightUnitView;
	private TextView weightUnitView;
	/**
	 * Created by ActivityTitleBar in initView; its text color shows whether the form is complete.
	 */
	private Button saveButton;
	// ImageView View -------------------------------
	private ImageView avatarView;
	// EditText View -------------------------------
	EditText nameEdit;
	private LinearLayout.LayoutParams layoutParams;
	// Layout View -------------------------------
	private LinearLayout avatarLayout;
	private InputMethodManager inputMethodManager;
	private String genderSecondLabel;
	private String genderFirstLabel;
	/**
	 * Start index handed to WheelPickerDialog. For gender it is 0 or 1; for height the index
	 * equals the value, since option i is "i"; for weight it is tenths, since option i is i/10.
	 */
	private int pickerValue = 0;
	// String -------------------------------
	String avatarFileName = "";// 保存头像的文件名
	/**
	 * Index 0 is never filled, because initView skips it; the name is always read through nameEdit
	 * instead, so only indices 1 to 4 are used here.
	 */
	TextView[] fieldViews = new TextView[5];
	private List genderOptions = new ArrayList();
	private List heightOptions = new ArrayList();
	private List weightOptions = new ArrayList();
	// Bitmap -------------------------------
	Bitmap avatarBitmap = null;
	// Private int -------------------------------
	private int selectedIndex = -1;// 选中的文字的index
	/**
	 * textIds and rowIds are parallel to fieldViews and fieldRows: 0 name, 1 gender, 2 birthday, 3
	 * height, 4 weight.
	 */
	private int[] textIds = new int[] { R.id.name_edit, R.id.gender_view,
			R.id.birthday_view, R.id.height_view, R.id.weight_view };
	private int[] rowIds = new int[] { R.id.name_row, R.id.gender_row,
			R.id.birthday_row, R.id.height_row, R.id.weight_row };
	View[] fieldRows = new View[5];
	// Private Boolean -------------------------------
	private Boolean saveEnabled = false;
	// TextWatcher -------------------------------
	private TextWatcher nameWatcher = new NameTextWatcher(this);

	// ==========================================================
	// 自定义方法
	// ==========================================================
	// ----------------------------------------------------------
	// AddUserActivity

	/**
	 * 获取TextView内容
	 */
	private static String getTextString(TextView textView) {
		String text = null;
		text = textView.getText().toString();
		return text;
	}

	/**
	 * Remembers the index so that the next onClick can clear this row's selected state.
	 */
	private void selectField(int index) {
		fieldRows[index].setSelected(true);
		this.selectedIndex = index;
	}

	/**
	 * Called from requestAddFamily on a worker thread; if the handler has not been created yet,
	 * because onCreate has not finished, the message is dropped.
	 */
	final void sendMessage(int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	/**
	 * Checks that every field is filled in; otherwise shows a hint and shakes
	 * the first empty row.
	 */
	static boolean checkInput(AddUserActivity activity) {
		// Checks the fields in form order and stops at the first empty one. For example, with a
		// name but no gender, it shows the gender hint, shakes the gender row and returns false.
		View emptyRow;
		if (activity.nameEdit.getText().toString() == null
				|| activity.nameEdit.getText().toString().length() == 0) {
			activity.showToast(R.string.family_input_name);
			emptyRow = activity.fieldRows[0];
		} else if (getTextString(activity.fieldViews[1]) == null
				|| getTextString(activity.fieldViews[1]).length() == 0) {
			activity.showToast(R.string.family_input_gender);
			emptyRow = activity.fieldRows[1];
		} else if (getTextString(activity.fieldViews[2]) == null
				|| getTextString(activity.fieldViews[2]).length() == 0) {
			activity.showToast(R.string.family_input_birthday);
			emptyRow = activity.fieldRows[2];
		} else if (getTextString(activity.fieldViews[3]) == null
				|| getTextString(activity.fieldViews[3]).length() == 0) {
			activity.showToast(R.string.family_input_height);
			emptyRow = activity.fieldRows[3];
		} else if (getTextString(activity.fieldViews[4]) == null
				|| getTextString(activity.fieldViews[4]).length() == 0) {
			activity.showToast(R.string.family_input_weight);
			emptyRow = activity.fieldRows[4];
		} else {
			return true;
		}
		emptyRow.startAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.shake));
		return false;
	}

	/**
	 * The sample size targets a 73dp square. If decoding throws, avatarBitmap keeps its previous
	 * value, which is null at first, and that value is still set as the background. The return
	 * value tells whether the file existed.
	 */
	private boolean loadAvatar(File avatar) {
		boolean exists = avatar.exists();
		if (exists) {
			int sampleSize = BitmapUtil.computeSampleSize(avatar.getPath(), DensityUtil.dipToPx(this, 73.0f), DensityUtil.dipToPx(this, 73.0f));
			try {
				avatarBitmap = BitmapUtil.decodeFile(avatar.getPath(), sampleSize);
			} catch (Exception e) {
				e.printStackTrace();
			}
			avatarView.setBackgroundDrawable(new BitmapDrawable(avatarBitmap));
		}
		return exists;
	}

	final void showToast(int textId) {
		Toast.makeText(this, textId, 1000).show();
	}

	static String createAvatarFileName() {
		// Prefixes "family_" to an id from SessionUtil.generateId.
		return "family_" + SessionUtil.generateId();
	}

	/**
	 * 显示等待对话框并在后台提交家庭成员
	 */
	static void saveFamily(AddUserActivity activity) {
		// The loading dialog is shown first on the UI thread, and the network work then runs on
		// the pool.
		LoadingHelper.show(activity, R.string.family_saving);
		ThreadPoolManager.execute(new PhotoUploadRunnable(activity));
	}

	/**
	 * Builds the avatar source dialog; its two buttons get PhotoNameClickListener and
	 * AddUserPhotoClickListener.
	 */
	private Dialog createAvatarDialog() {
		MessageDialogBuilder builder = new MessageDialogBuilder(this);
		String mes = context.getResources().getString(R.string.add_user_title_text1);
		builder.setMessage(mes);
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_image_picker, null);
		((Button) view.findViewById(R.id.dialog_picker_button1)).setOnClickListener(
				new PhotoNameClickListener(this));
		((Button) view.findViewById(R.id.dialog_picker_button2)).setOnClickListener(
				new AddUserPhotoClickListener(this));
		builder.setCustomView(view);
		builder.setIndicatorVisible(false);
		Dialog dialog = builder.create();
		return dialog;
	}

	/**
	 * Sends the new family member to the server, stores it locally on
	 * success and reports the result to the handler.
	 */
	static void requestAddFamily(AddUserActivity activity) throws JSONException {
		// Credentials come from UserPrefs; the six member fields travel as one JSON string under
		// infoJson, next to familyId. A JSONException while parsing the reply propagates to the
		// caller, and in that case no message is sent.
		HashMap params = new HashMap();
		params.put("memberId", UserPrefs.getMemberId(activity.context));
		params.put("clientKey", UserPrefs.getClientKey(activity.context));
		Map info = new HashMap();
		info.put("name", activity.family.getName());
		info.put("avatar", activity.family.getAvatar());
		info.put("height", activity.family.getHeight());
		info.put("gender", activity.family.getGender());
		info.put("birthday", activity.family.getBirthday());
		info.put("weight", activity.family.getWeight());
		params.put("infoJson", new JSONObject(info).toString());
		params.put("familyId", activity.family.getFamilyId());
		String result = SoapClient.callWebService("AddFamily", params);
		int what;
		Object obj;
		// Three outcomes: ret 0 stores the new family_id, saves the member with FamilyDao and
		// reports what 0; any other ret reports err_code and msg; a null reply reports 1111110
		// with empty text.
		if (result != null) {
			JSONObject json = new JSONObject(result);
			if (json.getInt("ret") == 0) {
				int familyId = json.getJSONObject("data").getInt("family_id");
				activity.family.setFamilyId(familyId);
				activity.family.setMemberId(activity.config.getMemberId());
				UserPrefs.saveClientKey(activity.context, activity.config.getClientKey());
				UserPrefs.saveMemberId(activity.context, activity.config.getMemberId());
				UserPrefs.saveUserName(activity.context, activity.config.getUserName());
				activity.family.setCreatedDate(DateUtils.getCurrentTime());
				activity.family.setUpdatedDate(DateUtils.getCurrentTime());
				new FamilyDao(activity.context);
				FamilyDao.save(activity.family);
				what = 0;
				obj = R.string.family_add_success;
			} else {
				what = json.getInt("err_code");
				obj = json.getString("msg");
			}
		} else {
			// 没有返回结果
			what = 1111110;
			obj = "";
		}
		activity.sendMessage(what, obj);
	}

	// ----------------------------------------------------------
	// TextWatcher
	public void afterTextChanged(Editable s) {
		// Every text change in a watched field re-checks completeness.
		updateSaveButton();
	}

	public final void updateSaveButton() {
		if (isInputComplete()) {
			saveEnabled = true;
			saveButton
					.setTextColor(getResources().getColor(R.color.title_button_enabled));
		} else {
			saveEnabled = false;
			saveButton.setTextColor(Color.GRAY);
		}
	}

	/**
	 * Runs the same five emptiness checks as checkInput, but with no toast or animation.
	 */
	private boolean isInputComplete() {
		return !(nameEdit.getText().toString() == null || nameEdit.getText()
				.toString().length() == 0)
				&& !(getTextString(fieldViews[1]) == null || getTextString(
						fieldViews[1]).length() == 0)
				&& !(getTextString(fieldViews[2]) == null || getTextString(
						fieldViews[2]).length() == 0)
				&& !(getTextString(fieldViews[3]) == null || getTextString(
						fieldViews[3]).length() == 0)
				&& !(getTextString(fieldViews[4]) == null || getTextString(
						fieldViews[4]).length() == 0);
	}

	/**
	 * Required by TextWatcher; only afterTextChanged is used.
	 */
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	// ----------------------------------------------------------
	// MyActivity
	@Override
	protected final void initData() {
		super.initData();
		// Must be set before createAvatarDialog, which reads context.getResources().
		context = this;
		this.genderFirstLabel = context.getResources().getString(
				R.string.family_gender_male);
		this.genderSecondLabel = context.getResources().getString(
				R.string.family_gender_female);
		// 获取系统的输入法服务
		inputMethodManager = (InputMethodManager) getApplicationContext()
				.getSystemService(INPUT_METHOD_SERVICE);
		// 初始化数据 -------------------------------
		avatarDialog = createAvatarDialog();
		genderOptions.add(this.getResources().getString(
				R.string.family_gender_male));
		genderOptions.add(this.getResources().getString(
				R.string.family_gender_female));
		// 1801 weight options from "0.0" to "180.0" in steps of 0.1, so index 600 is "60.0".
		for (int i = 0; i <= 1800; i++) {
			weightOptions.add(Float.toString(i / 10.0f));
		}
		// 401 height options, "0" to "400", where each index equals its value.
		for (int i = 0; i <= 400; i++) {
			heightOptions.add(String.valueOf(i));
		}
	}

	@Override
	protected final void initView() {
		super.initView();
		// View -------------------------------
		weightUnitView = (TextView) findViewById(R.id.weight_unit_view);
		heightUnitView = (TextView) findViewById(R.id.height_unit_view);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		avatarLayout = (LinearLayout) findViewById(R.id.avatar_layout);
		avatarView = (ImageView) findViewById(R.id.avatar_view);
		// The save button is created here, which is why onCreate calls initTitleBar only after
		// initView.
		saveButton = ActivityTitleBar.createSaveButton(this, R.string.save);
		avatarLayout.setOnClickListener(this);
		// 初始化EditView
		nameEdit = (EditText) findViewById(R.id.name_edit);
		nameEdit.addTextChangedListener(nameWatcher);
		// Every row gets this click listener, but only rows 1 to 4 have their text view looked up
		// and watched.
		int i = 0;
		while (i < fieldRows.length) {
			if (i != 0) {
				fieldViews[i] = (TextView) findViewById(textIds[i]);
				fieldViews[i].addTextChangedListener(this);
			}
			fieldRows[i] = this.findViewById(rowIds[i]);
			fieldRows[i].setOnClickListener(this);
			++i;
		}
	}

	@Override
	protected final void loadData() {
		super.loadData();
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		// An "add" extra of 0, or no extra at all, picks the close string; any other value picks
		// cancel. The chosen string is then set as the title.
		int buttonTextId = getIntent().getIntExtra("add", 0) == 0 ? R.string.close
				: R.string.cancel;
		ActivityTitleBar.setTitle(this, buttonTextId);
		ActivityTitleBar.getBackButton(this).setOnClickListener(
				new FinishClickListener(this));
		// Starts gray because the form starts empty.
		saveButton.setTextColor(Color.GRAY);
		saveButton.setOnClickListener(new SaveClickListener(this));
	}

	@Override
	public void finish() {
		// Hides the soft keyboard for the focused view before finishing, then plays the slide-out
		// animation.
		if (getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		super.finish();
		overridePendingTransition(R.anim.bring_in,
				R.anim.slide_out_to_right);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Uri mImageCaptureUri = BreatheSettings.getResultUri(resultCode, data);
		switch (requestCode) {
		case 0: // 照相机返回
			switch (resultCode) {
			case RESULT_OK:
				updateSaveButton();
				// The camera result is cropped only when a file name has been set for it under
				// BreatheSettings.imageDir.
				if (!ImagePickerHelper.isEmpty(avatarFileName)) {
					BitmapUtil.startCrop(Uri.fromFile(new File(BreatheSettings.imageDir, avatarFileName)), this);// RESULT_OK
				}
				break;
			case RESULT_CANCELED: // 点击取消按钮
				break;
			}
			break;
		case 1: // 打开图库返回
			if (mImageCaptureUri != null) {
				updateSaveButton();
				String fPath = BreatheSettings.getPath(mImageCaptureUri, this);
				File sourceFile = new File(fPath);
				// Only these extensions go on to cropping; any other file shows the invalid format
				// message.
				String extensions[] = { "jpg", "png", "gif", "tif", "bmp", "jpeg" };
				if (FileTypeChecker.hasExtension(extensions, sourceFile)) {
					Uri imageUri = Uri.fromFile(sourceFile);
					BitmapUtil.startCrop(imageUri, this);
				} else {
					//如果不是图片，则显示提示信息
					ImagePickerHelper.showInvalidFormat(this);
				}
			}
			break;
		case 2: // 从图库返回到裁剪图片
			if (data != null && data.getExtras() != null) {
				int quality = ImageQualityHelper.getQuality(this);
				File newFile = new File(BreatheSettings.imageDir, avatarFileName);
				// Size in KB. Above 512 KB, the quality is multiplied by 10; for example, a 600 KB
				// file with quality q saves with 10q. A missing file has length 0 and keeps q.
				long length = newFile.length() / 1024;
				if (length > 512)
					quality = quality * 10;
				try {
					BitmapUtil.saveCropResult(data, quality, newFile.getPath());
					loadAvatar(newFile);
				} catch (FileNotFoundException e) {
					Toast.makeText(this, getString(R.string.breathe_busy),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	public void onClick(View v) {
		// Clears the previously highlighted row before a new row is selected.
		if (selectedIndex != -1) {
			fieldRows[selectedIndex].setSelected(false);
		}
		switch (v.getId()) {
		default:
			break;
		case R.id.gender_row:
			selectField(1);
			if (wheelPicker != null) {
				wheelPicker.dismiss();
			}
			String gender = fieldViews[1].getText().toString();
			// Text equal to the first gender label picks index 0; anything else, including empty
			// text, picks 1.
			pickerValue = gender.equals(this.genderFirstLabel) ? 0 : 1;
			inputMethodManager.hideSoftInputFromWindow(fieldRows[3]
					.getWindowToken(), 0);
			wheelPicker = new WheelPickerDialog(this, fieldViews[1],
					genderOptions, pickerValue);
			break;
		case R.id.birthday_row:
			selectField(2);
			if (wheelPicker != null) {
				wheelPicker.dismiss();
			}
			NoFutureDatePickerDialog dateDialog;
			int year;
			int month;
			int day;
			// Starts at 1980-01-01 when no birthday is shown or it is "0001-01-01". Otherwise
			// it parses the shown text as year-month-day.
			if (fieldViews[2].getText() == null
					|| fieldViews[2].getText().toString().equals("")
					|| fieldViews[2].getText().toString().equals("0001-01-01")) {
				year = 1980;
				month = 1;
				day = 1;
			} else {
				// For example, "1990-05-20" gives 1990, 5 and 20.
				String birDate[] = fieldViews[2].getText().toString()
						.split("-");
				year = Integer.parseInt(birDate[0]);
				month = Integer.parseInt(birDate[1]);
				day = Integer.parseInt(birDate[2]);
			}
			// Android date pickers count months from 0, so month - 1 is passed here, while the
			// cancel listener gets the 1-based month.
			dateDialog = new NoFutureDatePickerDialog(this,
					new BirthdaySetListener(this), year, month - 1, day);
			dateDialog
					.setOnCancelListener(new BirthdayCancelListener(this, year,
							month, day));
			dateDialog.show();
			break;
		case R.id.height_row:
			selectField(3);
			if (wheelPicker != null) {
				wheelPicker.dismiss();
			}
			String heightStr = fieldViews[3].getText().toString();
			// Empty text starts the wheel at index 165, that is "165"; otherwise the shown number
			// is used as the index.
			if (heightStr.equals("")) {
				pickerValue = 165;
			} else {
				pickerValue = Integer.valueOf(heightStr);
			}
			inputMethodManager.hideSoftInputFromWindow(fieldRows[3]
					.getWindowToken(), 0);
			wheelPicker = new WheelPickerDialog(this, fieldViews[3],
					heightOptions, pickerValue, heightUnitView);
			break;
		case R.id.weight_row:
			selectField(4);
			if (wheelPicker != null) {
				wheelPicker.dismiss();
			}
			String weightStr = fieldViews[4].getText().toString();
			// Empty text starts at index 600, that is "60.0"; otherwise the text times 10 is the
			// index, so "62.5" gives 625.
			if (weightStr.equals("")) {
				pickerValue = 600;
			} else {
				pickerValue = (int) (Float.valueOf(weightStr) * 10);
			}
			inputMethodManager.hideSoftInputFromWindow(fieldRows[4]
					.getWindowToken(), 0);
			wheelPicker = new WheelPickerDialog(this, fieldViews[4],
					weightOptions, pickerValue, weightUnitView);
			break;
		case R.id.avatar_layout:
			avatarDialog.show();
			break;
		case R.id.name_row:
			// The name is typed directly, so this row only focuses its EditText.
			nameEdit.requestFocus();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_user);
		config = (Config) getApplicationContext();
		family = new Family();
		initData();
		initView();
		loadData();
		// The handler is created only after the views exist; any sendMessage call before this
		// point is dropped.
		this.handler = new AddUserHandler(this);
		initTitleBar();
	}

}
