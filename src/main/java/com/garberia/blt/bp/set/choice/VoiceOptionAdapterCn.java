/*
 * Lists voice option names and shows a check on the row whose index
 * BreatheSettings.getVoiceIndexCn returns. The constructor seeds checked from that index, select
 * moves the mark to another row and redraws, and getView reads checked by row position.
 */
package com.garberia.blt.bp.set.choice;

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

public final class VoiceOptionAdapterCn extends BaseAdapter{
	private List checked = new ArrayList();
	private LayoutInflater inflater;
	private String[] items;
	
	public VoiceOptionAdapterCn(Context context, String[] items){
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		int position = BreatheSettings.getVoiceIndexCn(context);
		// The loop runs items.length + 1 times, so checked holds one more entry than there are
		// rows. A stored index outside 0 to items.length - 1 leaves every visible row unchecked.
		for(int i = 0; i <= this.items.length; i++){
			if(i == position) checked.add(true);
			else checked.add(false);
		}
	}
	
	/**
	 * Only the first items.length entries are rewritten; the extra entry keeps the value the
	 * constructor gave it.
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
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		return items[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		VoiceOptionHolderCn voh = null;
		
		if(convertView == null){
			voh = new VoiceOptionHolderCn();
			convertView = this.inflater.inflate(R.layout.choice_item, null);
			voh.title = (TextView) convertView.findViewById(R.id.title);
			voh.check = (ImageView) convertView.findViewById(R.id.checked);
			voh.divider = (TextView) convertView.findViewById(R.id.divide);
			convertView.setTag(voh);
		} else{
			voh = (VoiceOptionHolderCn) convertView.getTag();
		}
		voh.title.setText(this.items[position]);
		// The else below belongs to the inner if, so when checked is empty a recycled row keeps
		// its previous check visibility.
		if(this.checked.size()>0)
			if((Boolean) this.checked.get(position)) voh.check.setVisibility(View.VISIBLE);
			else voh.check.setVisibility(View.INVISIBLE);
		if(position == this.items.length - 1) voh.divider.setVisibility(View.INVISIBLE);
		else voh.divider.setVisibility(View.VISIBLE);
		return convertView;
	}
}
