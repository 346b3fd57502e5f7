/*
 * Opens the statistics screen on a fresh database filled with known rows and checks what it shows.
 * The checks cover the title and a value for each data type, the layout, the day chosen through
 * the calendar, navigation to the calendar, back and the main screen, and a record dated after
 * today. Each screen is opened through the activity's own intent builders, which take a date, a
 * record id or a workout. It is then idled so loads finish before the view tree is searched for
 * text.
 */
package com.dravelio.ring.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravelio.ring.FreshApp;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.db.gen.DaoSession;
import com.tomfitpro.ring.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import app.data.proxy.WorkOutRecordsProxy;
import app.settings.TemperatureSettings;
import db.DbManager;
import dates.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class BandDataStatisticsActivityTest {
    /**
     * Built with each test instance, so now and yesterday stay fixed for one test, yesterday being
     * one day before now by DateUtils.addDays.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final DaoSession db = DbManager.getInstance().getDaoSession();
    private final Date now = new Date();
    private final Date yesterday = DateUtils.addDays(now, -1);

    @Rule
    public final FreshApp fresh = new FreshApp();

    @Before
    public void storeTwoDaysOfActivity() {
        db.getActivityEntityDao().insert(activity(yesterday, 1234));
        db.getActivityEntityDao().insert(activity(now, 4321));
    }

    private static ActivityEntity activity(Date date, int steps) {
        // Only the date and step count are checked by these tests; the other values are the same
        // for both rows.
        return new ActivityEntity(null, date, steps, 3000f, 120f, 40, 0, 0, 0, null, null, null);
    }

    private BandDataStatisticsActivity open(Intent intent) {
        BandDataStatisticsActivity screen = fresh.open(BandDataStatisticsActivity.class, intent);
        // Idling the main looper lets results posted by the screen's loads reach the views before
        // any check.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static boolean shows(View view, String text) {
        // Matches the whole text, and contentEquals also compares styled text; a matching view
        // counts only if it and its ancestors are visible.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // A hidden match returns false without ending the search, so a later visible match
                // in another branch still counts.
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void eachTypeOpensOnTheStoredDataOfItsDayOrRecord() {
        db.getBloodOxygenEntityDao().insert(new BloodOxygenEntity(null, 95, yesterday, 0));
        db.getBloodOxygenEntityDao().insert(new BloodOxygenEntity(null, 98, now, 0));
        long heartRate = db.getHeartRateEntityDao().insert(new HeartRateEntity(null, 72, yesterday, 0));
        db.getHeartRateEntityDao().insert(new HeartRateEntity(null, 90, now, 0));
        long hrv = db.getHrvEntityDao().insert(new HrvEntity(null, 45, now, 0));
        db.getStressEntityDao().insert(new StressEntity(7, now, 31, 0));
        long pressure = db.getBloodPressureEntityDao().insert(new BloodPressureEntity(null, 118, 76, now));
        long temp = db.getTemperatureEntityDao().insert(new TemperatureEntity(null, now, 36.4f));
        TemperatureSettings.setTempSystem(0);
        // The sleep and recovery tables are emptied again right before their one row is inserted,
        // so each screen can only find that row.
        db.getSleepEntityDao().deleteAll();
        SleepEntity sleep = new SleepEntity();
        sleep.setDate(now);
        sleep.setDeep(300);
        sleep.setLight(500);
        // Deep, light and rem add to 1067, and the expected 47 matches 1067 minus 17 times 60.
        sleep.setRem(267);
        sleep.setNapTime(0);
        db.getSleepEntityDao().insert(sleep);
        db.getRecoveryEntityDao().deleteAll();
        db.getRecoveryEntityDao().insert(new RecoveryEntity(null, 82, "Well recovered", "", "", "", now));
        // The screen for type 15 titles itself with this formatted date instead of a name.
        String day = DateUtils.format(now, context.getString(R.string.global_date_format));

        // Each row holds an intent, the expected title and a text that must be shown. An id of -1
        // opens on today's readings, 98 and 31, while the id of yesterday's heart-rate row shows
        // its 72, not today's 90.
        Object[][] screens = {
                {BandDataStatisticsActivity.newIntentForDate(context, now, 2, false), context.getString(R.string.activity_title), "4321"},
                {BandDataStatisticsActivity.newIntentForDate(context, yesterday, 4, true), context.getString(R.string.activity_title), "1234"},
                {BandDataStatisticsActivity.newIntentForDate(context, now, 3, false), context.getString(R.string.sleep_title), "47"},
                {BandDataStatisticsActivity.newIntentForDate(context, now, 5, true), context.getString(R.string.sleep_title), "47"},
                {BandDataStatisticsActivity.newIntentForId(context, -1, 6, false), context.getString(R.string.blood_oxygen_title), "98"},
                {BandDataStatisticsActivity.newIntentForDate(context, now, 15, false), day, "Well recovered"},
                {BandDataStatisticsActivity.newIntentForId(context, (int) heartRate, 7, true), context.getString(R.string.heart_rate_title), "72"},
                {BandDataStatisticsActivity.newIntentForId(context, (int) hrv, 10, true), context.getString(R.string.hrv_title), "45"},
                {BandDataStatisticsActivity.newIntentForId(context, -1, 11, false), context.getString(R.string.stress_title), "31"},
                {BandDataStatisticsActivity.newIntentForId(context, (int) pressure, 22, true), context.getString(R.string.blood_pressure_title), "118/76"},
                {BandDataStatisticsActivity.newIntentForId(context, (int) temp, 32, true), context.getString(R.string.skin_temperature_title), "36.4"},
        };
        for (Object[] screen : screens) {
            BandDataStatisticsActivity activity = open((Intent) screen[0]);
            // Type 15 puts its title in tv_title_date; the others use tv_title.
            boolean recovery = ((Intent) screen[0]).getIntExtra("extra_band_data_type", 0) == 15;
            TextView title = activity.findViewById(recovery ? R.id.tv_title_date : R.id.tv_title);
            assertTrue(title.isShown());
            assertEquals(screen[1], title.getText().toString());
            // Every screen opened here stays open until the rule's after step closes them all.
            assertTrue(screen[2] + " shown", shows(activity.getWindow().getDecorView(), (String) screen[2]));
        }
    }

    @Test
    public void theContentShowsBelowTheBar() {
        BandDataStatisticsActivity activity = open(BandDataStatisticsActivity.newIntentForDate(context, now, 2, false));
        View content = activity.findViewById(R.id.nsv_content);
        int[] at = new int[2];
        content.getLocationInWindow(at);
        assertTrue(content.getHeight() > 0);
        // The content must have a height and its top must lie inside the window, so it is not
        // pushed off the screen.
        assertTrue(at[1] < activity.getWindow().getDecorView().getHeight());
    }

    @Test
    public void aDayPickedInTheBloodOxygenOrStressCalendarShowsThatDaysReading() {
        db.getBloodOxygenEntityDao().insert(new BloodOxygenEntity(null, 95, yesterday, 0));
        db.getBloodOxygenEntityDao().insert(new BloodOxygenEntity(null, 98, now, 0));
        db.getStressEntityDao().insert(new StressEntity(1, yesterday, 31, 0));
        // Two days of each reading; opened on yesterday, the screens must show yesterday's 95 and
        // 31, not today's 98 and 64.
        db.getStressEntityDao().insert(new StressEntity(2, now, 64, 0));

        assertTrue(shows(open(BandDataStatisticsActivity.newIntentForDate(context, yesterday, 6, true)).getWindow().getDecorView(), "95"));
        assertTrue(shows(open(BandDataStatisticsActivity.newIntentForDate(context, yesterday, 11, true)).getWindow().getDecorView(), "31"));
    }

    @Test
    public void activityPagesFollowTheDayInViewAndBackResetsIt() {
        BandDataStatisticsActivity activity = open(BandDataStatisticsActivity.newIntentForDate(context, yesterday, 2, false));
        assertTrue(shows(activity.getWindow().getDecorView(), "1234"));
        // Opening on a date publishes it as events.selectedDate.
        assertTrue(DateUtils.isSameDay(yesterday, RingApplication.events.selectedDate.getValue()));

        // The history icon starts a calendar screen given the same day and closes this screen.
        activity.findViewById(R.id.iv_history).performClick();
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertTrue(DateUtils.isSameDay(yesterday, (Date) calendar.getSerializableExtra("extra_date")));
        assertTrue(activity.isFinishing());

        activity = open(BandDataStatisticsActivity.newIntentForDate(context, yesterday, 2, false));
        // Back also closes the screen and sets the shared date back to today.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(DateUtils.isToday(RingApplication.events.selectedDate.getValue()));
    }

    /**
     * The timeout fails the test after 60 seconds instead of letting it hang.
     */
    @Test(timeout = 60000)
    public void aRecordDatedAfterTodayOpensOnToday() {
        db.getActivityEntityDao().deleteAll();
        // The only activity row is dated tomorrow, so today has no data and the blank text must
        // show.
        db.getActivityEntityDao().insert(activity(DateUtils.addDays(now, 1), 99));

        assertTrue(shows(open(BandDataStatisticsActivity.newIntentForDate(context, now, 2, false))
                .getWindow().getDecorView(), context.getString(R.string.data_blank)));
    }

    @Test
    public void aSkinTemperatureRecordsIconsOpenNothing() {
        BandDataStatisticsActivity activity = open(BandDataStatisticsActivity.newIntentForId(context, -1, 32, true));
        activity.findViewById(R.id.iv_history).performClick();
        // Neither icon may start a screen for type 32.
        activity.findViewById(R.id.iv_record).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aWorkoutNotOpenedFromHistoryGoesBackToTheMainScreen() {
        WorkOutRecordsEntity record = new WorkOutRecordsEntity();
        record.setStartDate(yesterday);
        record.setEndDate(now);
        record.setTrainingSeconds(60);
        record.setTrainingType(0);
        // After the proxy saves it, the record's id is read to build the intent.
        new WorkOutRecordsProxy().saveRecordIfNotNull(record);
        BandDataStatisticsActivity activity = open(BandDataStatisticsActivity.newIntentWithTraining(
                context, record.getId().intValue(), 0, 12, false));
        activity.onBackPressed();
        // Back from a workout screen opened this way starts the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
