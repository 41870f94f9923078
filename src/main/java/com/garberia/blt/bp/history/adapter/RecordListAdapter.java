/*
 * Supplies rows to a list view of blood pressure records, each item a String array of systolic,
 * diastolic, pulse and date-time. getView reuses a passed-in row and its RecordViewHolder, colours
 * each reading against fixed thresholds and converts both pressures to kPa when the unit setting
 * is not mmHg. It also alternates the row background by position. setItems and replaceItems both
 * swap the backing list and refresh the list.
 */
package com.garberia.blt.bp.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.blt.bp.R;
import com.garberia.util.AppState;
import com.garberia.util.prefs.BreatheSettings;

import java.util.List;

public final class RecordListAdapter extends BaseAdapter {
    /**
     * A raw List whose elements getView casts to String[]. It must not be null, since getCount
     * calls size on it.
     */
    private List items;
    private LayoutInflater inflater;
    private Context context;

    public RecordListAdapter(Context context, List list) {
        items = list;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Rebuilds a timestamp from fixed character positions: 0-3, 5-6, 8-9, and from 11 up to three
     * characters before the end. For a value shaped "YYYY-MM-DD hh:mm:ss" this drops the ":ss"
     * part. A string too short for these positions makes substring throw, and null is returned.
     */
    private static String formatDate(String dateTime) {
        try {
            return dateTime.substring(0, 4) + "-" + dateTime.substring(5, 7) + "-" + dateTime.substring(8, 10) + " " + dateTime.substring(11, dateTime.length() - 3);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void setItems(List list) {
        items = list;
        notifyDataSetChanged();
    }

    public final void replaceItems(List list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        RecordViewHolder recordViewHolder;
        // A null view means there is no row to recycle, so a new one is inflated and its four
        // TextViews are cached in a holder set as the tag. A recycled view returns its holder
        // through getTag.
        if (view == null) {
            recordViewHolder = new RecordViewHolder();
            view = inflater.inflate(R.layout.breathe_stat_item, null);
            recordViewHolder.timeView = (TextView) view.findViewById(R.id.stat_item_date);
            recordViewHolder.systolicView = (TextView) view.findViewById(R.id.stat_item_right_time);
            recordViewHolder.diastolicView = (TextView) view.findViewById(R.id.stat_item_middle_time);
            recordViewHolder.pulseView = (TextView) view.findViewById(R.id.stat_item_left_time);
            view.setTag(recordViewHolder);
        } else {
            recordViewHolder = (RecordViewHolder) view.getTag();
        }
        String[] values = (String[]) items.get(i);
        // These floats are used only for the colour thresholds; a non-numeric string throws
        // NumberFormatException here.
        float systolic = Float.parseFloat(values[0]);
        float diastolic = Float.parseFloat(values[1]);
        float pulse = Float.parseFloat(values[2]);
        // Colour values above, below or within the normal range
        if (systolic >= 140.0f) {
            recordViewHolder.systolicView.setTextColor(context.getResources().getColor(R.color.bp_final_red));
        } else if (systolic < 90.0f) {
            recordViewHolder.systolicView.setTextColor(context.getResources().getColor(R.color.bp_final_blue));
        } else {
            recordViewHolder.systolicView.setTextColor(context.getResources().getColor(R.color.bp_final_text_second_color));
        }
        // Diastolic uses 90 and 50 as bounds, so 90 is red and 49 is blue.
        if (diastolic >= 90.0f) {
            recordViewHolder.diastolicView.setTextColor(context.getResources().getColor(R.color.bp_final_red));
        } else if (diastolic < 50.0f) {
            recordViewHolder.diastolicView.setTextColor(context.getResources().getColor(R.color.bp_final_blue));
        } else {
            recordViewHolder.diastolicView.setTextColor(context.getResources().getColor(R.color.bp_final_text_second_color));
        }
        // Pulse at 100 or more is red, and below 60 is blue.
        if (pulse >= 100.0f) {
            recordViewHolder.pulseView.setTextColor(context.getResources().getColor(R.color.bp_final_red));
        } else if (pulse < 60.0f) {
            recordViewHolder.pulseView.setTextColor(context.getResources().getColor(R.color.bp_final_blue));
        } else {
            recordViewHolder.pulseView.setTextColor(context.getResources().getColor(R.color.bp_final_text_second_color));
        }
        recordViewHolder.timeView.setText(formatDate(values[3]));
        // Colours were chosen from the stored mmHg numbers above, so they are the same in both
        // units.
        if (BreatheSettings.getPressureUnit(context).equals("mmHg")) {
            recordViewHolder.systolicView.setText(values[0]);
            recordViewHolder.diastolicView.setText(values[1]);
            recordViewHolder.pulseView.setText(values[2]);
        } else {
            // This branch parses the pressures as ints, so it expects whole-number strings; pulse
            // is shown unconverted.
            int systolicMmHg = Integer.parseInt(values[0]);
            int diastolicMmHg = Integer.parseInt(values[1]);
            recordViewHolder.systolicView.setText("" + AppState.mmHgToKpa(systolicMmHg));
            recordViewHolder.diastolicView.setText("" + AppState.mmHgToKpa(diastolicMmHg));
            recordViewHolder.pulseView.setText(values[2]);
        }
        // Odd positions get the separator colour and even positions white, giving alternating row
        // backgrounds.
        if (i % 2 == 1) {
            view.setBackgroundColor(context.getResources().getColor(R.color.bp_final_seprate_color));
        } else if (i % 2 == 0) {
            view.setBackgroundColor(context.getResources().getColor(R.color.bp_final_white));
        }
        return view;
    }
}
