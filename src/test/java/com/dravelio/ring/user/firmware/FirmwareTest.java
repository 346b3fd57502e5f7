/*
 * Drives a firmware upgrade and a bootloader restore end to end against a simulated ring that the
 * test places in range. A helper stores the ring's model with a given MCU value and gives the ring
 * its firmware version plus one extra state. It then saves the ring as the bound, active device
 * and lets the app connect. The tests read back what the connection stored and what the firmware
 * screens did to the ring's state. They idle the main looper after each step so posted callbacks
 * have run before the asserts.
 */
package com.dravelio.ring.user.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.user.firmware.restore.RestoreFirmwareActivity;
import com.tomfitpro.ring.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.BandSettings;
import app.util.JsonUtils;
import db.DbManager;
import ring.ble.BandStateManager;
import ring.ble.BleConnectionManager;

@RunWith(RobolectricTestRunner.class)
public class FirmwareTest {
    @Rule
    public final FreshApp fresh = new FreshApp();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A bound ring of a model with this MCU, with its firmware and what it holds, as the app's start connects to it. */
    private static CRPBleDevice connectBoundRing(String address, int mcu, String state, Object value) {
        // Bluetooth is turned on in the shadow adapter before the connection is attempted.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Clears the band held by the singleton, so each call starts with none.
        BandStateManager.getInstance().setCurrentBand(null);
        // The row with id 1 replaces any earlier one, so firmware type "R1" carries the mcu passed
        // in.
        DbManager.getInstance().getDaoSession().getBandConfigEntityDao()
                .insertOrReplace(new BandConfigEntity(1L, "R1", "Ring", new byte[]{1, 1, 1, 1, 1, 1, 1}, mcu));
        CRPBleDevice ring = CRPBleClient.putInRange("Ring", address,
                new CRPScanRecordInfo("R1", CRPScanRecordInfo.McuPlatform.PLATFORM_GOODIX, 1, 9));
        ring.setState("ring.firmware_version", "R1-1-1.0");
        ring.setState(state, value);
        BandSettings.saveBoundDevice("Ring", address);
        BandSettings.saveBandFirmwareType("R1");
        BandSettings.setBandActive(true);
        // The idle that follows drains the work the connection posts before the ring is returned.
        BleConnectionManager.getInstance().establishConnection();
        idle();
        return ring;
    }

    @Test
    public void offeredFirmwareIsKeptForTheFirmwareRowAndTheUpgradeInstallsIt() {
        CRPBleDevice ring = connectBoundRing("C0:00:00:00:00:11", 0,
                "ring.new_firmware", new CRPFirmwareVersionInfo(0, "R1-1-1.1", "Fixes"));
        FirmwareModel model = FirmwareInfoMapper.toFirmwareModel(
                JsonUtils.fromJson(BandSettings.getFirmwareVersionInfo(), CRPFirmwareVersionInfo.class));
        assertEquals(0, model.getType());
        assertEquals("R1-1-1.1", model.getVersion());

        MainActivity main = fresh.open(MainActivity.class);
        FirmwareUpgradeActivity upgrade = fresh.open(FirmwareUpgradeActivity.class, FirmwareUpgradeActivity.newIntent(main, model, true));
        idle();

        // After the upgrade the ring reports the new version and the app saves it as the band
        // version. The saved offer is cleared to an empty string and the firmware update event is
        // true.
        assertEquals("R1-1-1.1", ring.getState("ring.firmware_version"));
        assertEquals("R1-1-1.1", BandSettings.getBandVersion());
        assertEquals("", BandSettings.getFirmwareVersionInfo());
        assertTrue(RingApplication.events.firmwareUpdateEvent.getValue());
        assertEquals(upgrade.getString(R.string.firmware_upgrade_success),
                ((TextView) upgrade.findViewById(R.id.tv_current_state)).getText().toString());
    }

    @Test
    public void ringInItsBootloaderOpensTheRestoreScreenWhichRestoresIt() {
        // With mcu 486 and the bootloader state true, connecting makes the app start the restore
        // screen itself. The application shadow records that as the next started activity.
        CRPBleDevice ring = connectBoundRing("C0:00:00:00:00:12", 486, "ring.boot_loader", true);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RestoreFirmwareActivity.class.getName(), opened.getComponent().getClassName());

        // The recorded intent is reused, so the restore screen opens with the extras the app put
        // in it.
        RestoreFirmwareActivity restore = fresh.open(RestoreFirmwareActivity.class, opened);
        restore.findViewById(R.id.btn_firmware_restore).performClick();
        // No idle runs between the click and this check, so the ring's bootloader state is already
        // false when the click returns.
        assertFalse((Boolean) ring.getState("ring.boot_loader"));
        assertEquals(restore.getString(R.string.firmware_restore_success),
                ((TextView) restore.findViewById(R.id.tv_restore_state)).getText().toString());
    }
}
