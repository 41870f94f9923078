/*
 * Shows the tapped pie slice's label, percentage and count in the activity's totalView.
 */
package com.garberia.blt.bp.history;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.SliceValue;

final class PercentageSelectListener implements PieChartOnValueSelectListener {
    final TestActivity activity;

    private PercentageSelectListener(TestActivity testActivity) {
        activity = testActivity;
    }

    PercentageSelectListener(TestActivity testActivity, byte b) {
        this(testActivity);
    }

    @Override
    public final void onValueSelected(int i, SliceValue value) {
        // Slice index i picks both the label from iconResIds and the count from levelCounts. With
        // levelCounts[i]=3 and totalCount=12, 3/12*100 gives 25.0, printed by %10.2f as a
        // right-aligned "25.00" padded to ten characters. A zero totalCount gives NaN or Infinity
        // from the float division, not an exception.
        activity.totalView.setText("" + activity.getResources().getText(TestActivity.iconResIds[i]) + ":" + String.format("%10.2f", (float) ((float) activity.levelCounts[i] / activity.totalCount * 100.0)) + "%    " + activity.levelCounts[i] + "/" + activity.totalCount + " （Times/Total)");
    }

    @Override
    public final void onValueDeselected() {
    }
}
