/*
 * Watches AddUserActivity's name field. Each edit is checked with AppState.isValid, and rejected
 * text is cleared with a warning. After every change the save button state is refreshed.
 */
package com.garberia.blt.bp.bloodpressure.family;

import com.garberia.blt.bp.R;
import android.text.Editable;
import android.text.TextWatcher;

import com.garberia.util.AppState;
import com.garberia.util.message.MessageUtils;

final class NameTextWatcher implements TextWatcher {
  final AddUserActivity activity;

  NameTextWatcher(AddUserActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void afterTextChanged(Editable s) {
    this.activity.updateSaveButton();
  }
  
  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    String name = this.activity.nameEdit.getText().toString();
    // Empty text skips the check, so clearing the field re-enters this watcher without showing the
    // warning again.
    if (name.length() > 0 && !AppState.isValid(name)) {
      MessageUtils.show(this.activity.context, R.string.forbid_input);
      this.activity.nameEdit.setText("");
    } 
  }
}
