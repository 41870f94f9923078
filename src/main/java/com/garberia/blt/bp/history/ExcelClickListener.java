/*
 * Switches the fragment's chart mode to Excel when its next arrow is clicked, swapping both arrow
 * images; a click from any other view changes nothing.
 */
package com.garberia.blt.bp.history;

import com.garberia.blt.bp.R;
import android.view.View;

final class ExcelClickListener implements android.view.View.OnClickListener
{

	final HistoricalRecordsFragment fragment;

	ExcelClickListener(HistoricalRecordsFragment recordsFragment)
	{
		super();
		fragment = recordsFragment;
	}

	@Override
	public final void onClick(View view)
	{
		if (view == fragment.nextArrow)
		{
			fragment.prevArrow.setImageDrawable(fragment.getResources().getDrawable(R.drawable.arrow_left2));
			fragment.nextArrow.setImageDrawable(fragment.getResources().getDrawable(R.drawable.arrow_right1));
			fragment.chartType = "Excel";
		}
	}
}
