/*
 * Shows a plain list of title strings, one text view per row, with no selection state. Each row is
 * inflated once and then reused through a holder stored as the view's tag.
 */
package com.garberia.blt.bp.set.choice;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.blt.bp.R;

public final class TitleListAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private String[] items;
	
	public TitleListAdapter(Activity activity, String[] items){
		this.items = items;
		this.context = activity.getApplicationContext();
		this.inflater = LayoutInflater.from(this.context);
	}
	@Override
	public final int getCount() {
		return this.items.length;
	}

	@Override
	public final Object getItem(int position) {
		// Unlike the value adapter, this returns the item text itself.
		return this.items[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TitleListHolder tlh = null;
		
		// A recycled view already carries its holder as its tag, so findViewById runs only when a
		// row is first inflated.
		if(convertView == null){
			tlh = new TitleListHolder();
			convertView = this.inflater.inflate(R.layout.choice_title_list_item, null);
			tlh.title = (TextView) convertView.findViewById(R.id.title_time);
			convertView.setTag(tlh);
		} else{
			tlh = (TitleListHolder) convertView.getTag();
		}
		tlh.title.setText(this.items[position]);
		return convertView;
	}
}
