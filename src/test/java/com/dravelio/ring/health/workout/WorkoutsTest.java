/*
 * Exercises workouts across screens with a ring connected before each test. One test starts a
 * workout from the Today card through the type list, wear reminder, prepare and goal screens.
 * Others cover live values and heart-rate alerts during a workout run on the phone, and pause,
 * resume and finish, with the saved record shown in details and in the records list. Further tests
 * cover workouts the ring reports being merged, replaced or removed, a detected workout given a
 * new type, and a GPS workout with its share dialog. Screens are chained with next, and because
 * the ring's reports are stored on the sync's thread, storedWhen and short loops poll the database
 * while idling.
 */
package com.dravelio.ring.health.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;
import com.dravelio.ring.health.workout.gps.GpsGoogleMapWorkoutActivity;
import com.dravelio.ring.health.workout.gps.GpsWorkOutReminderActivity;
import com.dravelio.ring.user.strava.dialog.GpsTrainingPathShareDialog;
import com.dravelio.ring.health.BandDataAdapter;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.IntKey;
import com.dravelio.ring.health.WearReminderActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutPrepareActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkoutActivity;
import com.tomfitpro.ring.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.data.proxy.WorkOutRecordsProxy;
import app.dialog.HeartRateReminderDialog;
import app.settings.BandSettings;
import app.settings.HealthConnectSettings;
import app.settings.HealthMeasureState;
import app.settings.MeasurementSystemSettings;
import db.DbManager;
import ring.ble.BleConnectionManager;
import workout.TimedItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h6000dp")
public class WorkoutsTest {
    private static final int RUNNING = WorkOutTrainingType.RUNNING.getValue();
    private CRPBleDevice ring;

    @Rule
    public final FreshApp fresh = new FreshApp();

    @Before
    public void connectRing() {
        MeasurementSystemSettings.setMeasurementSystem(0);
        HealthMeasureState.setMeasuring(false);
        HealthMeasureState.setWearReminderState(false);
        HealthConnectSettings.setHealthConnectConnected(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DbManager.getInstance().getDaoSession().getBandConfigEntityDao()
                .insertOrReplace(new BandConfigEntity(1L, "R1", "Ring", new byte[]{1, 1, 1, 1, 1, 1, 1}, 0));
        ring = CRPBleClient.putInRange("Ring", "C0:00:00:00:00:21",
                new CRPScanRecordInfo("R1", CRPScanRecordInfo.McuPlatform.PLATFORM_GOODIX, 1, 9));
        BandSettings.saveBoundDevice("Ring", "C0:00:00:00:00:21");
        BandSettings.saveBandFirmwareType("R1");
        BandSettings.setBandActive(true);
        BleConnectionManager.getInstance().establishConnection();
        // Idling lets the connection finish before the battery report.
        idle();
        ring.reportBattery(80);
        // Training type and state are cleared after connecting, so the later asserts see only what
        // the test itself caused.
        ring.setState("training_type", null);
        ring.setState("training_state", null);
    }

    private static void idle() {
        // Advances the main looper's clock by 600 ms, so delayed posts due within that time run
        // too, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call reads the
        // next screen that was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is opened with the started intent itself, so its extras carry over.
        return fresh.open(type, intent);
    }

    /** The Today tab's card of this type (a detected workout's: of this raw time). */
    private static View todayCard(MainActivity main, int type, long rawTime) {
        RecyclerView list = main.findViewById(R.id.rcv_band_data);
        List<IntKey> items = ((BandDataAdapter) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            // A card matches on its IntKey value; a TimedItem must also match rawTime, so two
            // detected workouts of one type are told apart.
            if (items.get(i).getValue() == type && (!(items.get(i) instanceof TimedItem) || ((TimedItem) items.get(i)).getTimeStamp() == rawTime)) {
                // Returns null only when no card matches; a matching card whose row is not laid
                // out gives a null holder and a NullPointerException.
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    private static void clickRow(RecyclerView list, String text) {
        // Only rows attached to the list are searched, matched on the text of tv_workout_name.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_workout_name);
            if (text.contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The ring's workouts are written on the sync's own thread. */
    private static WorkOutRecordsEntity storedWhen(long rawTime, java.util.function.Predicate<WorkOutRecordsEntity> done) throws InterruptedException {
        // Up to 100 rounds of a 600 ms looper idle plus 20 ms of real sleep; the predicate lets a
        // caller wait for a later update of the same raw time rather than the first write.
        for (int i = 0; i < 100; i++) {
            idle();
            WorkOutRecordsEntity record = new WorkOutRecordsProxy().findByRawTime(rawTime);
            if (record != null && done.test(record)) {
                return record;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("not stored");
    }

    /**
     * The last argument is the screen's state: tests pass 0 to start afresh and 1 after saving a
     * record whose training state is 1.
     */
    private PopularWorkoutActivity openRunning(int state) {
        return fresh.open(PopularWorkoutActivity.class,
                PopularWorkoutActivity.newIntent(RuntimeEnvironment.getApplication(), CRPGoalsType.NOT_GOALS, 0, RUNNING, state));
    }

    @Test
    public void pickedTypeAndGoalStartTheWorkoutOnTheRing() {
        MainActivity main = fresh.open(MainActivity.class);
        idle();
        // The card is found by its value, 12, and its start button opens the workout type list.
        todayCard(main, 12, 0).findViewById(R.id.ll_start_workout).performClick();
        WorkoutListSelectActivity list = next(main, WorkoutListSelectActivity.class);
        clickRow(list.findViewById(R.id.rcv_workout_types), "Running");
        WearReminderActivity wearing = next(list, WearReminderActivity.class);
        click(wearing, R.id.btn_ok);
        PopularWorkOutPrepareActivity prepare = next(wearing, PopularWorkOutPrepareActivity.class);

        click(prepare, R.id.btn_goal_setting);
        Intent goalIntent = shadowOf(prepare).getNextStartedActivityForResult().intent;
        WorkOutGoalSettingActivity goal = fresh.open(WorkOutGoalSettingActivity.class, goalIntent);
        ((android.widget.RadioGroup) goal.findViewById(R.id.rg_goals)).getChildAt(1).performClick();
        ((TextView) goal.findViewById(R.id.et_goal_value)).setText("3");
        click(goal, R.id.tv_done);
        // The two screens were opened separately, so the goal's result is handed back by hand
        // before the prepare screen goes on.
        shadowOf(prepare).receiveResult(goalIntent, Activity.RESULT_OK, shadowOf(goal).getResultIntent());

        PopularWorkoutActivity workout = next(prepare, PopularWorkoutActivity.class);
        assertEquals("/3.00km", text(workout, R.id.tv_goal_value));
        click(workout, R.id.tv_start_now);
        assertEquals(RUNNING, ring.getState("training_type"));
        assertEquals(CRPGoalsType.DISTANCE, ((CRPTrainingGoalsInfo) ring.getState("training_goal")).getType());
        assertEquals("START", ring.getState("training_state"));
    }

    @Test
    public void liveValuesFollowWhatTheRingReports() throws InterruptedException {
        // This earlier report is the baseline that the workout's values are measured from.
        ring.reportSteps(new CRPStepsInfo(1000, 700, 40, 10));
        idle();
        PopularWorkoutActivity workout = openRunning(0);
        click(workout, R.id.tv_start_now);
        // Lets real time pass after the start, so the second report arrives after it.
        Thread.sleep(1000);
        ring.reportSteps(new CRPStepsInfo(1120, 800, 46, 12));
        idle();

        // Each value is the rise since the start: 1120 − 1000 = 120 and 46 − 40 = 6, while the
        // second field's 800 − 700 = 100 is shown as 0.1.
        assertEquals("120", text(workout, R.id.tv_workout_data_three_value));
        assertEquals("6", text(workout, R.id.tv_workout_data_one_value));
        assertEquals("0.1", text(workout, R.id.tv_main_value));
        ring.reportRealtimeHeartRate(130);
        idle();
        assertEquals("130", text(workout, R.id.tv_workout_data_four_value));
    }

    /** Heart rates a second apart: the alert shows at 160 and again after the rate fell below it. */
    @Test
    public void theHeartRateAlertShowsOncePerCrossing() throws InterruptedException {
        click(openRunning(0), R.id.tv_start_now);
        // 170 crosses 160 and shows the alert; 175 stays above and does not; 100 drops below; the
        // second 170 crosses again and shows it.
        int[] rates = {170, 175, 100, 170};
        boolean[] shown = {true, false, false, true};
        for (int i = 0; i < rates.length; i++) {
            ring.reportRealtimeHeartRate(rates[i]);
            idle();
            assertEquals(shown[i], ShadowDialog.getLatestDialog() instanceof HeartRateReminderDialog && ShadowDialog.getLatestDialog().isShowing());
            if (shown[i]) {
                // Dismissed, so the next round's check sees only a dialog that the next rate
                // opens.
                ShadowDialog.getLatestDialog().dismiss();
            }
            Thread.sleep(1000);
        }
    }

    @Test
    public void pauseResumeAndFinishSaveTheRecordThatTheListAndDetailsShow() {
        // A record with training state 1 that began 120 seconds ago; openRunning(1) then shows it
        // with pause available.
        WorkOutRecordsEntity running = new WorkOutRecordsEntity();
        running.setStartDate(new Date(System.currentTimeMillis() - 120_000));
        running.setEndDate(new Date());
        running.setTrainingType(RUNNING);
        running.setTrainingState(1);
        running.setTrainingSeconds(120);
        running.setStep(200);
        running.setDistance(300);
        running.setCalories(15f);
        new WorkOutRecordsProxy().saveRecordIfNotNull(running);

        PopularWorkoutActivity workout = openRunning(1);
        click(workout, R.id.tv_pause);
        assertEquals("PAUSE", ring.getState("training_state"));
        click(workout, R.id.tv_continue);
        assertEquals("RESUME", ring.getState("training_state"));
        click(workout, R.id.tv_pause);
        click(workout, R.id.tv_finish);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();

        assertEquals("END", ring.getState("training_state"));
        // Ending sets the stored record's training state from 1 to 0.
        assertEquals(0, (int) new WorkOutRecordsProxy().getById(running.getId()).getTrainingState());
        BandDataStatisticsActivity details = next(workout, BandDataStatisticsActivity.class);
        // "00:02:0" allows a few seconds beyond the record's 120 to pass before the details open.
        assertTrue(text(details, R.id.tv_duration).startsWith("00:02:0"));
        assertEquals("200", text(details, R.id.tv_steps));

        WorkOutRecordsActivity records = fresh.open(WorkOutRecordsActivity.class);
        clickRow(records.findViewById(R.id.rcv_records), "Running");
        assertEquals("200", text(next(records, BandDataStatisticsActivity.class), R.id.tv_steps));
    }

    @Test
    public void aWorkoutTheRingReportsIsMergedIntoTheRecords() throws InterruptedException {
        long start = System.currentTimeMillis() - 600_000;
        // Heart rates 0, 110 and 130 give 120, the mean of 110 and 130, so a 0 does not count as a
        // reading.
        ring.reportTraining(new CRPTrainingInfo(start, start, start + 600_000, 600, RUNNING, 900, 1200, 80, 0, 0, Arrays.asList(0, 110, 130)));
        assertEquals(120, (int) storedWhen(start, r -> true).getHeartRate());
        // The same raw time with 950 steps updates the record in place instead of adding one, so
        // the list keeps a single record.
        ring.reportTraining(new CRPTrainingInfo(start, start, start + 660_000, 660, RUNNING, 950, 1250, 85, 0, 0, Arrays.asList(0, 110, 130)));
        storedWhen(start, r -> r.getStep() == 950);

        assertEquals(1, new WorkOutRecordsProxy().listAll().size());
        WorkOutRecordsActivity records = fresh.open(WorkOutRecordsActivity.class);
        clickRow(records.findViewById(R.id.rcv_records), "Running");
        assertEquals("950", text(next(records, BandDataStatisticsActivity.class), R.id.tv_steps));
    }

    /** The ring reports its workout on each sync; the next workout on the phone is a new record. */
    @Test
    public void aNewWorkoutAfterOneTheRingReportedStartsFromNothingAndIsSaved() throws InterruptedException {
        long start = System.currentTimeMillis() - 600_000;
        // The ring reports the same finished workout on two syncs, and both land on one record.
        for (int sync = 0; sync < 2; sync++) {
            ring.reportTraining(new CRPTrainingInfo(start, start, start + 600_000, 600, RUNNING, 900, 1200, 80, 0, 0, null));
            storedWhen(start, r -> true);
        }
        PopularWorkoutActivity workout = openRunning(0);
        click(workout, R.id.tv_start_now);
        // Waits until the phone's new workout is stored beside the ring's record.
        for (int i = 0; i < 100 && new WorkOutRecordsProxy().listAll().size() < 2; i++) {
            idle();
            Thread.sleep(20);
        }

        assertTrue(text(workout, R.id.tv_count_time).startsWith("00:00:0"));
        WorkOutRecordsEntity saved = new WorkOutRecordsProxy().getLatestRecord();
        assertEquals(1, (int) saved.getTrainingState());
        // The new record starts after the ring's workout ended, rather than carrying on from it.
        assertTrue(saved.getStartDate().getTime() > start + 600_000);
    }

    @Test
    public void aDetectedWorkoutIsKeptAsTheKindChosen() throws InterruptedException {
        long start = System.currentTimeMillis() - 900_000;
        ring.reportTraining(new CRPTrainingInfo(start, start, start + 900_000, 900,
                WorkOutTrainingType.AUTO_WALKING.getValue(), 1500, 1000, 60, 0, 0, null));
        // The ring's auto walking workout is stored with save type 0.
        assertEquals(0, (int) storedWhen(start, r -> true).getSaveType());
        MainActivity main = fresh.open(MainActivity.class);
        idle();

        // Card value 21 with the workout's raw time picks this detected workout's card.
        todayCard(main, 21, start).findViewById(R.id.tv_edit).performClick();
        DetectedActivity edit = next(main, DetectedActivity.class);
        clickRow(edit.findViewById(R.id.rcv_workouts), "Running");
        click(edit, R.id.tv_save);

        WorkOutRecordsEntity record = new WorkOutRecordsProxy().findByRawTime(start);
        assertEquals(RUNNING, (int) record.getTrainingType());
        // Saving with a chosen kind changes the training type to running and the save type to 2.
        assertEquals(2, (int) record.getSaveType());
        assertEquals(1L, (long) RingApplication.events.detectedResult.getValue());
        View card = todayCard(main, 21, start);
        // Afterwards the card is either gone from the list or shows la_view.
        assertTrue(card == null || card.findViewById(R.id.la_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aGpsWorkoutRunsOnItsMapAndItsRouteCanBeShared() {
        // Both location permissions are granted, so the reminder screen goes straight on to the
        // map workout.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GpsWorkOutReminderActivity reminder = fresh.open(GpsWorkOutReminderActivity.class, GpsWorkOutReminderActivity
                .createIntent(RuntimeEnvironment.getApplication(), WorkOutTrainingType.GPS_RUNNING.getValue()));
        click(reminder, R.id.tv_start);
        GpsGoogleMapWorkoutActivity map = next(reminder, GpsGoogleMapWorkoutActivity.class);
        // Starting sends the GPS running type to the ring and starts a service on the application.
        assertEquals(WorkOutTrainingType.GPS_RUNNING.getValue(), ring.getState("training_type"));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        click(map, R.id.tv_finish);
        assertEquals("END", ring.getState("training_state"));
        GpsBaseWorkOutStatisticsActivity statistics = next(map, GpsBaseWorkOutStatisticsActivity.class);
        click(statistics, R.id.tv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof GpsTrainingPathShareDialog);

        // Before its map is ready, saving or sharing the route does nothing and the dialog stays.
        share.findViewById(R.id.iv_save).performClick();
        share.findViewById(R.id.iv_share).performClick();
        idle();
        assertTrue(share.isShowing());
    }

    /** The ring ends its workout within a minute while the app's copy still runs: the record goes, as a new one that short is dropped. */
    @Test
    public void aWorkoutTheRingEndsWithinAMinuteIsRemoved() throws InterruptedException {
        long start = System.currentTimeMillis() - 30_000;
        // An end time of 0 with training state 1 keeps the record running while the ring still
        // reports it.
        ring.reportTraining(new CRPTrainingInfo(start, start, 0, 20, RUNNING, 30, 40, 2, 0, 0, null));
        storedWhen(start, r -> r.getTrainingState() == 1);
        ring.reportTraining(new CRPTrainingInfo(start, start, start + 30_000, 30, RUNNING, 40, 50, 3, 0, 0, null));
        // Waits until the ring's finished report, 30 seconds after the start, removes the record.
        for (int i = 0; i < 100 && new WorkOutRecordsProxy().findByRawTime(start) != null; i++) {
            idle();
            Thread.sleep(20);
        }

        assertEquals(0, new WorkOutRecordsProxy().listAll().size());
    }
}
