/*
 * Checks the Health Connect screen and the path that writes ring data there. The connected flag is
 * kept in HealthConnectSettings under the PreferenceStore key "health_connect_connected". The
 * screen shows a tip chosen from that flag, and a tap on the image changes it. No provider answers
 * under the test runner, so a real write ends in UnsupportedOperationException. The tests expect
 * that throw, then build the records with HealthConnectManager to check their contents.
 */
package com.dravelio.ring.user.healthconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.SleepSessionRecord;
import androidx.health.connect.client.records.metadata.Metadata;

import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.tomfitpro.ring.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;

import app.ble.command.BandCommandManager;
import app.data.proxy.SleepRepository;
import app.settings.HealthConnectSettings;
import app.temperature.PreferenceStore;
import dates.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class HealthConnectTest {
    @Rule
    public final FreshApp fresh = new FreshApp();

    /**
     * Idles the main looper after opening, so work the screen posts at start has run before its
     * text is read.
     */
    private HealthConnectActivity openScreen() {
        HealthConnectActivity activity = fresh.open(HealthConnectActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String shownState(HealthConnectActivity activity) {
        return ((TextView) activity.findViewById(R.id.health_state_content)).getText().toString();
    }

    @Test
    public void screenShowsTheStoredStateAndATapClearsIt() {
        HealthConnectSettings.setHealthConnectConnected(true);
        HealthConnectActivity activity = openScreen();
        assertEquals(activity.getString(R.string.android_health_tip_connected), shownState(activity));

        // A tap while connected disconnects: the flag turns false and the tip switches to the
        // disconnect text.
        activity.findViewById(R.id.health_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(HealthConnectSettings.isHealthConnectConnected());
        assertEquals(activity.getString(R.string.android_health_tip_disconnect), shownState(activity));
    }

    @Test
    public void connectingWithNoProviderStoresNotConnected() {
        // With the key removed, no state is stored until the tap below writes one.
        PreferenceStore.getInstance().remove("health_connect_connected");
        HealthConnectActivity activity = openScreen();

        activity.findViewById(R.id.health_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no provider, the connect attempt still stores the key, holding false.
        assertTrue(PreferenceStore.getInstance().contains("health_connect_connected"));
        assertFalse(HealthConnectSettings.isHealthConnectConnected());
        assertEquals(activity.getString(R.string.android_health_tip_disconnect), shownState(activity));
    }

    @Test
    public void heartRateFromTheRingReachesTheWritePathOnlyWhenConnected() {
        // The ring reports a day series of 0, 72 and 80. With the flag off, refreshData stores it
        // and posts the entity without throwing.
        fresh.bindRing("C0:00:00:00:00:31").setState("heart_rate:TODAY", Arrays.asList(0, 72, 80));
        HealthConnectSettings.setHealthConnectConnected(false);
        BandCommandManager.getInstance().refreshData();
        shadowOf(Looper.getMainLooper()).idle();
        TimingHeartRateEntity entity = RingApplication.events.todayTimingHeartRate.getValue();

        // Connected, the record is built and the client opened to write it: here no provider answers.
        HealthConnectSettings.setHealthConnectConnected(true);
        // The same refresh throws once the flag is on, so only the connected state reaches the
        // client.
        assertThrows(UnsupportedOperationException.class, BandCommandManager.getInstance()::refreshData);

        long start = DateUtils.getStartOfDay(entity.getDate()).getTime();
        // The record runs from the start of the entity's day to its date. Its first sample is 72,
        // not the leading 0, and its end time is the start plus 3,600,000 ms.
        HeartRateRecord record = HealthConnectManager.buildHeartRateRecord(start, entity.getDate().getTime(), entity);
        assertEquals(72, record.getSamples().get(0).getBeatsPerMinute());
        assertEquals(start + 3_600_000L, record.getEndTime().toEpochMilli());
        assertEquals(Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, record.getMetadata().getRecordingMethod());
        // The client record id joins a fixed prefix with the start and end in ms, so the same hour
        // always gives the same id.
        assertEquals("com.tomfitpro.ring_heart_" + start + "_" + (start + 3_600_000L), record.getMetadata().getClientRecordId());
    }

    /** A night the ring reports is built into a session; a stage after a gap across midnight keeps its day. */
    @Test
    public void sleepFromTheRingIsBuiltIntoASessionWithEachStageOnItsDay() {
        CRPBleDevice ring = fresh.bindRing("C0:00:00:00:00:39");
        HealthConnectSettings.setHealthConnectConnected(true);
        // Light sleep 23:00-23:40, then deep sleep 00:10-01:00.
        assertThrows(UnsupportedOperationException.class, () -> ring.reportSleep(new CRPSleepInfo(50, 40, 0, 0,
                Arrays.asList(new CRPSleepInfo.Detail(1, 1380, 1420), new CRPSleepInfo.Detail(2, 10, 60)))));

        long midnight = DateUtils.getStartOfDay(new Date()).getTime();
        SleepEntity night = SleepRepository.getInstance().queryLongSleepList(new Date()).get(0);
        // Built over midnight minus one hour to midnight plus one hour, the record keeps both
        // stages. The deep stage at minute 10 starts at midnight plus 600,000 ms, on today's date
        // rather than the day before.
        SleepSessionRecord record = HealthConnectManager.buildSleepRecord(midnight - 3_600_000L, midnight + 3_600_000L, night);
        assertEquals(2, record.getStages().size());
        assertEquals(midnight + 10 * 60_000L, record.getStages().get(1).getStartTime().toEpochMilli());
    }
}
