/*
 * A JUnit ExternalResource: before() runs ahead of the test's @Before methods, and after() runs
 * once the test ends, pass or fail. Activities opened through open are kept in a list so after()
 * can destroy them. bindRing stores the database row, scan result and binding that the connection
 * manager reads before it connects.
 */
package com.dravelio.ring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.event.EventLiveData;

import org.greenrobot.greendao.AbstractDao;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.settings.BandSettings;
import app.temperature.PreferenceStore;
import app.util.ActivityHelper;
import db.DbManager;
import io.reactivex.plugins.RxJavaPlugins;
import ring.ble.BleConnectionManager;

/**
 * Each test starts on a fresh app. Robolectric gives each test a new Application, but the app's
 * singletons and events live on in the JVM: this rule empties the database and the stored settings,
 * forgets the events' last values and the rings in range, and after the test destroys the
 * activities it opened (through open), lets the ring go (bound through bindRing, or by the app) and
 * puts back RxJava's schedulers.
 */
public class FreshApp extends ExternalResource {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        // Goes through every DAO the session knows, so a new table is covered without changing
        // this loop.
        for (AbstractDao<?, ?> dao : DbManager.getInstance().getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
        // The store keeps the preferences of the first test's Application.
        Field preferences = PreferenceStore.class.getDeclaredField("instance");
        // commit clears synchronously, unlike apply, so nothing old is read once the test begins.
        preferences.setAccessible(true);
        ((SharedPreferences) preferences.get(PreferenceStore.getInstance())).edit().clear().commit();
        // Each public field of the events holder must be an EventLiveData, or the cast fails;
        // reset drops its last value so no test sees one posted earlier.
        for (Field event : RingApplication.events.getClass().getFields()) {
            ((EventLiveData<?>) event.get(RingApplication.events)).reset();
        }
        CRPBleClient.clearRange();
    }

    @Override
    protected void after() {
        // Closed newest first, so an activity opened on top of another is destroyed before the one
        // under it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
        // Releases the ring, then idles the main looper so the callbacks this posts run before the
        // next test; the RxJava reset comes last.
        ActivityHelper.onBindCancelled(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
    }

    /** Starts the activity to resumed; it is destroyed after the test. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible; a null
        // intent is allowed.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    public <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /**
     * A ring of model R1 bound at this address and in range, connected as the app's start connects it.
     * The model is stored as an earlier start would have fetched it from the server.
     */
    public CRPBleDevice bindRing(String address) {
        // Bluetooth is turned on and the model row, scan result and binding are all stored before
        // establishConnection, which runs last. Idling then lets its main-thread work finish
        // before the ring is returned.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DbManager.getInstance().getDaoSession().getBandConfigEntityDao()
                .insertOrReplace(new BandConfigEntity(1L, "R1", "Ring", new byte[]{1, 1, 1, 1, 1, 1, 1}, 0));
        CRPBleDevice ring = CRPBleClient.putInRange("Ring", address,
                new CRPScanRecordInfo("R1", CRPScanRecordInfo.McuPlatform.PLATFORM_GOODIX, 1, 9));
        BandSettings.saveBoundDevice("Ring", address);
        BandSettings.setBandActive(true);
        BleConnectionManager.getInstance().establishConnection();
        shadowOf(Looper.getMainLooper()).idle();
        return ring;
    }
}
