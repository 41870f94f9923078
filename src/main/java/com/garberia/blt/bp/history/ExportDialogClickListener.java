/*
 * Handles the export dialog's button by branching on the fragment's chartType. For "PIC" it opens
 * TestActivity with the start and end date texts and the first user id. For "Excel" it builds the
 * export data and then sends the email one second later through DelayedExportRunnable. Any other
 * chartType does nothing, and the button index is not used.
 */
package com.garberia.blt.bp.history;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

final class ExportDialogClickListener implements DialogInterface.OnClickListener {
    final HistoricalRecordsFragment fragment;
    final int[] userIds;
    final EditText fileNameInput;

    ExportDialogClickListener(HistoricalRecordsFragment historicalRecordsFragment, int[] iArr, EditText editText) {
        fragment = historicalRecordsFragment;
        userIds = iArr;
        fileNameInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.chartType == "PIC") {
            Intent intent = new Intent(fragment.getActivity(), TestActivity.class);
            // The CharSequence cast selects the putExtra overload that stores the text as a
            // CharSequence extra.
            intent.putExtra("timeStart_data", (CharSequence) fragment.startDateText.getText());
            intent.putExtra("timeFinish_data", (CharSequence) fragment.endDateText.getText());
            Bundle bundle = new Bundle();
            bundle.putInt("user_ID", userIds[0]);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else if (fragment.chartType == "Excel") {
            fragment.exportData();
            // The Handler binds to the calling thread's looper, so sendEmail runs on this thread
            // 1000 ms after exportData returns.
            new Handler().postDelayed(new DelayedExportRunnable(this), 1000L);
        }
    }
}
