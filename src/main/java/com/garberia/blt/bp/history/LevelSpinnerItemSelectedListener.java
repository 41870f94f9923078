/*
 * Fills the start and end date fields when a range is chosen in the fragment's range spinner. The
 * selected text is compared with the localized strings for last week, last three weeks, last month
 * and last year; the end date is always today, and the start date is read from the past-date
 * fields the matching static helper is called to set. Text matching none of them changes nothing.
 */
package com.garberia.blt.bp.history;

import com.garberia.blt.bp.R;
import android.view.View;
import android.widget.AdapterView;

final class LevelSpinnerItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener
{
    final HistoricalRecordsFragment fragment;

    LevelSpinnerItemSelectedListener(HistoricalRecordsFragment recordsFragment)
    {
        fragment = recordsFragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        if (fragment.rangeSpinner.getSelectedItem().toString().equals(HistoricalRecordsFragment.context.getResources().getString(R.string.last_week)))
        {
            // todayMonth is zero-based, as DatePickerDialog also takes it, so 1 is added: month 0
            // shows as 1, with no zero padding.
            fragment.endDateText.setText((new StringBuilder(String.valueOf(fragment.todayYear))).append("-").append(fragment.todayMonth + 1).append("-").append(fragment.todayDay).toString());
            HistoricalRecordsFragment.setWeekAgo(fragment);
            // The prefix increment writes the one-based month back into weekAgoMonth, so
            // afterwards the field holds 1 to 12; a stored 4 becomes 5 and is shown as 5.
            fragment.startDateText.setText((new StringBuilder(String.valueOf(fragment.weekAgoYear))).append("-").append(++fragment.weekAgoMonth).append("-").append(fragment.weekAgoDay).toString());
        }
        else
        if (fragment.rangeSpinner.getSelectedItem().toString().equals(HistoricalRecordsFragment.context.getResources().getString(R.string.last_threeweek)))
        {
            fragment.endDateText.setText((new StringBuilder(String.valueOf(fragment.todayYear))).append("-").append(fragment.todayMonth + 1).append("-").append(fragment.todayDay).toString());
            // This branch reads the threeWeeksAgo fields after setThreeWeeksAgo.
            HistoricalRecordsFragment.setThreeWeeksAgo(fragment);
            // Same prefix increment: threeWeeksAgoMonth keeps the one-based value after this line.
            fragment.startDateText.setText((new StringBuilder(String.valueOf(fragment.threeWeeksAgoYear))).append("-").append(++fragment.threeWeeksAgoMonth).append("-").append(fragment.threeWeeksAgoDay).toString());
        }
        else
        if (fragment.rangeSpinner.getSelectedItem().toString().equals(HistoricalRecordsFragment.context.getResources().getString(R.string.last_month)))
        {
            fragment.endDateText.setText((new StringBuilder(String.valueOf(fragment.todayYear))).append("-").append(fragment.todayMonth + 1).append("-").append(fragment.todayDay).toString());
            HistoricalRecordsFragment.setMonthAgo(fragment);
            // monthAgoMonth is incremented in place, as in the other branches.
            fragment.startDateText.setText((new StringBuilder(String.valueOf(fragment.monthAgoYear))).append("-").append(++fragment.monthAgoMonth).append("-").append(fragment.monthAgoDay).toString());
        }
        else
        if (fragment.rangeSpinner.getSelectedItem().toString().equals(HistoricalRecordsFragment.context.getResources().getString(R.string.last_year)))
        {
            fragment.endDateText.setText((new StringBuilder(String.valueOf(fragment.todayYear))).append("-").append(fragment.todayMonth + 1).append("-").append(fragment.todayDay).toString());
            HistoricalRecordsFragment.setYearAgo(fragment);
            // yearAgoMonth is incremented in place, as in the other branches.
            fragment.startDateText.setText((new StringBuilder(String.valueOf(fragment.yearAgoYear))).append("-").append(++fragment.yearAgoMonth).append("-").append(fragment.yearAgoDay).toString());
        }
    }

    /**
     * With no selection the current dates are kept.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }
}
