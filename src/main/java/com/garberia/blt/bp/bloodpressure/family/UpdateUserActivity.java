/*
 * Edits one stored family member, chosen by the "position" extra. onCreate fills the rows from the
 * Family record and wires row clicks to wheel, date and avatar dialogs. Every text change
 * re-compares the shown values with the record, and save is enabled only when something differs
 * and all five fields are filled. Avatar images come back through onActivityResult, where they are
 * cropped and decoded into avatarBitmap. saveFamily reports its outcome as a Message to
 * ResultHandler, which updates Config and finishes the screen.
 */
package com.garberia.blt.bp.bloodpressure.family;

import com.garberia.blt.bp.R;
import android.app.Activity;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.blt.bp.bloodpressure.family.wheel.WheelPickerDialog;
import com.garberia.util.ActivityTitleBar;
import com.garberia.util.AppFlags;
import com.garberia.util.thread.ThreadPoolManager;
import com.garberia.util.config.Config;
import com.garberia.util.dao.FamilyDao;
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
import com.garberia.util.omeview.LoadingHelper;
import com.garberia.util.common.UserPrefs;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserActivity extends MyActivity implements TextWatcher,
        View.OnClickListener {
    private LinearLayout.LayoutParams layoutParams;
    private String maleLabel;
    private String femaleLabel;
    private TextView weightHint;
    private TextView heightHint;
    /**
     * Starting index passed to WheelPickerDialog. For height and weight it is also the option
     * index: height 165 maps to heightOptions[165] = "165", and weight 60.5 maps to
     * weightOptions[605] = "60.5".
     */
    private int wheelValue = 0;
    /**
     * Index into rowViews of the highlighted row, or -1 when none. onClick clears that highlight
     * before handling the next tap.
     */
    private int selectedRow = -1;

    /**
     * The application object cast to Config. It supplies the family list read in loadFamilyInfo
     * and is told of changes after a save.
     */
    Config config;
    // 头像
    private LinearLayout avatarLayout;
    private ImageView avatarView;
    Dialog avatarDialog;

    /**
     * Down-sampled avatar set by loadAvatar after a crop. It stays null until then.
     */
    Bitmap avatarBitmap = null;
    /**
     * File name under BreatheSettings.imageDir for the avatar. It starts as the stored avatar and
     * is replaced by AvatarPickClickListener before picking. onActivityResult crops from and saves
     * to this file.
     */
    String avatarName = "";
    /**
     * Indexed like fieldIds. Index 0 is never assigned because the name lives in nameEdit, so
     * every loop over this array skips 0.
     */
    TextView[] fieldViews = new TextView[5];
    private View[] rowViews = new View[5];
    /**
     * Gender labels, male at index 0 and female at 1, matching the wheelValue chosen in onClick.
     */
    private List genderOptions = new ArrayList();

    /**
     * Heights "0" to "400", so each value's index equals the value itself.
     */
    private List heightOptions = new ArrayList();

    /**
     * Weights "0.0" to "180.0" in steps of 0.1, so the index is the weight times 10.
     */
    private List weightOptions = new ArrayList();
    // 编辑用户名
    EditText nameEdit;
    private WheelPickerDialog wheelDialog;
    private InputMethodManager inputMethodManager;
    Family family;
    Context context;
    private static final String TAG = "muk";

    /**
     * fieldIds and rowIds are parallel arrays: the same index names a row and its value view.
     */
    private static final int[] fieldIds = {R.id.add_new_user_name_edittext,
            R.id.family_gender_textview, R.id.family_birthday_textview,
            R.id.family_height_textview, R.id.family_weight_textview};
    private static final int[] rowIds = {R.id.add_new_user_name_row,
            R.id.add_new_user_gender_row, R.id.add_new_user_birthday_row,
            R.id.add_new_user_height_row, R.id.add_new_user_weight_row};

    Button saveButton;
    /**
     * Date the birthday picker opens on. The month is 1-based here and shifted to 0-based only
     * when the dialog is built.
     */
    int birthYear = 0;
    int birthMonth = 0;
    int birthDay = 0;

    String oldAvatar;
    /**
     * Mirrors the save button's enabled state as last set by afterTextChanged or onActivityResult.
     */
    Boolean saveEnabled = false;
    private TextWatcher nameWatcher = new UpdateUserNameWatcher(this);
    int pendingCount = 0;
    /**
     * Created during activity construction on the main thread, so messages sent from background
     * work are handled there.
     */
    private Handler handler = new ResultHandler(this);

    /**
     * Returns true when the stored and shown strings are equal. afterTextChanged chains it over
     * every field. stored must be non-null, since equals is called on it.
     */
    private static Boolean infoUnchanged(String stored, String shown) {
        Boolean unchanged = true;
        if (stored.equals(shown)) {
            Log.e(TAG, "AllInfoChanged，，info，true，" + stored);
            Log.e(TAG, "AllInfoChanged，，shown，true，" + shown);
            unchanged = true;
        } else {
            Log.e(TAG, "AllInfoChanged，，info，false，" + stored);
            Log.e(TAG, "AllInfoChanged，，shown，false，" + shown);
            unchanged = false;
        }
        return unchanged;
    }

    private static String readText(TextView tv) {
        return tv.getText().toString();
    }

    /**
     * Highlights a row and remembers its index so the next onClick can clear the highlight.
     */
    private void selectRow(int k) {
        rowViews[k].setSelected(true);
        selectedRow = k;
    }

    /**
     * Wraps a result code and payload in a Message and hands it to ResultHandler, so it can be
     * called from worker threads. Nothing is sent if handler is null.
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
     * Decodes the file with a sample size fitted to a 73dp square, shows it as the avatar and
     * returns whether the file existed. If decoding throws, avatarBitmap keeps its earlier value
     * and that bitmap is shown.
     */
    private boolean loadAvatar(File f) {
        boolean r = f.exists();
        if (r) {
            int s = BitmapUtil.computeSampleSize(f.getPath(),
                    DensityUtil.dipToPx(this, 73.0F), DensityUtil.dipToPx(this, 73.0F));
            try {
                avatarBitmap = BitmapUtil.decodeFile(f.getPath(), s);
            } catch (Exception e) {
                e.printStackTrace();
            }
            avatarView.setBackgroundDrawable(new BitmapDrawable(avatarBitmap));
        }
        return r;
    }

    /**
     * Builds the avatar source dialog once, during initData. The camera button gets
     * UpdateUserPhotoClickListener and the picture button gets AvatarPickClickListener.
     */
    private Dialog createAvatarDialog() {
        MessageDialogBuilder builder = null;
        builder = new MessageDialogBuilder(this);
        builder.setMessage(context.getResources().getString(R.string.breathe_image));
        View dialogContainer = LayoutInflater.from(this).inflate(
                R.layout.add_user_image_dialog_container, null);
        Button camera = (Button) dialogContainer
                .findViewById(R.id.add_user_camera);
        camera.setOnClickListener(new UpdateUserPhotoClickListener(this));
        Button pic = (Button) dialogContainer.findViewById(R.id.add_user_pic);
        pic.setOnClickListener(new AvatarPickClickListener(this));
        builder.setCustomView(dialogContainer);
        builder.setIndicatorVisible(Boolean.FALSE);
        return builder.create();
    }

    /**
     * Fills every row from the family record at the intent's "position", which defaults to 0. This
     * activity is attached as text watcher only afterwards, so the initial setText calls do not
     * run afterTextChanged. The same position indexes the avatar drawables built from the same
     * list.
     */
    private void loadFamilyInfo() {
        Intent intent = getIntent();
        int p = intent.getIntExtra("position", 0);
        family = (Family) config.getFamilys().get(p);

        avatarName = family.getAvatar();
        BitmapDrawable[] drawables = AppFlags.getAvatarDrawables(context,
                config.getFamilys());
        if (drawables[p] != null) {
            avatarView.setBackgroundDrawable(drawables[p]);
        } else {
            avatarView.setBackgroundResource(R.drawable.user_img_default);
        }

        nameEdit.setText(family.getName());
        String gender = null;
        if (family.getGender() == 1) {
            gender = maleLabel;
        } else {
            gender = femaleLabel;
        }
        fieldViews[1].setText(gender);
        // An empty birthday leaves the field blank with a hint. That keeps checkRequiredFields
        // false until a date is chosen.
        if (family.getBirthday().length() > 0) {
            fieldViews[2].setText(family.getBirthday());
        } else {
            fieldViews[2].setHint(getResources().getString(
                    R.string.setting_input));
        }

        // A negative height or weight counts as unset: the unit hint stays hidden and a default
        // hint is shown instead.
        if (family.getHeight() >= 0) {
            heightHint.setVisibility(View.VISIBLE);
            fieldViews[3].setText("" + family.getHeight());
        } else {
            fieldViews[3].setHint(getResources().getString(
                    R.string.Qint_Default));
        }

        if (family.getWeight() >= 0f) {
            weightHint.setVisibility(View.VISIBLE);
            fieldViews[4].setText("" + family.getWeight());
        } else {
            fieldViews[4].setHint(getResources().getString(
                    R.string.Qint_Default));
        }

        nameEdit.addTextChangedListener(this);
        // Index 0 is skipped because fieldViews[0] is null; nameEdit got this watcher on the line
        // above.
        for (int i = 0; i < rowViews.length; i++) {
            if (i == 0)
                continue;
            fieldViews[i].addTextChangedListener(this);
        }
    }

    // Shows a progress dialog and saves the family member in the background
    static void startSaving(UpdateUserActivity activity) {
        LoadingHelper.show(activity, 2131427802);
        ThreadPoolManager.execute(new UpdateUserUploadPhotoTask(activity));
    }

    /**
     * Checks the name, then fields 1 to 4 in order. The first empty one greys out and disables the
     * save button and returns false. Only when all five are filled does the button turn green and
     * enabled.
     */
    final boolean checkRequiredFields() {
        String t = null;
        if ((nameEdit.getText().toString() == null || nameEdit.getText().toString().length() == 0)) {
            saveButton.setTextColor(Color.GRAY);
            saveButton.setEnabled(false);
            t = "isNullByTv......用户名...";
            Log.e(TAG, t);
            return false;
        }
        if ((readText(fieldViews[1]) == null || readText(fieldViews[1]).length() == 0)) {
            saveButton.setTextColor(Color.GRAY);
            saveButton.setEnabled(false);
            t = "isNullByTv......t1...";
            Log.e(TAG, t);
            return false;
        }

        if ((readText(fieldViews[2]) == null || readText(fieldViews[2]).length() == 0)) {
            saveButton.setTextColor(Color.GRAY);
            saveButton.setEnabled(false);
            t = "isNullByTv......t2...";
            Log.e(TAG, t);
            return false;
        }
        if ((readText(fieldViews[3]) == null || readText(fieldViews[3]).length() == 0)) {
            saveButton.setTextColor(Color.GRAY);
            saveButton.setEnabled(false);
            t = "isNullByTv......t3...";
            Log.e(TAG, t);
            return false;
        }
        if ((readText(fieldViews[4]) == null || readText(fieldViews[4]).length() == 0)) {
            saveButton.setTextColor(Color.GRAY);
            saveButton.setEnabled(false);
            t = "isNullByTv......t4...";
            Log.e(TAG, t);
            return false;
        }
        Log.e(TAG, "isNullByTv......都没有...");
        saveButton.setTextColor(getResources().getColor(R.color.font_green));
        saveButton.setEnabled(true);
        return true;
    }

    // Sends the edited family member to the server and stores it locally on success
    static void saveFamily(UpdateUserActivity activity) throws JSONException {
        HashMap map = new HashMap();
        map.put("memberId", UserPrefs.getMemberId(activity.context));
        map.put("clientKey", UserPrefs.getClientKey(activity.context));
        Map info = new HashMap();
        info.put("name", activity.family.getName());
        info.put("avatar", activity.family.getAvatar());
        info.put("height", activity.family.getHeight());
        info.put("gender", activity.family.getGender());
        info.put("birthday", activity.family.getBirthday());
        info.put("weight", activity.family.getWeight());
        map.put("infoJson", new JSONObject(info).toString());
        map.put("familyId", activity.family.getFamilyId());
        // A null reply is reported as code 1111110 with an empty message. A reply that is not
        // valid JSON throws JSONException to the caller.
        String result = SoapClient.callWebService("SetFamily", map);
        int what;
        Object obj;
        if (result != null) {
            JSONObject object = new JSONObject(result);
            // ret 0 means success. The record is written to the local database and Config is told
            // before code 0 reaches ResultHandler, which then finishes the screen.
            if (object.getInt("ret") == 0) {
                new FamilyDao(activity.context);
                FamilyDao.update(activity.family);
                activity.config.changeFamily2();
                what = 0;
                obj = R.string.amend_succeed;
            } else {
                // Otherwise the server's err_code becomes the message code, which ResultHandler
                // turns into a toast for the codes it knows.
                what = object.getInt("err_code");
                obj = object.getString("msg");
            }
        } else {
            what = 1111110;
            obj = "";
        }
        activity.sendMessage(what, obj);
    }

    @Override
    protected final void initData() {
        super.initData();
        context = this;
        femaleLabel = context.getResources().getString(R.string.family_female);
        maleLabel = context.getResources().getString(R.string.family_male);
        this.inputMethodManager = ((InputMethodManager) getApplicationContext()
                .getSystemService("input_method"));
        avatarDialog = createAvatarDialog();
        this.genderOptions.add(getResources().getString(
                R.string.family_male));
        this.genderOptions.add(getResources().getString(
                R.string.family_female));
        // Builds 1801 weight labels: i = 605 gives 605 / 10f = 60.5, so the label is "60.5".
        for (int i = 0; i <= 1800; ++i)
            this.weightOptions.add(Float.toString(i / 10f));
        for (int i = 0; i <= 400; ++i)
            this.heightOptions.add(String.valueOf(i));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Gender is compared as a label, so the stored 1 or 0 is turned into the male or female
        // string first.
        int resId = family.getGender() == 1 ? R.string.family_male
                : R.string.family_female;
        String gender = getResources().getString(resId);
        Boolean info_all_changed = !(infoUnchanged(family.getName(),
                nameEdit.getText().toString())
                && infoUnchanged(family.getBirthday(), fieldViews[2].getText()
                .toString())
                && infoUnchanged("" + family.getHeight(), fieldViews[3].getText()
                .toString())
                && infoUnchanged("" + family.getWeight(), fieldViews[4].getText()
                .toString()) && infoUnchanged(String.valueOf(gender),
                fieldViews[1].getText().toString()));
        if (info_all_changed) {
            Log.e(TAG, "AllInfoChanged，，true，，-----------");
        } else {
            Log.e(TAG, "AllInfoChanged，，false，，-----------");
        }
        if (info_all_changed) {
            if (checkRequiredFields()) {
                saveEnabled = true;
                saveButton.setEnabled(true);
                saveButton.setTextColor(getResources().getColor(
                        R.color.font_green));
            } else {
                saveEnabled = false;
                saveButton.setEnabled(false);
                saveButton.setTextColor(Color.GRAY);

            }
        } else {
            saveEnabled = false;
            saveButton.setEnabled(false);
            Log.e(TAG, "setSaveButtonColor2，，，，3--false--------");
            saveButton.setTextColor(Color.GRAY);
        }
    }

    @Override
    protected final void initView() {
        super.initView();
        weightHint = (TextView) findViewById(R.id.add_new_user_weight_hint);
        heightHint = (TextView) findViewById(R.id.add_new_user_height_hint);

        layoutParams = new LinearLayout.LayoutParams(-1, -2);
        avatarLayout = (LinearLayout) findViewById(R.id.add_new_user_avatar_row);
        avatarView = (ImageView) findViewById(R.id.add_new_user_avatar_imageview);
        saveButton = ActivityTitleBar.createSaveButton(this,
                R.string.button_save);

        avatarLayout.setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.add_new_user_name_edittext);
        nameEdit.addTextChangedListener(nameWatcher);
        // Every row gets this activity as click listener. fieldViews[0] is left null because the
        // name row's value is held in nameEdit.
        for (int i = 0; i < rowViews.length; ++i) {
            if (i != 0)
                fieldViews[i] = (TextView) findViewById(fieldIds[i]);
            rowViews[i] = findViewById(rowIds[i]);
            rowViews[i].setOnClickListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {
    }

    @Override
    protected final void loadData() {
        super.loadData();
        loadFamilyInfo();
    }

    @Override
    protected final void initTitleBar() {
        super.initTitleBar();
        ActivityTitleBar.setTitle(this, R.string.amend_family_info);
        ActivityTitleBar.getBackButton(this).setOnClickListener(
                new UpdateUserCloseListener(this));
        saveButton.setTextColor(Color.GRAY);
        saveButton.setOnClickListener(new UpdateUserSaveListener(this));
    }

    @Override
    public void finish() {
        if (getCurrentFocus() != null)
            this.inputMethodManager.hideSoftInputFromWindow(this
                    .getCurrentFocus().getWindowToken(), 2);
        super.finish();
        overridePendingTransition(R.anim.finish_enter, R.anim.finish_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = BreatheSettings.getResultUri(resultCode, data);
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case Activity.RESULT_CANCELED:
                        break;
                    case Activity.RESULT_OK:
                        saveEnabled = checkRequiredFields();
                        // The crop is skipped when avatarName is empty according to
                        // ImagePickerHelper.isEmpty.
                        if (!ImagePickerHelper.isEmpty(avatarName)) {
                            uri = Uri.fromFile(new File(BreatheSettings.imageDir,
                                    avatarName));
                            BitmapUtil.startCrop(uri, this);
                        }
                        break;
                }
                break;
            case 1:
                if (uri != null) {
                    saveEnabled = checkRequiredFields();
                    String path = BreatheSettings.getPath(uri, this);
                    File imageFile = new File(path);
                    String[] allowedExt = {"jpg", "png", "gif", "tif", "bmp",
                            "jpeg"};
                    if (FileTypeChecker.hasExtension(allowedExt, imageFile))
                        BitmapUtil.startCrop(Uri.fromFile(imageFile), this);
                    else
                        ImagePickerHelper.showInvalidFormat(this);
                }
                break;
            case 2:
                // The extras carry the crop result; without them nothing is saved and the avatar
                // is unchanged.
                if ((data != null) && (data.getExtras() != null)) {
                    int q = ImageQualityHelper.getQuality(this);
                    File avatarFile = new File(BreatheSettings.imageDir, avatarName);
                    try {
                        // The size is measured in whole KB on the file about to be overwritten. A
                        // 600 KB file gives 600 > 512 and multiplies the quality by 10, while
                        // exactly 512 KB does not.
                        if (avatarFile.length() / 1024L > 512L)
                            q *= 10;
                        BitmapUtil.saveCropResult(data, q, avatarFile.getPath());
                        loadAvatar(avatarFile);
                    } catch (FileNotFoundException e) {

                        Toast.makeText(this,
                                getString(R.string.avatar_save_failed), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (selectedRow != -1)
            rowViews[selectedRow].setSelected(false);
        switch (view.getId()) {
            // 点击头像
            case R.id.add_new_user_avatar_row:
                avatarDialog.show();
                break;
            // 点击姓名
            case R.id.add_new_user_name_row:
                nameEdit.requestFocus();
                break;
            // 点击性别
            case R.id.add_new_user_gender_row:
                selectRow(1);
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                // The wheel starts on male (0) when the field shows the male label, otherwise on
                // female (1).
                wheelValue = fieldViews[1].getText().toString()
                        .equals(maleLabel) ? 0 : 1;
                inputMethodManager.hideSoftInputFromWindow(rowViews[3]
                        .getWindowToken(), 0);
                wheelDialog = new WheelPickerDialog(this, fieldViews[1],
                        this.genderOptions, wheelValue);
                break;
            // 点击生日
            case R.id.add_new_user_birthday_row:
                selectRow(2);
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                // An empty record birthday or the "0001-01-01" placeholder defaults the picker to
                // 1 January 1980.
                if (family.getBirthday() == null
                        || family.getBirthday().equals("")
                        || family.getBirthday().equals("0001-01-01")) {
                    birthYear = 1980;
                    birthMonth = 1;
                    birthDay = 1;
                }
                // Shown text other than the placeholder wins over the default and must be
                // "y-m-d". Both "1990-1-5" and "1990-01-05" parse.
                if (fieldViews[2].getText().length() > 0
                        && !fieldViews[2].getText().toString().equals("0001-01-01")) {
                    String[] temp = fieldViews[2].getText().toString()
                            .split("-");
                    birthYear = Integer.parseInt(temp[0]);
                    birthMonth = Integer.parseInt(temp[1]);
                    birthDay = Integer.parseInt(temp[2]);
                }
                // DatePickerDialog months are 0-based, hence birthMonth - 1: "1990-3-5" opens on
                // month index 2.
                NoFutureDatePickerDialog dpDialog = new NoFutureDatePickerDialog(this,
                        new UpdateUserDateSetListener(this), birthYear,
                        birthMonth - 1, birthDay);
                dpDialog.setOnCancelListener(new UpdateUserDateCancelListener(
                        this));
                dpDialog.show();
                break;
            // 点击身高
            case R.id.add_new_user_height_row:
                selectRow(3);
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                // An empty height opens the wheel at index 165, which is "165". Otherwise the
                // shown integer is its own index.
                String h = fieldViews[3].getText().toString();
                if (h.length() > 0) {
                    wheelValue = Integer.valueOf(h);
                } else {
                    wheelValue = 165;
                }
                this.inputMethodManager.hideSoftInputFromWindow(rowViews[3]
                        .getWindowToken(), 0);
                wheelDialog = new WheelPickerDialog(this, fieldViews[3],
                        this.heightOptions, wheelValue, this.heightHint);
                break;

            // 点击体重
            case R.id.add_new_user_weight_row:
                selectRow(4);
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                // Weight text is scaled by 10 to get an index, so "60.5" gives 605. An empty field
                // opens at 600, which is "60.0".
                String w = fieldViews[4].getText().toString();
                if (w.length() > 0) {
                    wheelValue = (int) (Float.valueOf(w) * 10);
                } else {
                    wheelValue = 600;
                }
                this.inputMethodManager.hideSoftInputFromWindow(rowViews[4]
                        .getWindowToken(), 0);
                wheelDialog = new WheelPickerDialog(this, fieldViews[4],
                        this.weightOptions, wheelValue, this.weightHint);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_user_activity_v2);
        config = ((Config) getApplicationContext());
        initData();
        initView();
        loadData();
        initTitleBar();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
    }
}
