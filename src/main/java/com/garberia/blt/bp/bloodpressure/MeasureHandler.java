/*
 * Turns integer message codes into updates of a BPMeasurementFragment's views and of shared static
 * state. Every message is dropped while fragment.hostActivity is null. Code 1000001, sent by
 * MeasureTimerTask, redraws the connection area from the static BluetoothLeService.BTState. Codes
 * 10017 and 0 end a measurement using a String result in msg.obj. Codes 302, 306 and 307 post
 * delayed Runnables through fragment.handler, and those Runnables reach back into this handler's
 * fragment. The branches read and write AppState flags such as isTest, isNowTestBp, dataCount,
 * lampState and deviceValue, which other code also uses.
 */
package com.garberia.blt.bp.bloodpressure;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garberia.blt.bp.MainActivity;
import com.garberia.util.AppState;
import com.garberia.util.ble.BluetoothLeService;
import com.garberia.util.prefs.BreatheSettings;
import com.garberia.util.omeview.LoadingHelper;
import com.garberia.util.date.DateUtils;

/**
 * 测量页面的消息处理器，处理蓝牙连接状态、测量结果和同步相关消息
 */
final class MeasureHandler extends Handler {
   /**
    * The fragment whose views and fields every branch changes; the delayed tasks reach it through
    * this field.
    */
   final BPMeasurementFragment fragment;

   MeasureHandler(final BPMeasurementFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      // This guard keeps messages that arrive after hostActivity is cleared from touching any
      // view.
      if (fragment.hostActivity == null) {
         return;
      }
      int whatCode = msg.what;
      // Codes 9 and 20 are ignored before any other check.
      if (whatCode == 9 || whatCode == 20) {
         return;
      }
      // Code 12 does the same refresh as 305, without the log line.
      if (whatCode == 12) {
         fragment.refreshFamilyView();
         return;
      }

      // 测量结束
      if (whatCode == 10017) {
         // The measurement is over, so any loading dialog is cancelled whatever the result was.
         if (fragment.loadingDialog != null) {
            fragment.loadingDialog.cancel();
         }
         // msg.obj must be a non-null String. "0" means success, and anything else is passed to
         // showNoticeDialog and the no-data state is shown.
         String errMsg = (String) msg.obj;
         Log.e("gdtest", errMsg + "msg.what...2...." + errMsg);
         // Both test flags are cleared before the result check, so a failed measurement also
         // leaves test mode.
         AppState.isTest = false;
         AppState.isNowTestBp = false;
         if (!errMsg.equals("0")) {
            fragment.showNoticeDialog(fragment.appContext, errMsg);
            fragment.showNoDataState();
            return;
         }
         // When modeFlags[1] is set, a successful result changes no views at all.
         if (!fragment.modeFlags[1]) {
            fragment.hasMeasured = true;
            fragment.applyViewState();
            // Unlike case 0, success shows the full display only when both guest flags are false.
            // A device error or either guest flag clears hasMeasured again and shows the guest
            // state.
            if (!BluetoothLeService.iserror) {
               if (!AppState.isGuestMode && !MainActivity.isGuestMode) {
                  fragment.restoreDisplay();
                  return;
               }
               fragment.hasMeasured = false;
               fragment.showGuestState();
               return;
            }
            fragment.hasMeasured = false;
            fragment.showGuestState();
         }
         return;
      }

      // 刷新蓝牙连接状态显示
      if (whatCode == 1000001) {
         // A BTState outside 1 to 5 only makes the footer visible.
         fragment.footerLayout.setVisibility(View.VISIBLE);
         // Only states 1 and 3 show the progress indicator, and only state 2 marks the device
         // ready and clickable.
         switch (BluetoothLeService.BTState) {
            // State 1 is not ready. When isDisconnect is set, the status texts are left as they
            // were and only the lamp, the flags and the data view are reset.
            case 1: {
               fragment.deviceReady = false;
               fragment.deviceLayout.setClickable(false);
               fragment.lampImage2.setVisibility(View.GONE);
               if (!BluetoothLeService.isDisconnect) {
                  // With the adapter off, only statusText1 is shown, holding a resource string,
                  // and the progress indicator is hidden.
                  if (!fragment.bluetoothAdapter.isEnabled()) {
                     fragment.statusText1.setText(fragment.getResources().getString(2131427495));
                     fragment.syncProgress.setVisibility(View.INVISIBLE);
                     fragment.bgImage1.setVisibility(View.INVISIBLE);
                     fragment.statusText2.setVisibility(View.GONE);
                     fragment.statusText1.setVisibility(View.VISIBLE);
                  } else {
                     fragment.statusText1.setText(fragment.getString(2131427543));
                     fragment.syncProgress.setVisibility(View.VISIBLE);
                     fragment.bgImage1.setVisibility(View.INVISIBLE);
                     fragment.statusText2.setVisibility(View.VISIBLE);
                     fragment.statusText1.setVisibility(View.GONE);
                     // needReconnect acts as a one-shot flag. It is cleared before onReconnected,
                     // so the callback runs once each time the flag is set.
                     if (AppState.needReconnect) {
                        Log.e("oksa", "-------------------------------1----BluetoothLeService.BTState..\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u72b6\u6001\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u4fa5\u618b\u62f7..\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7.---------------------------------------------------------------");
                        AppState.needReconnect = false;
                        fragment.callback.onReconnected();
                     }
                  }
               }
               fragment.lampImage1.setBackgroundDrawable(null);
               AppState.isTest = false;
               fragment.hasMeasured = false;
               // Cases 1, 3 and 4 share this tail. With no stored data the no-data state is shown;
               // otherwise applyViewState runs.
               if (AppState.dataCount == 0) {
                  fragment.showNoDataState();
                  break;
               } else {
                  fragment.applyViewState();
               }
               break;
            }
            // State 2 shows the footer only when connectingDevice equals one of the three listed
            // names. Because the constant is on the left of equals, a null name simply hides the
            // footer.
            case 2: {
               // 特定型号设备显示底部栏
               if ("BLT_WBP".equals(BluetoothLeService.connectingDevice) ||
                         "GSH-BP822".equals(BluetoothLeService.connectingDevice) ||
                         "AL_WBP".equals(BluetoothLeService.connectingDevice)) {
                  fragment.footerLayout.setVisibility(View.VISIBLE);
               } else {
                  fragment.footerLayout.setVisibility(View.GONE);
               }
               fragment.deviceReady = true;
               fragment.deviceLayout.setClickable(true);
               fragment.lampImage2.setVisibility(View.VISIBLE);
               fragment.statusText1.setText(fragment.getString(2131427542));
               fragment.bgImage1.setBackgroundResource(2131099807);
               fragment.syncProgress.setVisibility(View.INVISIBLE);
               fragment.bgImage1.setVisibility(View.VISIBLE);
               fragment.statusText2.setVisibility(View.GONE);
               fragment.statusText1.setVisibility(View.VISIBLE);
               // lampState 0, 1 and 2 each pick their own drawable; any other value, including
               // negatives, gets the fourth.
               if (AppState.lampState == 0) {
                  fragment.lampImage1.setBackgroundResource(2131099802);
               } else if (AppState.lampState == 1) {
                        fragment.lampImage1.setBackgroundResource(2131099805);
                     } else if (AppState.lampState == 2) {
                              fragment.lampImage1.setBackgroundResource(2131099804);
                           } else {
                              fragment.lampImage1.setBackgroundResource(2131099803);
                           }
               break;
            }
            // State 3 shows the same views as state 1 with the adapter on, but without the
            // adapter, disconnect or reconnect checks, and it leaves lampImage2 unchanged.
            case 3: {
               fragment.deviceReady = false;
               fragment.deviceLayout.setClickable(false);
               fragment.statusText1.setText(fragment.getString(2131427543));
               fragment.syncProgress.setVisibility(View.VISIBLE);
               fragment.bgImage1.setVisibility(View.INVISIBLE);
               fragment.statusText2.setVisibility(View.VISIBLE);
               fragment.statusText1.setVisibility(View.GONE);
               fragment.lampImage1.setBackgroundDrawable(null);
               AppState.isTest = false;
               fragment.hasMeasured = false;
               if (AppState.dataCount == 0) {
                  fragment.showNoDataState();
                  break;
               } else {
                  fragment.applyViewState();
               }
               break;
            }
            // State 4 cancels the loading dialog and shows statusText1 with its own string, with
            // progress hidden.
            case 4: {
               if (fragment.loadingDialog != null) {
                  fragment.loadingDialog.cancel();
               }
               fragment.deviceReady = false;
               fragment.deviceLayout.setClickable(false);
               fragment.statusText1.setText(fragment.getString(2131427545));
               fragment.syncProgress.setVisibility(View.INVISIBLE);
               fragment.bgImage1.setVisibility(View.INVISIBLE);
               fragment.statusText2.setVisibility(View.GONE);
               fragment.statusText1.setVisibility(View.VISIBLE);
               AppState.isTest = false;
               fragment.hasMeasured = false;
               if (AppState.dataCount == 0) {
                  fragment.showNoDataState();
                  break;
               } else {
                  fragment.applyViewState();
               }
               break;
            }
            // State 5 changes only the footer. The negated test gives the same result as in state
            // 2: visible only for the three listed names.
            case 5: {
               if (!"BLT_WBP".equals(BluetoothLeService.connectingDevice) &&
                         !"GSH-BP822".equals(BluetoothLeService.connectingDevice) &&
                         !"AL_WBP".equals(BluetoothLeService.connectingDevice)) {
                  fragment.footerLayout.setVisibility(View.GONE);
               } else {
                        fragment.footerLayout.setVisibility(View.VISIBLE);
                     }
               break;
            }
            default:
               break;
         }
         return;
      }

      switch (whatCode) {
         // Case 0 works like 10017, except that success calls restoreDisplay whenever iserror is
         // false, with no guest-mode check.
         case 0: {
            if (fragment.loadingDialog != null) {
               fragment.loadingDialog.cancel();
            }
            // The same precondition as 10017 holds: msg.obj must be a non-null String, where "0"
            // means success.
            String errMsg = (String) msg.obj;
            Log.e("gdtest", errMsg + "msg.what...2...." + errMsg);
            AppState.isTest = false;
            AppState.isNowTestBp = false;
            if (!errMsg.equals("0")) {
               fragment.showNoticeDialog(fragment.appContext, errMsg);
               fragment.showNoDataState();
               break;
            }
            if (!fragment.modeFlags[1]) {
               fragment.hasMeasured = true;
               fragment.applyViewState();
               if (!BluetoothLeService.iserror) {
                  fragment.restoreDisplay();
                  break;
               }
               fragment.hasMeasured = false;
               fragment.showGuestState();
            }
            break;
         }

         case 3: {
            Log.e("lgc", "SettingUtil.isNowTestBp===" + AppState.isNowTestBp);
            Log.e("lgc", "SettingUtil.isNowTestBpFinish===" + AppState.isNowTestBpFinish);
            Log.e("lgc", "SettingUtil.isTest===" + AppState.isTest);
            // A test is started only when neither the in-progress flag nor the finished flag is
            // set.
            if (!AppState.isNowTestBp && !AppState.isNowTestBpFinish) {
               fragment.startBleTest();
            }
            if (AppState.isTest) {
               // While isTest is set, msg.obj must be an Integer pressure. For example, 120 is
               // shown as "120" when the unit is "mmHg"; any other unit string is shown as
               // AppState.mmHgToKpa(120).
               int measureType = (Integer) msg.obj;
               if (BreatheSettings.getUnit(fragment.appContext).equals("mmHg")) {
                  fragment.valueText.setText(String.valueOf(measureType));
               } else {
                  fragment.valueText.setText("" + AppState.mmHgToKpa(measureType));
               }
            }
            break;
         }

         case 301: {
            Log.e("muk", "MACRO_CODE_301.............1................");
            if (fragment.loadingDialog != null) {
               Log.e("muk", "MACRO_CODE_301..........2...................");
               fragment.loadingDialog.cancel();
            }
            break;
         }

         case 302: {
            // Code 302 closes LoadingHelper's static dialog after 500 ms. That is a different
            // dialog from fragment.loadingDialog, which case 301 cancels at once.
            fragment.handler.postDelayed(new DismissDialogTask(this), 500L);
            break;
         }

         case 303: {
            // Code 303 opens LoadingHelper's dialog, which 302 later dismisses.
            LoadingHelper.show(fragment.appContext);
            break;
         }

         case 305: {
            Log.e("muk", "\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u501f\u5907\u951f\u94f0\u51e4\u62f7\u951f\u65a4\u62f7\u951f\u77eb\u4f19\u62f7\u951f\u65a4\u62f7APP\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u77eb\u4f19\u62f7------MACRO_CODE_305-----------" + AppState.dataCount);
            fragment.refreshFamilyView();
            break;
         }

         case 306: {
            // After 1000 ms, ResumeMeasureTask marks the sync as finished and repeats the success
            // display path.
            fragment.handler.postDelayed(new ResumeMeasureTask(this), 1000L);
            break;
         }

         case 307: {
            fragment.handler.postDelayed(new DismissSyncDialogTask(this), 800L);
            break;
         }

         case 308: {
            // deviceValue is stored before the callback, so onDeviceValueChanged can read the new
            // value.
            AppState.deviceValue = (Integer) msg.obj;
            fragment.callback.onDeviceValueChanged();
            break;
         }

         case 401: {
            Log.e("muk", "MACRO_CODE_401-------msg.obj------" + msg.obj);
            // Concatenating with "" lets msg.obj be an Integer or a numeric String, so 2 becomes
            // "2" and then 2. A null or non-numeric obj throws NumberFormatException.
            int modelNo = Integer.parseInt(msg.obj + "");
            Log.e("muk", "\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u501f\u5907\u951f\u94f0\u51e4\u62f7\u951f\u65a4\u62f7\u951f\u77eb\u4f19\u62f7\u951f\u65a4\u62f7APP\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u77eb\u4f19\u62f7----MACRO_CODE_401-------------" + modelNo);
            // Guests never reach onUserModeReceived.
            if (MainActivity.isGuestMode) {
               break;
            }
            fragment.onUserModeReceived(modelNo);
            break;
         }

         case 402: {
            // Code 402 resets the unit label and reloads the records for the family id stored in
            // BreatheSettings. showLatestRecord runs only when at least one record is found.
            fragment.labelText1.setText(BreatheSettings.getUnit(fragment.hostActivity));
            DateUtils.getCurrentTime();
            fragment.records = fragment.recordDao.findByFamilyId(BreatheSettings.getFamilyId(fragment.appContext));
            if (fragment.records.size() > 0) {
               fragment.showLatestRecord();
            }
            break;
         }

         // Unknown codes are ignored.
         default:
            break;
      }
   }
}
