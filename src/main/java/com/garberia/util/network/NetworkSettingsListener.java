/*
 * Dialog button listener that opens a system settings screen through the stored context when
 * clicked, whichever dialog or button triggered it; NetworkUtil attaches it to the positive button
 * of its offline prompt.
 */
package com.garberia.util.network;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

final class NetworkSettingsListener implements DialogInterface.OnClickListener {
    final Context context;

    NetworkSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // Above API 10 (GINGERBREAD_MR1) the general settings screen opens; API 10 and below go
        // straight to wireless settings.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        }
        context.startActivity(intent);
    }
}
