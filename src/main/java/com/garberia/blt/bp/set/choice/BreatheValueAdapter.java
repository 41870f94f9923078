/*
 * Shows a list of preset value strings for one breathing setting and puts a check icon on the row
 * that matches the stored value. The constructor reads the current setting from BreatheSettings,
 * formats it the way the items are written, and fills checked with one Boolean per item in item
 * order. select later moves the mark to a tapped row and redraws. getView reads checked by
 * position, so the two lists must stay the same length.
 */
package com.garberia.blt.bp.set.choice;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.util.prefs.BreatheSettings;

import java.util.ArrayList;
import java.util.List;

public final class BreatheValueAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private String[] items;
	/**
	 * Parallel to items: entry i is true when row i shows the check. Every item that matches is
	 * marked, so duplicate strings would all show the check.
	 */
	private List checked = new ArrayList();
	
	/**
	 * what picks the setting: each of 301 to 306 builds its own compare string, and any other
	 * value leaves checked empty. For 302 with a stored ratio of 2 the string is 1:2, so only the
	 * item reading exactly 1:2 is checked.
	 */
	public BreatheValueAdapter(Activity activity, String[] items, int what){
		this.items = items;
		this.context = activity.getApplicationContext();
		this.inflater = LayoutInflater.from(this.context);
		String compareValue = "";
		switch (what) {
		case 301://呼吸时长
			// Items are matched by exact text, so the number, one space and the scroll_minute
			// resource text must match how the items were written.
			compareValue = BreatheSettings.getBreatheMinutes(this.context) + " " + this.context.getResources().getString(R.string.scroll_minute);
			for(int i = 0; i < this.items.length; i++){
				if(compareValue.equals(this.items[i])) this.checked.add(true);
				else this.checked.add(false);
			}
			break;
		case 302://放松呼吸比例
			compareValue = "1:" + BreatheSettings.getRelaxRatio(this.context);
			for(int i = 0; i < this.items.length; i++){
				if(compareValue.equals(this.items[i])) this.checked.add(true);
				else this.checked.add(false);
			}
			break;
		case 303://放松吸气时长
			compareValue = BreatheSettings.getRelaxInhaleSeconds(this.context) + " " + this.context.getResources().getString(R.string.scroll_second);
			for(int i = 0; i < this.items.length; i++){
				if(compareValue.equals(this.items[i])) this.checked.add(true);
				else this.checked.add(false);
			}
			break;
		case 304://放松呼气时长
			compareValue = BreatheSettings.getRelaxExhaleSeconds(this.context) + " " + this.context.getResources().getString(R.string.scroll_second);
			for(int i = 0; i < this.items.length; i++){
				if(compareValue.equals(this.items[i])) this.checked.add(true);
				else this.checked.add(false);
			}
			break;
		case 305://训练呼吸时长
			compareValue = this.context.getResources().getString(R.string.five_minutes) + BreatheSettings.getTrainingMinutes(this.context) + this.context.getResources().getString(R.string.scroll_minute);
			// Row 0 is decided by the numeric check for 5 minutes rather than by text. The loop
			// below starts at 1, so checked still gets one entry per item.
			if(BreatheSettings.getTrainingMinutes(this.context) == 5) this.checked.add(true);
			else this.checked.add(false);
			for(int i = 1; i < this.items.length; i++){
				if(compareValue.equals(this.items[i]))this.checked.add(true);
				else this.checked.add(false);
			}
			break;
		case 306://提醒呼吸时长
			compareValue = BreatheSettings.getReminderTimes(this.context) + " " + this.context.getResources().getString(R.string.scroll_time);
			for(int i = 0; i < this.items.length; i++){
				if(compareValue.equals(this.items[i]))this.checked.add(true);
				else this.checked.add(false);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Clears every mark and sets only position; a position outside the items leaves no row
	 * checked. notifyDataSetChanged makes the list call getView again.
	 */
	public final void select(int position) {
		for(int i = 0; i < this.items.length; i++){
			if(i == position) checked.set(position, true); 
			else checked.set(i, false);
		}
		notifyDataSetChanged();
	}
	@Override
	public final int getCount() {
		return this.items.length;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the item text.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BreatheValueHolder bvh = null;
		if(convertView == null){
			bvh = new BreatheValueHolder();
			convertView = this.inflater.inflate(R.layout.choice_breathe_value_item, null);
			bvh.title = (TextView) convertView.findViewById(R.id.value_title);
			bvh.check = (ImageView) convertView.findViewById(R.id.value_checked);
			bvh.divider = (TextView) convertView.findViewById(R.id.value_divide);
			convertView.setTag(bvh);
		} else{
			bvh = (BreatheValueHolder) convertView.getTag();
		}
		bvh.title.setText(this.items[position]);
		if((Boolean) this.checked.get(position)) bvh.check.setVisibility(View.VISIBLE);
		else bvh.check.setVisibility(View.INVISIBLE);
		if(position == this.items.length - 1) bvh.divider.setVisibility(View.INVISIBLE);
		else bvh.divider.setVisibility(View.VISIBLE);
		return convertView;
	}
}
