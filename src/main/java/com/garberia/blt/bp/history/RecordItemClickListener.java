/*
 * Handles a tap on a history row by showing the level popup for that record's date and time tag,
 * unless a long press holds the shared tap-mode counter or the tap completes a quick double tap.
 */
package com.garberia.blt.bp.history;

import android.util.Log;

import com.garberia.util.widget.OnListItemClickListener;

final class RecordItemClickListener implements OnListItemClickListener
{
    final HistoricalRecordsFragment fragment;

    RecordItemClickListener(HistoricalRecordsFragment recordsFragment)
    {
        fragment = recordsFragment;
    }

    @Override
    public final void onItemClick(int i)
    {
        // The counter is 0 when idle, 1 for taps and 2 for long presses; a tap is refused while it
        // is 2.
        if (HistoricalRecordsFragment.sessionCount == 0 || HistoricalRecordsFragment.sessionCount == 1)
        {
            HistoricalRecordsFragment.sessionCount = 1;
            fragment.previousTapTime = fragment.lastTapTime;
            fragment.lastTapTime = System.currentTimeMillis();
            // With the previous tap at 1000 ms and this one at 1200 ms, the 200 ms gap is under
            // 300, so this tap is swallowed and both times are cleared.
            if (fragment.lastTapTime - fragment.previousTapTime < 300L)
            {
                fragment.lastTapTime = 0L;
                fragment.previousTapTime = 0L;
                Log.e("test", "3333333");
            } else
            {
                // Columns 0 to 2 hold year, month and day as integer text and column 3 the time
                // tag.
                String recordData[] = (String[])fragment.cachedRecords.get(i);
                int year = Integer.parseInt(recordData[0]);
                int month = Integer.parseInt(recordData[1]);
                int day = Integer.parseInt(recordData[2]);
                String timeTag = recordData[3];
                HistoricalRecordsFragment.showLevelPopup(fragment, year, month, day, timeTag);
                return;
            }
        }
    }
}
