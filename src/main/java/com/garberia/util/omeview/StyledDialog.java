/*
 * A plain Dialog whose only change is its theme, the styled_custom_dialog style;
 * MessageDialogBuilder builds its dialogs on it.
 */
package com.garberia.util.omeview;

import com.garberia.blt.bp.R;
import android.app.Dialog;
import android.content.Context;

public final class StyledDialog extends Dialog {
	public StyledDialog(Context context) {
		super(context, R.style.styled_custom_dialog);
	}
}
