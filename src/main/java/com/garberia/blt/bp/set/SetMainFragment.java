/*
 * Main settings page. Each row's click either switches the blood pressure unit, opens a sub-screen
 * (breathing, DM, about, FAQ or feedback), or asks before wiping all data. The unit label is built
 * as colored HTML and highlights the stored unit. It is rebuilt on create and on every resume, so
 * a unit changed on another screen is shown here too. The activity, appConfig and dialog fields
 * are package-private because ResetDataConfirmListener and DialogDismissListener read them.
 */
package com.garberia.blt.bp.set;

import com.garberia.blt.bp.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.util.config.Config;
import com.garberia.util.omeview.MessageDialogBuilder;
import com.garberia.util.prefs.BreatheSettings;
import com.umeng.fb.FeedbackAgent;

public class SetMainFragment
extends Fragment
implements View.OnClickListener
{
  /**
   * Set in onAttach, which runs before onCreateView, so updateUnitText can already use it there.
   */
  Activity activity;
  Config appConfig;
  private LinearLayout aboutLayout;
  private LinearLayout breathingLayout;
  private LinearLayout clearDataLayout;
  private TextView cnOnlyView;
  private LinearLayout dmLayout;
  /**
   * Holds the reset dialog that is shown; both of its button listeners dismiss it through this
   * field.
   */
  Dialog dialog;
  private LinearLayout faqLayout;
  private LinearLayout feedbackLayout;
  private LinearLayout measureLayout;
  private View rootView;
  private String unit;
  private TextView unitText;

  // Highlights the currently stored blood pressure unit
  private void updateUnitText()
  {
    // equals is called on the stored unit, so getBpUnit must return a non-null string.
    this.unit = BreatheSettings.getBpUnit(this.activity);
    StringBuffer buffer = new StringBuffer();
    String[] parts = new String[3];
    // The teal #2dc8c7 marks the active part: parts[2] for mmHg, and parts[0] for any other value.
    // The rest stay gray #b2b2b2.
    if (this.unit.equals("mmHg"))
    {
      parts[0] = ("<font font color=#b2b2b2>" + getResources().getString(2131427745) + " </font>");
      parts[1] = ("<font font color=#b2b2b2>" + getResources().getString(2131427743) + " </font>");
      parts[2] = ("<font font color=#2dc8c7>" + getResources().getString(2131427746) + " </font>");
    }
    else
    {
      parts[0] = ("<font font color=#2dc8c7>" + getResources().getString(2131427745) + " </font>");
      parts[1] = ("<font font color=#b2b2b2>" + getResources().getString(2131427743) + " </font>");
      parts[2] = ("<font font color=#b2b2b2>" + getResources().getString(2131427746) + " </font>");
    }
    int i = 0;
    while (i < 3)
    {
      buffer.append(parts[i]);
      i += 1;
    }
    this.unitText.setText(Html.fromHtml(buffer.toString()));
  }

  // Switches the stored blood pressure unit between mmHg and kPa
  private void switchUnit()
  {
    // Reads the current unit, stores the other one and highlights it. mmHg turns into kPa with
    // parts[0] teal; any other value turns into mmHg with parts[2] teal. The result matches what
    // updateUnitText builds for the new unit.
    this.unit = BreatheSettings.getBpUnit(this.activity);
    Log.e("lk", "...unit_tpt........." + this.unit);
    StringBuffer buffer = new StringBuffer();
    String[] parts = new String[3];
    if (this.unit.equals("mmHg"))
    {
      parts[0] = ("<font font color=#2dc8c7>" + getResources().getString(2131427745) + " </font>");
      parts[1] = ("<font font color=#b2b2b2>" + getResources().getString(2131427743) + " </font>");
      parts[2] = ("<font font color=#b2b2b2>" + getResources().getString(2131427746) + " </font>");
      BreatheSettings.setBpUnit(this.activity, "kPa");
    }
    else
    {
      parts[0] = ("<font font color=#b2b2b2>" + getResources().getString(2131427745) + " </font>");
      parts[1] = ("<font font color=#b2b2b2>" + getResources().getString(2131427743) + " </font>");
      parts[2] = ("<font font color=#2dc8c7>" + getResources().getString(2131427746) + " </font>");
      BreatheSettings.setBpUnit(this.activity, "mmHg");
    }
    int i = 0;
    while (i < 3)
    {
      buffer.append(parts[i]);
      i += 1;
    }
    this.unitText.setText(Html.fromHtml(buffer.toString()));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // rootView was inflated in onCreateView, which runs before this callback.
    TextView titleView = (TextView)this.rootView.findViewById(2131165651);
    titleView.setText(2131427767);
    titleView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    default:
      return;
    // Tapping the measure row and tapping the unit text (2131165716) behave the same. Both switch
    // the unit and then notify the measurement and history handlers held by appConfig.
    case 2131165560:
      switchUnit();
      this.appConfig.sendbPMeasurementHandler(402);
      this.appConfig.sendhistoryHandler(10016);
      return;
    case 2131165562:
      this.activity.startActivity(new Intent(this.activity, SetBreathingActivity.class));
      this.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
      return;
    case 2131165559:
      this.activity.startActivity(new Intent(this.activity, SetDMActivity.class));
      this.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
      return;
    case 2131165716:
      switchUnit();
      this.appConfig.sendbPMeasurementHandler(402);
      this.appConfig.sendhistoryHandler(10016);
      return;
    case 2131165558:
      this.activity.startActivity(new Intent(this.activity, SupportAboutActivity.class));
      this.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
      return;
    case 2131165567:
      new FeedbackAgent(this.activity).startFeedbackActivity();
      return;
    case 2131165568:
      String title = getResources().getString(2131427755);
      Intent intent = new Intent();
      intent.putExtra("title", title);
      intent.putExtra("from", 1);
      intent.setClass(this.activity, FAQandEvidenceActivity.class);
      this.activity.startActivity(intent);
      this.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
      return;
    // This case has no body and falls out of the switch into the dialog code below. It is the only
    // id that reaches it, because every other case, including default, returns first.
    case 2131165566:
    }
    MessageDialogBuilder builder = new MessageDialogBuilder(this.activity);
    builder.setMessage(getString(2131427741));
    // Only the positive button wipes data; the negative one just closes the dialog.
    builder.setPositiveButton(getString(2131427806), new ResetDataConfirmListener(this));
    builder.setNegativeButton(getString(2131427805), new DialogDismissListener(this));
    this.dialog = builder.create();
    this.dialog.show();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = inflater.inflate(2131296353, container, false);
    // Assumes the application object is a Config, otherwise this cast throws.
    this.appConfig = ((Config)getActivity().getApplicationContext());
    // unitText gets its listener and first render here, before the layout rows are looked up.
    this.unitText = ((TextView)this.rootView.findViewById(2131165716));
    this.unitText.setOnClickListener(this);
    updateUnitText();
    this.dmLayout = ((LinearLayout)this.rootView.findViewById(2131165559));
    this.breathingLayout = ((LinearLayout)this.rootView.findViewById(2131165562));
    this.clearDataLayout = ((LinearLayout)this.rootView.findViewById(2131165566));
    this.aboutLayout = ((LinearLayout)this.rootView.findViewById(2131165558));
    this.feedbackLayout = ((LinearLayout)this.rootView.findViewById(2131165567));
    this.faqLayout = ((LinearLayout)this.rootView.findViewById(2131165568));
    this.measureLayout = ((LinearLayout)this.rootView.findViewById(2131165560));
    this.cnOnlyView = ((TextView)this.rootView.findViewById(2131165557));
    this.measureLayout.setOnClickListener(this);
    this.clearDataLayout.setOnClickListener(this);
    this.dmLayout.setOnClickListener(this);
    this.breathingLayout.setOnClickListener(this);
    this.aboutLayout.setOnClickListener(this);
    this.feedbackLayout.setOnClickListener(this);
    this.faqLayout.setOnClickListener(this);
    return this.rootView;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    Log.e("muk", "setting 执行。。onResume");
    // The FAQ row and the view stored in cnOnlyView are shown only when the locale's country is
    // "CN"; otherwise they are GONE.
    if (getResources().getConfiguration().locale.getCountry().equals("CN"))
    {
      this.faqLayout.setVisibility(View.VISIBLE);
      this.cnOnlyView.setVisibility(View.VISIBLE);
      updateUnitText();
      return;
    }
    this.faqLayout.setVisibility(View.GONE);
    this.cnOnlyView.setVisibility(View.GONE);
    updateUnitText();
  }
}
