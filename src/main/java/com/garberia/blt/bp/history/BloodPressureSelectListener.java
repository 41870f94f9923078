/*
 * Shows the details of a tapped blood pressure chart point in the activity's highCountView. It
 * reads the time from the activity's records list and the three readings from its parallel value
 * arrays, all at the selected point index. The pressure unit setting is read again on each
 * selection, so a changed unit shows on the next tap.
 */
package com.garberia.blt.bp.history;

import com.garberia.util.AppState;
import com.garberia.util.prefs.BreatheSettings;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PointValue;

final class BloodPressureSelectListener implements LineChartOnValueSelectListener {
    final TestActivity activity;

    private BloodPressureSelectListener(TestActivity testActivity) {
        activity = testActivity;
    }

    /**
     * The byte parameter is ignored; this constructor only delegates to the private one.
     */
    BloodPressureSelectListener(TestActivity testActivity, byte b) {
        this(testActivity);
    }

    @Override
    public final void onValueSelected(int lineIndex, int i, PointValue value) {
        if (BreatheSettings.getPressureUnit(activity.context).equals("mmHg")) {
            activity.highCountView.setText("Time:" + ((String[]) activity.records.get(i))[0].toString() + "  SYS:" + activity.systolicValues[i] + "  DIA:" + activity.diastolicValues[i] + "  HR:" + activity.pulseValues[i]);
        } else {
            // For other units, only the two pressures go through mmHgToKpa; pulse is shown as
            // stored.
            activity.highCountView.setText("Time:" + ((String[]) activity.records.get(i))[0].toString() + "  SYS:" + AppState.mmHgToKpa(activity.systolicValues[i]) + "  DIA:" + AppState.mmHgToKpa(activity.diastolicValues[i]) + "  HR:" + activity.pulseValues[i]);
        }
    }

    @Override
    public final void onValueDeselected() {
    }
}
