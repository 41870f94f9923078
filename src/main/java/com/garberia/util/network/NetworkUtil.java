/*
 * Checks connectivity through ConnectivityManager and, when offline, shows a prompt whose positive
 * button opens system settings via NetworkSettingsListener. checkNetwork returns at once without
 * waiting for the user's choice.
 */
package com.garberia.util.network;

import com.garberia.blt.bp.R;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
    /**
     * The context must be able to show a dialog, such as an Activity; the dialog appears only when
     * the result is false.
     */
    public static boolean checkNetwork(Context context) {
        boolean networkAvailable = isNetworkAvailable(context);
        if (!networkAvailable) {
            // Offer the user to open the network settings
            AlertDialog.Builder dialog = new AlertDialog.Builder(context).setMessage(R.string.prompt_turn_on_wireless_info);
            dialog.setPositiveButton(R.string.prompt_gotosetting, new NetworkSettingsListener(context))
                    .setNeutralButton(R.string.prompt_button_cancel, new DismissListener()).create();
            dialog.show();
        }
        return networkAvailable;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, for example in airplane
        // mode, and that case is reported as unavailable.
        NetworkInfo info = conMan.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        } else {
            return false;
        }
    }

}
