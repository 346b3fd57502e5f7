/*
 * Tests the Bluetooth path between the app and a simulated ring: scanning and binding, the model
 * configs fetched at start, reported steps, a command and its answer, and the erase dialog. A
 * local server is started once for the class, and Bluetooth is turned on before each test.
 * connectBoundRing sets up a ring bound at an earlier start and asserts that the app connected to
 * it. Two tests swap the Rx IO scheduler for the trampoline, so work scheduled there runs on the
 * calling thread. The main looper is idled after each step so posted callbacks have run.
 */
package ring.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.user.device.DeviceScanActivity;
import com.tomfitpro.ring.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.Date;

import app.api.AppInitializer;
import app.ble.command.DeviceCommander;
import app.data.proxy.ActivityRepository;
import app.data.proxy.BandConfigRepository;
import app.settings.BandSettings;
import app.temperature.PreferenceStore;
import db.DbManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RingTest {
    private static final CRPScanRecordInfo R1 =
            new CRPScanRecordInfo("R1", CRPScanRecordInfo.McuPlatform.PLATFORM_GOODIX, 1, 9);

    @Rule
    public final FreshApp fresh = new FreshApp();

    @BeforeClass
    public static void startServerStandIn() throws Exception {
        // Runs once before any test, so the property holds the same server address for every test
        // in the class.
        System.setProperty(AppInitializer.SERVER_PROPERTY, StandInServer.startLocal(Paths.get("stubs/server/store.json")));
    }

    @Before
    public void enableBluetooth() {
        // Every test starts with the shadow adapter turned on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A ring bound before (its model stored at an earlier start): the app's start connects to it. */
    private static CRPBleDevice connectBoundRing(String address) {
        DbManager.getInstance().getDaoSession().getBandConfigEntityDao()
                .insertOrReplace(new BandConfigEntity(1L, "R1", "Ring", new byte[]{1, 1, 1, 1, 1, 1, 1}, 0));
        CRPBleDevice ring = CRPBleClient.putInRange("Ring", address, R1);
        BandSettings.saveBoundDevice("Ring", address);
        BandSettings.setBandActive(true);
        // The connection starts with the ring already saved as bound and active. The idle lets it
        // finish, and the assert below fails the setup early if it did not.
        BleConnectionManager.getInstance().establishConnection();
        idle();
        assertTrue(BleConnectionManager.getInstance().isConnected());
        return ring;
    }

    @Test
    public void scanShowsRingInRangeAndBindingItConnects() {
        // The permissions go to the application shadow before any screen opens, so checks made
        // while scanning see them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // With the trampoline in place of the IO scheduler, IO work runs at once on the calling
        // thread, and the idle after opening drains what it posts.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        CRPBleDevice ring = CRPBleClient.putInRange("Ring R1", "C0:00:00:00:00:01", R1);
        MainActivity main = fresh.open(MainActivity.class);
        // The shadow only records the started intent, so it is taken from there and opened through
        // the rule.
        main.startActivity(DeviceScanActivity.getCallingIntent(main));
        Intent scanIntent = shadowOf(main).getNextStartedActivity();
        DeviceScanActivity scan = fresh.open(DeviceScanActivity.class, scanIntent);
        idle();

        RecyclerView list = scan.findViewById(R.id.rcv_device);
        View item = null;
        // Looks for the row whose name reads "Ring R1". If no row shows it, item stays null and
        // the click below fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_device_name);
            if (name != null && "Ring R1".contentEquals(name.getText())) {
                item = list.getChildAt(i);
            }
        }
        item.performClick();
        idle();

        // Binding connects, saves the ring's address and sets a pin on the ring, and the scan
        // screen finishes.
        assertTrue(BleConnectionManager.getInstance().isConnected());
        assertEquals("C0:00:00:00:00:01", BandSettings.getMacAddress());
        assertNotNull(ring.getState("pin"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aStartAsksOnlyForRingModelsNewerThanThoseHeld() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DbManager.getInstance().getDaoSession().getBandConfigEntityDao()
                .insertOrReplace(new BandConfigEntity(1L, "R1", "Ring", new byte[]{1, 1, 1, 1, 1, 1, 1}, 0));
        // With version 2 held, the start leaves the stored config's mcu at 0.
        PreferenceStore.getInstance().putInt("band_config_version", 2);
        fresh.open(MainActivity.class);
        idle();

        assertEquals(0, new BandConfigRepository().getByFirmwareType("R1").getMcu());
        // With the held version lowered to 1, the next start replaces the config. The mcu becomes
        // 486, "R1" still has a single row, and the held version becomes 2.
        PreferenceStore.getInstance().putInt("band_config_version", 1);
        fresh.open(MainActivity.class);
        idle();
        assertEquals(486, new BandConfigRepository().getByFirmwareType("R1").getMcu());
        assertEquals(1, new BandConfigRepository().getAllConfigs().size());
        assertEquals(2, BandConfigRepository.getVersion());
    }

    @Test
    public void stepsTheRingReportsAreStoredAndPosted() {
        CRPBleDevice ring = connectBoundRing("C0:00:00:00:00:02");
        // Reports 4321 steps. After the idle they are in today's activity row and in the
        // activityLive event, and a last sync time above 0 has been saved.
        ring.reportSteps(new CRPStepsInfo(4321, 3000, 150, 35));
        idle();

        assertEquals(4321, (int) ActivityRepository.getInstance().getByDate(new Date()).getSteps());
        assertEquals(4321, (int) RingApplication.events.activityLive.getValue().getSteps());
        assertTrue(PreferenceStore.getInstance().getLong("step_last_sync_time", 0L) > 0);
    }

    @Test
    public void commandReachesRingStateAndItsAnswerIsStored() {
        CRPBleDevice ring = connectBoundRing("C0:00:00:00:00:03");
        // The event is reset first, so a later true can only come from the bind sync.
        RingApplication.events.displaySettingsChanged.setValue(false);
        DeviceCommander.getInstance().sendDisplayTime((byte) 10);
        // No idle runs before this check, so the display time reaches the ring state within the
        // call itself.
        assertEquals(10, ring.getState("display_time"));

        DeviceCommander.getInstance().startBindSync();
        idle();
        assertTrue(RingApplication.events.displaySettingsChanged.getValue());
    }

    /** The ring disconnects while the app offers to erase another user's binding: confirming leaves the ring as it is. */
    @Test
    public void confirmingTheEraseAfterTheRingDisconnectedLeavesItsBinding() {
        DbManager.getInstance().getDaoSession().getBandConfigEntityDao()
                .insertOrReplace(new BandConfigEntity(1L, "R1", "Ring", new byte[]{1, 1, 1, 1, 1, 1, 1}, 0));
        CRPBleDevice ring = CRPBleClient.putInRange("Ring", "C0:00:00:00:00:04", R1);
        // The ring holds a pin before the connection. Connecting then shows a dialog, picked up as
        // the latest dialog.
        ring.setState("pin", "11111111");
        fresh.open(MainActivity.class);
        BandSettings.saveBoundDevice("Ring", "C0:00:00:00:00:04");
        BandSettings.setBandActive(true);
        BleConnectionManager.getInstance().establishConnection();
        idle();
        Dialog erase = ShadowDialog.getLatestDialog();
        assertTrue(erase.isShowing());

        // The ring disconnects and the looper idles before OK is pressed, so the confirm happens
        // with no connection left.
        ring.disconnect();
        idle();
        erase.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("11111111", ring.getState("pin"));
    }
}
