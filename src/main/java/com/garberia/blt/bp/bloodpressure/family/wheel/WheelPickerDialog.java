/*
 * Builds a NumberPicker and an OK button in code and shows itself from the constructor, so
 * creating one is enough to open it. The option list must hold Strings: they are copied into a
 * String array for the wheel and cast back on OK.
 */
package com.garberia.blt.bp.bloodpressure.family.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garberia.blt.bp.R;

import java.util.List;

/**
 * A wheel of options that shows itself at the given option; OK puts the picked option into the
 * target text and shows the unit beside it.
 */
public class WheelPickerDialog extends Dialog {
	/**
	 * Passes no unit view, so OK only sets the target text.
	 */
	public WheelPickerDialog(Context context, TextView target, List options, int index) {
		this(context, target, options, index, null);
	}

	public WheelPickerDialog(Context context, final TextView target, final List options, int index, final TextView unitView) {
		super(context);
		final NumberPicker wheel = new NumberPicker(context);
		wheel.setDisplayedValues((String[]) options.toArray(new String[0]));
		wheel.setMinValue(0);
		wheel.setMaxValue(options.size() - 1);
		// Clamps the start index into range: with 5 options, 7 starts at 4 and -2 starts at 0.
		wheel.setValue(Math.max(0, Math.min(index, options.size() - 1)));
		Button ok = new Button(context);
		ok.setText(R.string.ok);
		ok.setOnClickListener(v -> {
			// The wheel's value is an index, read at click time, so the text is the option the
			// wheel stopped on.
			target.setText((String) options.get(wheel.getValue()));
			if (unitView != null)
				unitView.setVisibility(View.VISIBLE);
			dismiss();
		});
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(wheel);
		layout.addView(ok);
		setContentView(layout);
		show();
	}
}
