/*
 * Checks the recovery page of the main screen against data seeded before it opens: today's stored
 * advice, yesterday's step totals from a synced ring, and two nights of sleep with half-hourly
 * heart rates. The @Before method fills the database first, then opens MainActivity on the
 * recovery tab and idles the main looper so the page binds. It keeps the window's root view in a
 * field that every test reads through text. The tests compare shown texts with the seeded numbers
 * and check that two icons open their dialog or screen.
 */
package com.dravelio.ring.health.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.tomfitpro.ring.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Date;

import app.data.proxy.ActivityRepository;
import app.data.proxy.RecoveryDao;
import app.data.proxy.SleepRepository;
import app.temperature.HeartRateArrayUtils;
import db.DbManager;
import dates.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class RecoveryDetailTest {
    /**
     * Noon of today rather than the day start, so the date sits in the middle of its day and
     * stepping one day back with addDays still lands inside yesterday.
     */
    private final Date today = new Date(DateUtils.getDayStart(new Date()).getTime() + 12 * 3600_000L);
    private MainActivity host;
    private View page;

    @Rule
    public final FreshApp fresh = new FreshApp();

    @Before
    public void openTodaysPage() {
        // The page joins the two advice texts, so the first keeps its trailing space to give
        // "Slept well. Train hard." in the first test.
        new RecoveryDao().save(new RecoveryEntity(null, 82, "Well recovered", "Slept well. ", "Train hard.", null, today));
        // Yesterday the ring counted 6000 steps: its row is moved back a day, as midnight would.
        CRPBleClient.putInRange("Ring", "C0:00:00:00:00:25", null).setState("steps", new CRPStepsInfo(6000, 4000, 200, 30));
        // Binding syncs the ring, which stores today's activity row with the 6000 steps; that row
        // is then found by the current date.
        fresh.bindRing("C0:00:00:00:00:25");
        ActivityEntity activity = ActivityRepository.getInstance().getByDate(new Date());
        activity.setDate(DateUtils.addDays(today, -1));
        DbManager.getInstance().getDaoSession().getActivityEntityDao().update(activity);
        // Last night's lowest heart rate 50 against 60 the night before: a 30-day average of 55.
        storeNight(DateUtils.addDays(today, -1), 60f);
        // Both nights share the same sleep minutes; only slot 6 of each series differs from 70, so
        // it is each night's lowest.
        storeNight(today, 50f);

        host = fresh.open(MainActivity.class);
        ((BottomNavigationView) host.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_recovery);
        // Runs what the tab switch posted, so the recovery page is created and bound before any
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The root view is used so that views anywhere in the window are found, not only those
        // inside cl_recovery.
        page = host.findViewById(R.id.cl_recovery).getRootView();
    }

    /**
     * Saves a night of 100 deep and 150 light minutes and a 48-slot heart-rate series that is 70
     * everywhere except slot 6, which holds lowest.
     */
    private static void storeNight(Date date, float lowest) {
        SleepEntity sleep = new SleepEntity();
        sleep.setDate(date);
        sleep.setDeep(100);
        sleep.setLight(150);
        sleep.setFallAsleepTime(60);
        sleep.setWakeUpTime(6 * 60);
        SleepRepository.getInstance().save(sleep);
        Float[] rates = new Float[48];
        Arrays.fill(rates, 70f);
        rates[6] = lowest;
        TimingHeartRateEntity series = new TimingHeartRateEntity();
        series.setDate(date);
        // The series is stored as Arrays.toString text, for example "[70.0, 70.0, ...]".
        series.setHeartRate(Arrays.toString(rates));
        HeartRateArrayUtils.save(series);
    }

    @Test
    public void showsTheStoredAdviceYesterdaysActivityAndTheNightAgainstItsBaseline() {
        assertEquals("82", text(R.id.tv_recovery_score));
        assertEquals("Well recovered", text(R.id.tv_recovery_title));
        assertEquals("Slept well. Train hard.", text(R.id.tv_recovery_desc));
        assertEquals("6000", text(R.id.tv_activity_steps));
        // 6000 steps against a goal of 10000 is 60%.
        assertEquals("Goal achieved 60%", text(R.id.tv_activity_goal));
        assertEquals("/10000 steps", text(R.id.tv_steps_goal));
        // 100 deep plus 150 light minutes is 250 minutes, 4 hours and 10 minutes, so the hour
        // field shows 4.
        assertEquals("4", text(R.id.tv_sleep_time_hour));
        assertEquals("50", text(R.id.tv_heart_bpm));
        // (50 − 55) / 55 is about −9.1%, shown rounded with a downward arrow.
        assertEquals("▼9% than the 30-day average", text(R.id.tv_heart_avg));
    }

    @Test
    public void restingHeartRateTipsIconOpensItsDialog() {
        page.findViewById(R.id.iv_rest_heart_tips).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecoveryRestHeartTipsDialog);
    }

    @Test
    public void calendarIconOpensTheRecoveryCalendar() {
        page.findViewById(R.id.iv_calender).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseCalendarHistoryActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Looks the id up from the window root kept in page, so it works for any view on the recovery
     * tab.
     */
    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
