/*
 * Rejects names that AppState.isValid refuses while the user types in the edit screen's name
 * field.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.text.Editable;
import android.text.TextWatcher;

import com.garberia.util.AppState;
import com.garberia.util.message.MessageUtils;

final class UpdateUserNameWatcher implements TextWatcher {
    final UpdateUserActivity activity;

    UpdateUserNameWatcher(UpdateUserActivity updateUserActivity) {
        this.activity = updateUserActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Reads the whole field rather than only the changed range.
        String name = this.activity.nameEdit.getText().toString();
        // Empty text is skipped, so clearing the field here re-enters onTextChanged with an empty
        // name and stops instead of looping.
        if (name.length() > 0 && !AppState.isValid(name)) {
            MessageUtils.show(this.activity.context, 2131427843);
            this.activity.nameEdit.setText("");
        }
    }
}
