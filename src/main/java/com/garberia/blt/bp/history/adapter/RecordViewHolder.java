/*
 * Caches the four TextViews of one record row, so RecordListAdapter looks them up only once per
 * inflated view.
 */
package com.garberia.blt.bp.history.adapter;

import android.widget.TextView;

final class RecordViewHolder {
    TextView timeView;
    TextView systolicView;
    TextView diastolicView;
    TextView pulseView;
}
