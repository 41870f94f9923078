/*
 * Turns numeric error codes into user-facing text from the app's string resources, so the text
 * follows the device's current locale. getErrorMessage is the entry point. It handles a few codes
 * in the 2000–5001 range itself and passes every other code to getGeneralErrorMessage. That method
 * covers a low block (0–31 and 93), the 108–110 block and a 10001–10024 block. The two sets of
 * codes do not overlap, so the order of lookup never changes the result, and codes neither method
 * lists come back as plain decimal digits. Both methods are static and keep no state.
 */
package com.garberia.util.network;

import com.garberia.blt.bp.R;
import android.content.Context;
import android.content.res.Resources;

public final class ErrorMessages {

    /**
     * Picks a resource string for codes 2000, 3000, 4004, 4005, 4006, 5000 and 5001; for example
     * 4004 gives the error_wrong_name_pwd text. Any other value, negative ones included, goes to
     * getGeneralErrorMessage, so callers can route every code through this method.
     */
    public static String getErrorMessage(Context context, int errorCode) {

        // Each case returns directly from context.getString, so no case falls through into the
        // next.
        switch (errorCode) {
            case 3000:
                return context.getString(R.string.error_locale_not_support);
            case 4004:
                return context.getString(R.string.error_wrong_name_pwd);
            case 4005:
                return context.getString(R.string.error_not_actived_user);
            case 4006:
                return context.getString(R.string.error_email_already_used);
            case 5000:
                return context.getString(R.string.error_email_not_exist);
            case 5001:
                return context.getString(R.string.error_need_rebind);
            case 2000:
                return context.getString(R.string.error_data_empty);
            // Delegating here is what makes the general codes resolve: getErrorMessage(context,
            // 109) reaches getGeneralErrorMessage and returns the error_bind_dvs_not_exist string.
            default:
                return getGeneralErrorMessage(context, errorCode);
        }
    }

    /**
     * Maps the general codes with one switch that assigns errorMessage and breaks, then returns it
     * at the end. It can be called directly, but it does not know the codes handled only by
     * getErrorMessage: called with 4004 it returns "4004" rather than the login text.
     */
    public static String getGeneralErrorMessage(Context context, int errorCode) {
        final String exceptionName = "unknown exception " + String.valueOf(errorCode);
        String errorMessage = exceptionName;
        switch (errorCode) {
            case 0:
                // context.getResources().getString reads the same resource table as the
                // context.getString calls in getErrorMessage, so both methods localise the same
                // way.
                errorMessage = context.getResources().getString(R.string.error_database_failed);
                break;
            case 1:
                errorMessage = context.getResources().getString(R.string.error_database_transaction_failed);
                break;
            case 2:
                errorMessage = context.getResources().getString(R.string.error_regist_email);
                break;
            case 3:
                errorMessage = context.getResources().getString(R.string.error_regist_mobile);
                break;
            case 4:
                errorMessage = context.getResources().getString(R.string.error_regist);
                break;
            case 5:
                errorMessage = context.getResources().getString(R.string.error_update_regist_mobile);
                break;
            case 6:
                errorMessage = context.getResources().getString(R.string.error_update_regist_nickname);
                break;
            case 7:
                errorMessage = context.getResources().getString(R.string.error_update_regist_password);
                break;
            case 8:
                errorMessage = context.getResources().getString(R.string.error_get_regist_mobile);
                break;
            case 9:
                errorMessage = context.getResources().getString(R.string.error_get_regist_password);
                break;
            case 10:
                errorMessage = context.getResources().getString(R.string.error_database_pool_initilization);
                break;
            case 11:
                errorMessage = context.getResources().getString(R.string.error_get_user_regist_email);
                break;
            case 12:
                errorMessage = context.getResources().getString(R.string.error_encoding);
                break;
            case 13:
                errorMessage = context.getResources().getString(R.string.error_change_email_if_exist);
                break;
            case 14:
                errorMessage = context.getResources().getString(R.string.error_change_email_if_used);
                break;
            // The numbering skips 15, so code 15 matches no case and ends in the default branch as
            // the text "15".
            case 16:
                errorMessage = context.getResources().getString(R.string.error_change_password);
                break;
            case 17:
                errorMessage = context.getResources().getString(R.string.error_regist_patient);
                break;
            case 18:
                errorMessage = context.getResources().getString(R.string.error_update_regist_patient);
                break;
            case 19:
                errorMessage = context.getResources().getString(R.string.error_update_all_patient);
                break;
            case 20:
                errorMessage = context.getResources().getString(R.string.error_update_regist_all);
                break;
            case 21:
                errorMessage = context.getResources().getString(R.string.error_update_regist_email);
                break;
            case 22:
                errorMessage = context.getResources().getString(R.string.error_update_account_state);
                break;
            case 23:
                errorMessage = context.getResources().getString(R.string.error_resend);
                break;
            case 24:
                errorMessage = context.getResources().getString(R.string.error_resend_email_timeout);
                break;
            case 25:
                errorMessage = context.getResources().getString(R.string.error_data_format);
                break;
            case 26:
                errorMessage = context.getResources().getString(R.string.error_userinfo_format);
                break;
            case 27:
                errorMessage = context.getResources().getString(R.string.error_xml_format);
                break;
            case 28:
                errorMessage = context.getResources().getString(R.string.error_saveorupdate_account);
                break;
            // 29 is also absent between 28 and 30 and comes back as "29".
            case 30:
                errorMessage = context.getResources().getString(R.string.error_get_public_key);
                break;
            case 31:
                errorMessage = context.getResources().getString(R.string.error_private_key);
                break;
            // 93 stands alone between the low block and the 108–110 block; 32–92 and 94–107 all
            // reach the default branch.
            case 93:
                errorMessage = context.getResources().getString(R.string.error_security_signature);
                break;
            case 108:
                errorMessage = context.getResources().getString(R.string.error_bind_dvs_already_used);
                break;
            case 109:
                errorMessage = context.getResources().getString(R.string.error_bind_dvs_not_exist);
                break;
            case 110:
                errorMessage = context.getResources().getString(R.string.error_bind_dvs_not_bind);
                break;
            // The high block starts at 10001; 10008 through 10013 have no case and, like anything
            // above 10024, come back as bare digits.
            case 10001:
                errorMessage = context.getResources().getString(R.string.error_param_loginname);
                break;
            case 10002:
                errorMessage = context.getResources().getString(R.string.error_param_userid);
                break;
            case 10003:
                errorMessage = context.getResources().getString(R.string.error_loginname_already_exist);
                break;
            case 10004:
                errorMessage = context.getResources().getString(R.string.error_loginname_not_exist);
                break;
            case 10005:
                errorMessage = context.getResources().getString(R.string.error_userid_db_null);
                break;
            case 10006:
                errorMessage = context.getResources().getString(R.string.error_param_email);
                break;
            case 10007:
                errorMessage = context.getResources().getString(R.string.error_param_mobile);
                break;
            case 10014:
                errorMessage = context.getResources().getString(R.string.error_save_trends);
                break;
            case 10015:
                errorMessage = context.getResources().getString(R.string.error_index);
                break;
            case 10016:
                errorMessage = context.getResources().getString(R.string.error_get_biosin_trands);
                break;
            case 10017:
                errorMessage = context.getResources().getString(R.string.error_get_biosin_trands_data);
                break;
            case 10018:
                errorMessage = context.getResources().getString(R.string.error_get_biosin_cycle);
                break;
            case 10019:
                errorMessage = context.getResources().getString(R.string.error_get_biosin);
                break;
            case 10020:
                errorMessage = context.getResources().getString(R.string.error_resload_table);
                break;
            case 10021:
                errorMessage = context.getResources().getString(R.string.error_resload_tabindex);
                break;
            case 10022:
                errorMessage = context.getResources().getString(R.string.error_bind_bioprinciple);
                break;
            case 10023:
                errorMessage = context.getResources().getString(R.string.error_get_all_resource_info);
                break;
            case 10024:
                errorMessage = context.getResources().getString(R.string.error_get_resource_table_from_mobile);
                break;
            // Unlisted codes become just their decimal form, for example 7777 gives "7777" and -1
            // gives "-1", so the caller still gets a non-empty string to show.
            default:
                errorMessage = "" + String.valueOf(errorCode);
                break;
        }
        // With a single return point, every branch, default included, must leave errorMessage set
        // before the switch ends.
        return errorMessage;
    }
}
