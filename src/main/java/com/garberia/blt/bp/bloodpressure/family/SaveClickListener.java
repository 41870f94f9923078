/*
 * Saves a new family member from AddUserActivity. Once checkInput passes, it copies the form into
 * activity.family. It then calls saveFamily when a network is available and otherwise shows a
 * network toast.
 */
package com.garberia.blt.bp.bloodpressure.family;

import com.garberia.blt.bp.R;
import android.view.View;

import com.garberia.util.network.NetworkUtil;

final class SaveClickListener implements View.OnClickListener {
  final AddUserActivity activity;

  SaveClickListener(AddUserActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    if (AddUserActivity.checkInput(this.activity)) {
      this.activity.family.setBirthday(this.activity.fieldViews[2].getText().toString());
      this.activity.family.setName(this.activity.nameEdit.getText().toString());
      // Gender is 1 when the field shows the male label and 0 for anything else. Height and weight
      // are parsed the same way in both branches.
      if (this.activity.fieldViews[1].getText().toString().equals(this.activity.getResources().getString(R.string.family_male))) {
        this.activity.family.setGender(1);
        // Height must be an integer string and weight a float string, for example "170" and
        // "72.5". Any other text throws NumberFormatException out of onClick.
        this.activity.family.setHeight(Integer.valueOf(this.activity.fieldViews[3].getText().toString()).intValue());
        this.activity.family.setWeight(Float.valueOf(this.activity.fieldViews[4].getText().toString()).floatValue());
        if (NetworkUtil.isNetworkAvailable(this.activity.context)) {
          AddUserActivity.saveFamily(this.activity);
          return;
        } 
      } else {
        this.activity.family.setGender(0);
        this.activity.family.setHeight(Integer.valueOf(this.activity.fieldViews[3].getText().toString()).intValue());
        this.activity.family.setWeight(Float.valueOf(this.activity.fieldViews[4].getText().toString()).floatValue());
        if (NetworkUtil.isNetworkAvailable(this.activity.context)) {
          AddUserActivity.saveFamily(this.activity);
          return;
        } 
      } 
      // Reached only when the network check failed in either branch. An invalid form returns
      // earlier without any message from here.
      this.activity.showToast(R.string.networkExeption);
    } 
  }
}
