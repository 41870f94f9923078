/*
 * Drives the pull-to-refresh of the family list. The background step does no work; onPostExecute,
 * on the UI thread, disables the list, asks the main handler for message 12 when the network is up
 * or shows a toast otherwise, and after three seconds hands control to FamilyMainReloadRunnable.
 */
package com.garberia.blt.bp.bloodpressure.family;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.garberia.util.network.NetworkUtil;
import com.garberia.util.message.MessageSender;

@SuppressLint({"NewApi"})
final class FamilyMainLoadTask extends AsyncTask<Void, Void, String[]> {
    final FamilyMainActivity activity;

    private FamilyMainLoadTask(FamilyMainActivity familyMainActivity) {
        this.activity = familyMainActivity;
    }

    FamilyMainLoadTask(FamilyMainActivity familyMainActivity, byte b) {
        this(familyMainActivity);
    }

    @Override
    protected final void onPostExecute(String[] strArr) {
        // Disabling the list blocks taps until the reload runnable turns it back on.
        this.activity.familyList.setEnabled(false);
        if (NetworkUtil.isNetworkAvailable(this.activity.context)) {
            MessageSender.send(12, this.activity.appConfig.getMainHandler(), null);
        } else {
            Toast.makeText(this.activity.context, 2131427505, 800).show();
        }
        // Re-enable the list and reload it once the request had time to finish
        new Handler().postDelayed(new FamilyMainReloadRunnable(this), 3000L);
        super.onPostExecute(strArr);
    }

    @Override
    protected final String[] doInBackground(Void... voids) {
        return null;
    }
}
