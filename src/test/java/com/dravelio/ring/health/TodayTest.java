/*
 * Robolectric tests for the main tab's list of data cards, rcv_band_data, which is keyed by IntKey
 * values such as 2 for activity, 8 for heart rate and 11 for stress. Each test stores database
 * rows or fake ring state, binds a ring through bindRing when it needs one, opens MainActivity
 * with start(), and finds cards with card(). It then checks card text, the ring's recorded state,
 * dialogs, toasts and started activities. The @Before method enables Bluetooth, stores a config
 * for model "R1" and clears the measuring flag. The qualifier gives a screen 6000dp tall.
 */
package com.dravelio.ring.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.db.gen.DaoSession;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.dravelio.ring.user.othersetting.OtherSettingActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tomfitpro.ring.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ble.command.BandCommandManager;
import app.data.proxy.StressDao;
import app.data.proxy.TimingStressDao;
import app.data.proxy.WorkOutRecordsProxy;
import app.settings.BandSettings;
import app.settings.GomorePrefs;
import app.settings.HealthMeasureState;
import db.DbManager;
import proxy.InsightRepository;
import ring.ble.BleConnectionManager;
import workout.TimedItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h6000dp")
public class TodayTest {
    /**
     * Set by start(). card(), list() and measure() all need start() to have run first.
     */
    private MainActivity main;

    @Rule
    public final FreshApp fresh = new FreshApp();

    @Before
    public void knowRingModel() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // A stored config for firmware type "R1", the same type that bindRing saves for the ring.
        DbManager.getInstance().getDaoSession().getBandConfigEntityDao()
                .insertOrReplace(new BandConfigEntity(1L, "R1", "Ring", new byte[]{1, 1, 1, 1, 1, 1, 1}, 0));
        // Cleared so every test starts with no measurement in progress.
        HealthMeasureState.setMeasuring(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CRPBleDevice bindRing() {
        // The ring is put in range with an "R1" scan record. It is then saved as the bound, active
        // device and connected, and the looper is idled so the connection work has finished before
        // the ring is returned.
        CRPBleDevice ring = CRPBleClient.putInRange("Ring", "C0:00:00:00:00:08",
                new CRPScanRecordInfo("R1", CRPScanRecordInfo.McuPlatform.PLATFORM_GOODIX, 1, 9));
        BandSettings.saveBoundDevice("Ring", "C0:00:00:00:00:08");
        BandSettings.saveBandFirmwareType("R1");
        BandSettings.setBandActive(true);
        BleConnectionManager.getInstance().establishConnection();
        idle();
        return ring;
    }

    private void start() {
        main = fresh.open(MainActivity.class);
        idle();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.rcv_band_data);
    }

    /** The card of this type (or this detected workout's raw time), or null when the list has none. */
    private View card(int type, long rawTime) {
        // Returns the first item whose type matches and, for a TimedItem, whose timestamp equals
        // rawTime. The list is scrolled there and idled so that a view holder exists for that
        // position.
        List<IntKey> items = ((BandDataAdapter) list().getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            IntKey item = items.get(i);
            if (item.getValue() == type && (!(item instanceof TimedItem) || ((TimedItem) item).getTimeStamp() == rawTime)) {
                list().scrollToPosition(i);
                idle();
                return list().findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    private View card(int type) {
        // rawTime 0 is ignored for cards that are not timed items. For a TimedItem it matches only
        // a timestamp of 0.
        return card(type, 0);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Taps the card's measure button and wears the ring as the reminder asks. */
    private void measure(int type) {
        // The measure button starts a wear reminder instead of measuring at once. The reminder is
        // opened with that same intent, confirmed, and its result code is fed back into main as
        // the activity result.
        card(type).findViewById(R.id.fl_measure).performClick();
        Intent reminder = shadowOf(main).getNextStartedActivity();
        WearReminderActivity wearing = fresh.open(WearReminderActivity.class, reminder);
        wearing.findViewById(R.id.btn_ok).performClick();
        shadowOf(main).receiveResult(reminder, shadowOf(wearing).getResultCode(), null);
        idle();
    }

    @Test
    public void tabShowsTheBoundRingsStoredDataAndTheAddRingCardWithoutOne() {
        start();
        // With no bound ring, card 1 offers the bind-device button.
        assertEquals(main.getString(R.string.header_bind_device), text(card(1), R.id.btn_add_band));

        DaoSession session = DbManager.getInstance().getDaoSession();
        session.getActivityEntityDao().insert(new ActivityEntity(null, new Date(), 4321, 3000f, 150f, 35,
                0, 0, 0, null, null, null));
        session.getBloodOxygenEntityDao().insert(new BloodOxygenEntity(null, 97, new Date(), 0));
        bindRing();

        // Once a ring is bound, the add-ring card is gone and the stored activity and blood-oxygen
        // rows show on cards 2 and 6.
        assertNull(card(1));
        assertEquals("4321", text(card(2), R.id.tv_data_part_one_value));
        assertEquals("97", text(card(6), R.id.tv_data_part_two_value));
    }

    @Test
    public void pullToRefreshAsksTheRingForItsDataAndTheCardsFollow() {
        CRPBleDevice ring = bindRing();
        start();
        // The steps are set after start(), so only the refresh can bring 5000 onto the card.
        ring.setState("steps", new CRPStepsInfo(5000, 3000, 150, 35));

        ((SmartRefreshLayout) main.findViewById(R.id.swipe_band_data)).autoRefresh();
        // Two seconds of looper time let the refresh's delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("5000", text(card(2), R.id.tv_data_part_one_value));
    }

    @Test
    public void tappingACardOpensItsStatistics() {
        start();
        card(2).performClick();

        Intent statistics = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dravelio.ring.health.BandDataStatisticsActivity", statistics.getComponent().getClassName());
        // Tapping a card passes that card's type to the statistics screen.
        assertEquals(2, statistics.getIntExtra("extra_band_data_type", 0));
    }

    @Test
    public void measuringFromACardShowsTheRingsReadingOrSaysWhyNot() {
        CRPBleDevice ring = bindRing();
        start();

        measure(8);
        // Measuring card 8 sends a heart-rate measurement to the ring and marks a measurement as
        // in progress. A reported reading ends it.
        assertEquals("heart_rate", ring.getState("measure"));
        assertTrue(HealthMeasureState.isMeasuring());
        ring.reportHeartRate(72);
        idle();
        assertEquals("72", text(card(8), R.id.tv_data_part_two_value));
        assertFalse(HealthMeasureState.isMeasuring());

        measure(8);
        // A measurement that ends without a reading shows the wear-the-ring-correctly dialog and
        // clears the flag.
        ring.reportMeasureEnd();
        idle();
        assertEquals(main.getString(R.string.measure_correct_war_ring),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertFalse(HealthMeasureState.isMeasuring());

        measure(8);
        // Closing the measuring animation stops the measurement on the ring.
        card(8).findViewById(R.id.ic_close_anim).performClick();
        assertNull(ring.getState("measure"));
        assertFalse(HealthMeasureState.isMeasuring());

        // With battery level 3 reported, measuring is refused with the low-battery dialog.
        ring.reportBattery(3);
        idle();
        measure(8);
        assertEquals(main.getString(R.string.dialog_device_battery_low),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        BleConnectionManager.getInstance().disconnect(false);
        idle();
        measure(8);
        // After a disconnect, measuring only shows the send-failed toast.
        assertEquals(main.getString(R.string.band_setting_send_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stressMeasuredAndSyncedIsStoredAndShown() {
        CRPBleDevice ring = bindRing();
        start();
        measure(11);
        assertEquals("stress", ring.getState("measure"));
        ring.reportStress(42);
        idle();
        assertEquals("42", text(card(11), R.id.tv_data_part_two_value));
        assertFalse(HealthMeasureState.isMeasuring());

        // After a sync of the day's stress values 0, 20 and 50, the stored day has min 20, max 50
        // and average 35, which is (20 + 50) / 2. The zero is left out of all three.
        ring.setState("stress:TODAY", Arrays.asList(0, 20, 50));
        BandCommandManager.getInstance().refreshData();
        TimingStressEntity day = TimingStressDao.getInstance().getByDay(new Date());
        assertEquals(Arrays.asList(20, 50, 35), Arrays.asList(day.getMin(), day.getMax(), day.getAverage()));
        // The measured 42 stays the latest single stress reading after the sync.
        assertEquals(42, (int) new StressDao().getLatest().getStress());
    }

    @Test
    public void stressFullDaySwitchedInOtherSettingsSwapsTodaysStressCard() {
        CRPBleDevice ring = CRPBleClient.putInRange("Ring", "C0:00:00:00:00:08", null);
        // The interval is set before the ring is bound, so it is already in place when the ring
        // connects.
        ring.setState("ring.stress_interval", 0);
        bindRing();
        start();
        assertNotNull(card(11));
        // The settings screen is opened alongside main, whose list has to react to the switch.
        CompoundButton fullDay = fresh.open(OtherSettingActivity.class).findViewById(R.id.sbtn_stress_full_day);

        fullDay.setChecked(true);
        idle();
        // Turning full-day stress on writes 12 to the ring's stress_interval and swaps card 11 for
        // card 24. Turning it off swaps them back.
        assertEquals(12, ring.getState("stress_interval"));
        assertNull(card(11));
        assertNotNull(card(24));

        fullDay.setChecked(false);
        idle();
        assertNull(card(24));
        assertNotNull(card(11));
    }

    @Test
    public void ringWithSkinTemperatureGetsItsCardWithTheDayAndItsReadings() {
        CRPBleDevice ring = CRPBleClient.putInRange("Ring", "C0:00:00:00:00:08", null);
        ring.setState("ring.skin_temperature_mode", 2);
        ring.setState("temperature:TODAY", Arrays.asList(0f, 36.2f, 36.4f));
        start();
        // Before a ring with skin temperature is bound, the list has no card 25.
        assertNull(card(25));
        bindRing();

        // Today's stored readings mean the card hides its no-data view.
        assertEquals(View.GONE, card(25).findViewById(R.id.fr_no_data).getVisibility());
        measure(25);
        ring.reportTemperature(36.5f);
        idle();
        assertEquals("36.5", text(card(25), R.id.tv_data_part_two_value));
        assertFalse(HealthMeasureState.isMeasuring());
    }

    @Test
    public void detectedWorkoutIsConfirmedDismissedOrEdited() {
        WorkOutRecordsProxy records = storeDetectedWorkouts();
        start();

        card(21, 1000).findViewById(R.id.tv_confirm).performClick();
        // Confirming takes effect only after three seconds. It then saves type 2 with medium
        // intensity and removes the card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, (int) records.findByRawTime(1000).getSaveType());
        assertEquals(main.getString(R.string.workout_detected_intensity_medium), records.findByRawTime(1000).getIntensity());
        assertNull(card(21, 1000));

        card(21, 2000).findViewById(R.id.ic_close_workout_detected).performClick();
        // Dismissing saves type 1 at once and removes the card.
        assertEquals(1, (int) records.findByRawTime(2000).getSaveType());
        assertNull(card(21, 2000));

        // The record is deleted before Edit is tapped. Its card is then removed.
        records.deleteRecord(records.findByRawTime(3000));
        card(21, 3000).findViewById(R.id.tv_edit).performClick();
        assertNull(card(21, 3000));
    }

    @Test
    public void bedtimeCardShowsInItsWindowAndInsightCardsCloseOrAreRead() {
        bindRing();
        GomorePrefs.setSupported(true);
        GomorePrefs.setKeySaved(true);
        DaoSession session = DbManager.getInstance().getDaoSession();
        session.getSleepChronotypeEntityDao().insert(new SleepChronotypeEntity(null, new Date(),
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY)));
        long now = System.currentTimeMillis();
        new InsightRepository().save(new InsightEntity(null, new Date(), "Sleep well", 1, 1, now, now, false));
        start();

        // The bedtime card, type 14, heads the list.
        assertEquals(14, ((BandDataAdapter) list().getAdapter()).getItem(0).getValue());
        card(14).findViewById(R.id.ic_close_sleep_clock).performClick();
        assertNull(card(14));

        assertEquals("Sleep well", text(card(20), R.id.tv_insight_content));
        card(20).findViewById(R.id.tv_reminder_ok).performClick();
        // Pressing OK on the insight card sets its state to 2 and removes the card. Closing card
        // 19 leaves state 0.
        assertEquals(2, new InsightRepository().getByDate(new Date()).getState());
        assertNull(card(20));

        card(19).findViewById(R.id.iv_insight_close).performClick();
        assertEquals(0, new InsightRepository().getByDate(new Date()).getState());
        assertNull(card(19));
    }

    /** Each edit's result and each card's removal are handled once, for the card they belong to. */
    @Test
    public void aDetectedWorkoutsEditOrConfirmActsOnlyOnItsOwnCard() {
        storeDetectedWorkouts();
        start();
        // Deleting in the editor removes only the 1000 card.
        card(21, 1000).findViewById(R.id.tv_edit).performClick();
        fresh.open(DetectedActivity.class, shadowOf(main).getNextStartedActivity()).findViewById(R.id.tv_delete).performClick();
        idle();
        assertNull(card(21, 1000));

        card(21, 2000).findViewById(R.id.tv_edit).performClick();
        idle();
        // While its editor is open, the 2000 card stays.
        assertNotNull(card(21, 2000));
        DetectedActivity edit = fresh.open(DetectedActivity.class, shadowOf(main).getNextStartedActivity());
        ((RecyclerView) edit.findViewById(R.id.rcv_workouts)).getChildAt(1).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Saving with the second workout row picked removes the card once three seconds have
        // passed.
        assertNull(card(21, 2000));

        card(21, 3000).findViewById(R.id.tv_confirm).performClick();
        // Right after confirming, the card is still there. It leaves only after the three-second
        // delay.
        assertNotNull(card(21, 3000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(card(21, 3000));
    }

    /** Three walks the ring detected and the user has not confirmed yet, with raw times 1000, 2000 and 3000. */
    private static WorkOutRecordsProxy storeDetectedWorkouts() {
        // Every record started 40 minutes ago and ended 10 minutes ago, with save type 0 and
        // marked as detected. card(21, rawTime) finds each one by its raw time.
        WorkOutRecordsProxy records = new WorkOutRecordsProxy();
        for (long rawTime = 1000; rawTime <= 3000; rawTime += 1000) {
            WorkOutRecordsEntity record = new WorkOutRecordsEntity();
            record.setRawTime(rawTime);
            record.setStartDate(new Date(System.currentTimeMillis() - 40 * 60_000L));
            record.setEndDate(new Date(System.currentTimeMillis() - 10 * 60_000L));
            record.setTrainingType(0);
            record.setSaveType(0);
            record.setIsDetected(true);
            record.setStep(3600);
            record.setCalories(120f);
            records.saveRecordIfNotNull(record);
        }
        return records;
    }
}
