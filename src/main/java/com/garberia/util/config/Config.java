package com.garberia.util.config;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import com.garberia.util.AppFlags;
import com.garberia.util.dao.FamilyDao;
import com.garberia.util.entity.Family;
import com.garberia.util.entity.Peripheral;
import com.garberia.util.thread.ThreadPoolManager;

import java.util.List;

/**
 * Application-wide state: the current family, the family list, session fields, and Handlers that
 * screens register to receive messages such as CHANGE_FAMILY.
 */
public class Config extends Application {
    /**
     * changeFamily and changeFamily2 send the literal 12, which equals this constant.
     */
    public static final int CHANGE_FAMILY = 12;
    private Handler bPMeasurementFragment;
    private String clientKey;
    private Peripheral connectPreipheralOpsition;
    private Family family;
    private Handler familyHandler;
    private List familys;
    private Handler historyFragmentHandler;
    private Handler homeFragmentHandler;
    private Handler homePageHandler;
    private boolean isFamilysUpdate;
    private Handler mainHandler;
    private int memberId;
    private Handler myFragmentHandler;
    private Handler popHandler;
    private Handler setMainFragmentHandler;
    private String userName;
    private ThreadPoolManager workerPool = null;

    /**
     * Marks the family list as changed, sets the global flag, then notifies the measurement and
     * history screens. Each send is skipped when its Handler is not registered.
     */
    public void changeFamily() {
        this.isFamilysUpdate = true;
        AppFlags.familyChanged = true;
        sendbPMeasurementHandler(12);
        sendhistoryHandler(12);
    }

    /**
     * Same as changeFamily, but it notifies the family Handler instead of the measurement one.
     */
    public void changeFamily2() {
        this.isFamilysUpdate = true;
        AppFlags.familyChanged = true;
        sendFamilyHandler(12);
        sendhistoryHandler(12);
    }

    /**
     * The list is emptied in place before being dropped, so any caller still holding the list from
     * getFamilys sees it empty. memberId -1 marks no member. The pop, main, home page and set-main
     * Handlers, workerPool and the peripheral are kept.
     */
    public void cleanData() {
        if (this.family != null) {
            this.family = null;
        }
        if (this.familys != null) {
            this.familys.clear();
            this.familys = null;
        }
        this.userName = null;
        this.memberId = -1;
        this.clientKey = null;
        this.homeFragmentHandler = null;
        this.historyFragmentHandler = null;
        this.bPMeasurementFragment = null;
        this.familyHandler = null;
        this.myFragmentHandler = null;
    }

    public Handler getBPMeasurementFragment() {
        return this.bPMeasurementFragment;
    }

    public String getClientKey() {
        return this.clientKey;
    }

    public Peripheral getConnectPreipheralOpsition() {
        return this.connectPreipheralOpsition;
    }

    public Family getFamily() {
        return this.family;
    }

    public Handler getFamilyHandler() {
        return this.familyHandler;
    }

    /**
     * Always reloads from the database. isFamilysUpdate is only logged and never checked.
     * Constructing FamilyDao ensures its static Dao is set before findAll. Renames below change
     * only the in-memory objects and are never saved.
     */
    public List getFamilys() {
        Config localConfig = this;
        Log.e("muk", "getFamilys...." + localConfig.isFamilysUpdate);
        new FamilyDao(localConfig.getApplicationContext());

        localConfig.familys = FamilyDao.findAll();
        Log.e("muk", "loadview,duoshao" + localConfig.familys.size());
        // Outside China the default family names are replaced by their localized forms
        if (!localConfig.getResources().getConfiguration().locale.getCountry().equals("CN")) {
            String home = localConfig.getResources().getString(2131427589);
            String option_info_pregnant = localConfig.getResources().getString(2131427590);
            // Names matching neither resource string stay unchanged. Every family needs a non-null
            // name here, or equals throws.
            for (int i = 0; i < localConfig.familys.size(); i++) {
                if (((Family) localConfig.familys.get(i)).getName().equals(localConfig.getResources().getString(2131427496))) {
                    ((Family) localConfig.familys.get(i)).setName(home);
                } else if (((Family) localConfig.familys.get(i)).getName().equals(localConfig.getResources().getString(2131427497))) {
                    ((Family) localConfig.familys.get(i)).setName(option_info_pregnant);
                }
            }
        }
        return localConfig.familys;
    }

    public Handler getHistoryFragmentHandler() {
        return this.historyFragmentHandler;
    }

    public Handler getHomeFragmentHandler() {
        return this.homeFragmentHandler;
    }

    public Handler getHomePageHandler() {
        return this.homePageHandler;
    }

    public Handler getMainHandler() {
        return this.mainHandler;
    }

    public int getMemberId() {
        return this.memberId;
    }

    public Handler getMyFragmentHandler() {
        return this.myFragmentHandler;
    }

    public Handler getPopHandler() {
        return this.popHandler;
    }

    public Handler getSetMainFragmentHandler() {
        return this.setMainFragmentHandler;
    }

    public String getUserName() {
        return this.userName;
    }

    public ThreadPoolManager getWorkerPool() {
        return this.workerPool;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    public void sendFamilyHandler(int paramInt) {
        if (this.familyHandler != null)
            this.familyHandler.sendEmptyMessage(paramInt);
    }

    public void sendbPMeasurementHandler(int paramInt) {
        if (this.bPMeasurementFragment != null)
            this.bPMeasurementFragment.sendEmptyMessage(paramInt);
    }

    public void sendhistoryHandler(int paramInt) {
        if (this.historyFragmentHandler != null)
            this.historyFragmentHandler.sendEmptyMessage(paramInt);
    }

    public void setBPMeasurementFragment(Handler paramHandler) {
        this.bPMeasurementFragment = paramHandler;
    }

    public void setClientKey(String paramString) {
        this.clientKey = paramString;
    }

    public void setConnectPreipheralOpsition(
            Peripheral paramPreipheralOpsition) {
        this.connectPreipheralOpsition = paramPreipheralOpsition;
    }

    public void setFamily(Family paramFamily) {
        this.family = paramFamily;
    }

    /**
     * Despite the name, this overload replaces the family list, not the current family.
     */
    public void setFamily(List paramList) {
        this.familys = paramList;
    }

    public void setFamilyHandler(Handler paramHandler) {
        this.familyHandler = paramHandler;
    }

    public void setHistoryFragmentHandler(Handler paramHandler) {
        this.historyFragmentHandler = paramHandler;
    }

    public void setHomeFragmentHandler(Handler paramHandler) {
        this.homeFragmentHandler = paramHandler;
    }

    public void setHomePageHandler(Handler paramHandler) {
        this.homePageHandler = paramHandler;
    }

    public void setMainHandler(Handler paramHandler) {
        this.mainHandler = paramHandler;
    }

    public void setMemberId(int paramInt) {
        this.memberId = paramInt;
    }

    public void setMyFragmentHandler(Handler paramHandler) {
        this.myFragmentHandler = paramHandler;
    }

    public void setPopHandler(Handler paramHandler) {
        this.popHandler = paramHandler;
    }

    public void setSetMainFragmentHandler(Handler paramHandler) {
        this.setMainFragmentHandler = paramHandler;
    }

    public void setUserName(String paramString) {
        this.userName = paramString;
    }

    public void setWorkerPool(ThreadPoolManager paramThreadPoolManager) {
        this.workerPool = paramThreadPoolManager;
    }
}
