/*
 * Holds app-wide state as the Application object: session values, the selected family, a cached
 * family list, the connected peripheral, a worker pool, and Handlers that screens register through
 * setters. changeFamily and changeFamily2 raise both update flags and post CHANGE_FAMILY as an
 * empty message to some of the registered handlers. The send methods drop the message when that
 * handler is null. getFamilys reloads the list from FamilyDao on every call, first constructing a
 * FamilyDao so its static dao is set, and returns the cached list object itself. cleanData resets
 * the session part of this state.
 */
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

public class Config extends Application {
    /**
     * The message changeFamily and changeFamily2 send.
     */
    public static final int CHANGE_FAMILY = 12;
    /**
     * Holds a Handler despite its name; it is set by setBPMeasurementFragment, targeted by
     * changeFamily, and null until registered and again after cleanData.
     */
    private Handler bPMeasurementFragment;
    private String clientKey;
    private Peripheral connectedPeripheral;
    private Family family;
    private Handler familyHandler;
    /**
     * Raw list of Family entities; replaced on each getFamilys call, set by the List overload of
     * setFamily, and emptied then nulled by cleanData.
     */
    private List familys;
    private Handler historyFragmentHandler;
    private Handler homeFragmentHandler;
    private Handler homePageHandler;
    /**
     * Set true by both changeFamily methods; cleanData leaves it as it is.
     */
    private boolean isFamilysUpdate;
    private Handler mainHandler;
    /**
     * Starts at 0 as an int field default and is set to -1 by cleanData.
     */
    private int memberId;
    private Handler myFragmentHandler;
    private Handler popHandler;
    private Handler setMainFragmentHandler;
    private String userName;
    /**
     * Null until setWorkerPool is called; getWorkerPool returns whatever was stored.
     */
    private ThreadPoolManager workerPool = null;

    /**
     * Notifies the BP measurement and history handlers; changeFamily2 differs only in reaching the
     * family handler instead of the BP measurement one.
     */
    public void changeFamily() {
        this.isFamilysUpdate = true;
        // AppFlags.familyChanged is a static shared with other classes, raised here together with
        // the instance flag.
        AppFlags.familyChanged = true;
        sendbPMeasurementHandler(CHANGE_FAMILY);
        sendhistoryHandler(CHANGE_FAMILY);
    }

    public void changeFamily2() {
        this.isFamilysUpdate = true;
        AppFlags.familyChanged = true;
        sendFamilyHandler(CHANGE_FAMILY);
        sendhistoryHandler(CHANGE_FAMILY);
    }

    /**
     * Resets the session: user name, member id, client key, family data and five screen handlers.
     * The peripheral, worker pool, isFamilysUpdate and the main, home-page, pop and set-main
     * handlers are left unchanged.
     */
    public void cleanData() {
        if (this.family != null) {
            this.family = null;
        }
        if (this.familys != null) {
            // clear() empties the list object itself, so a caller still holding the list from
            // getFamilys, or the one passed to setFamily, sees it empty too.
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

    public Peripheral getConnectedPeripheral() {
        return this.connectedPeripheral;
    }

    public Family getFamily() {
        return this.family;
    }

    public Handler getFamilyHandler() {
        return this.familyHandler;
    }

    public List getFamilys() {
        Log.e("muk", "getFamilys...." + this.isFamilysUpdate);
        // The instance is discarded; the constructor runs for its side effect of filling
        // FamilyDao's static dao on first use, which findAll needs.
        new FamilyDao(this.getApplicationContext());

        // Replaces the cached list on every call, so edits to entries of an earlier list are not
        // carried over; findAll returns an empty list if the query throws.
        this.familys = FamilyDao.findAll();
        Log.e("muk", "loadview,duoshao" + this.familys.size());
        // Outside China the default family names are replaced by their localized forms
        if (!this.getResources().getConfiguration().locale.getCountry().equals("CN")) {
            // The replacement names and the names they replace are all read by resource id; a
            // Family whose name matches neither is left alone.
            String userAName = this.getResources().getString(2131427589);
            String userBName = this.getResources().getString(2131427590);
            for (int i = 0; i < this.familys.size(); i++) {
                // Only the entities in memory are renamed; nothing here writes them back, so the
                // stored names stay as they were.
                if (((Family) this.familys.get(i)).getName().equals(this.getResources().getString(2131427496))) {
                    ((Family) this.familys.get(i)).setName(userAName);
                } else if (((Family) this.familys.get(i)).getName().equals(this.getResources().getString(2131427497))) {
                    ((Family) this.familys.get(i)).setName(userBName);
                }
            }
        }
        return this.familys;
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
        // On older versions the default VM policy is kept.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // The builder has no detect or penalty options set, so the installed policy enables no
            // VM checks and replaces whatever VM policy was in place.
            StrictMode.setVmPolicy(builder.build());
        }
    }

    public void sendFamilyHandler(int what) {
        // A null handler means no screen has registered or cleanData ran, and the message is
        // silently dropped.
        if (this.familyHandler != null)
            this.familyHandler.sendEmptyMessage(what);
    }

    public void sendbPMeasurementHandler(int what) {
        if (this.bPMeasurementFragment != null)
            this.bPMeasurementFragment.sendEmptyMessage(what);
    }

    public void sendhistoryHandler(int what) {
        if (this.historyFragmentHandler != null)
            this.historyFragmentHandler.sendEmptyMessage(what);
    }

    public void setBPMeasurementFragment(Handler bPMeasurementFragment) {
        this.bPMeasurementFragment = bPMeasurementFragment;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setConnectedPeripheral(Peripheral connectedPeripheral) {
        this.connectedPeripheral = connectedPeripheral;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    /**
     * This overload takes a List and sets the cached familys list, not the selected family,
     * storing the caller's list directly.
     */
    public void setFamily(List familys) {
        this.familys = familys;
    }

    public void setFamilyHandler(Handler familyHandler) {
        this.familyHandler = familyHandler;
    }

    public void setHistoryFragmentHandler(Handler historyFragmentHandler) {
        this.historyFragmentHandler = historyFragmentHandler;
    }

    public void setHomeFragmentHandler(Handler homeFragmentHandler) {
        this.homeFragmentHandler = homeFragmentHandler;
    }

    public void setHomePageHandler(Handler homePageHandler) {
        this.homePageHandler = homePageHandler;
    }

    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMyFragmentHandler(Handler myFragmentHandler) {
        this.myFragmentHandler = myFragmentHandler;
    }

    public void setPopHandler(Handler popHandler) {
        this.popHandler = popHandler;
    }

    public void setSetMainFragmentHandler(Handler setMainFragmentHandler) {
        this.setMainFragmentHandler = setMainFragmentHandler;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkerPool(ThreadPoolManager workerPool) {
        this.workerPool = workerPool;
    }
}
