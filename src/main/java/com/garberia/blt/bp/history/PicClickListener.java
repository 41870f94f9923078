/*
 * Switches the fragment to picture chart mode on any click; only a click on the previous arrow
 * also swaps the two arrow images.
 */
package com.garberia.blt.bp.history;

import com.garberia.blt.bp.R;
import android.view.View;

final class PicClickListener implements android.view.View.OnClickListener
{
	final HistoricalRecordsFragment fragment;

	PicClickListener(HistoricalRecordsFragment recordsFragment)
	{
		fragment = recordsFragment;
	}

	@Override
	public final void onClick(View view)
	{
		if (view == fragment.prevArrow)
		{
			fragment.prevArrow.setImageDrawable(fragment.getResources().getDrawable(R.drawable.arrow_left1));
			fragment.nextArrow.setImageDrawable(fragment.getResources().getDrawable(R.drawable.arrow_right2));
		}
		fragment.chartType = "PIC";
	}
}
