/*
 * Robolectric tests for the health history screens: heart-rate day statistics, the grouped
 * heart-rate records list, the data calendar, activity rings, the cycle guide and the
 * skin-temperature day chart. Each test first seeds readings, either as rows through the DbManager
 * DAOs or as state on a ring from CRPBleClient. It then opens a screen through the open helper,
 * drives it with clicks or synthetic touches, and checks the shown text, chart values or the
 * intent that next() reads back. setUp makes io-scheduled RxJava work run on the calling thread,
 * and tearDown removes every scheduler override so the next test starts from the defaults.
 */
package com.dravelio.ring.health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.dravelio.ring.health.heartrate.HeartRateMeasureRecordsActivity;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.dravelio.ring.health.physiologicalcycle.PhysiologicalCalendarActivity;
import com.dravelio.ring.health.physiologicalcycle.PhysiologicalGuideActivity;
import com.dravelio.ring.health.skintemperature.SkinTempDayChartFragment;
import com.dravelio.ring.health.skintemperature.SkinTempStatisticsActivity;
import com.tomfitpro.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.settings.MenstrualSettings;
import cycle.CycleUtils;
import db.DbManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import dates.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Midnight of the current day. It is computed once per test instance and used both to date the
     * seeded rows and to work out calendar cell positions, so rows and cells agree on which day is
     * today.
     */
    private final Date today = DateUtils.getDayStart(new Date());

    /**
     * Supplies the open and bindRing calls that every test uses to launch screens and attach a
     * ring.
     */
    @Rule
    public final FreshApp fresh = new FreshApp();

    @Before
    public void setUp() {
        // Trampoline runs io work on the calling thread, so database loads have finished by the
        // time open() idles the looper and the assertions read the views.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // This also clears the computation-scheduler override installed by the skin-temperature
        // test, so its TestScheduler cannot freeze timers in later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void dayStatisticsShowTheDaysStoredReadings() {
        TimingHeartRateEntity day = new TimingHeartRateEntity();
        day.setDate(today);
        // Three day slots with the middle one empty. The chart is later checked at index 2, which
        // holds the third slot's value, 80.
        day.setHeartRate("[60.0,null,80.0]");
        day.setAverage(70);
        day.setMinHeartRate(60);
        day.setMaxHeartRate(80);
        DbManager.getInstance().getDaoSession().getTimingHeartRateEntityDao().insert(day);

        Activity screen = open(HeatRateStatisticsActivity.newIntentForDate(RuntimeEnvironment.getApplication(), new Date(), 8, false));
        // The first value shows the stored average of 70, and the second shows min and max joined
        // as "60-80".
        assertEquals("70", ((TextView) screen.findViewById(R.id.tv_data_part_one_value)).getText().toString());
        assertEquals("60-80", ((TextView) screen.findViewById(R.id.tv_data_part_two_value)).getText().toString());
        ColorsGraphLineChart chart = screen.findViewById(R.id.chart_day);
        assertEquals(80f, chart.getEntry(2).getValue(), 0f);

        screen.findViewById(R.id.iv_record).performClick();
        // next() idles the looper first, so the click's posted work has started the records screen
        // before the intent is read.
        assertEquals(HeartRateMeasureRecordsActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void recordsGroupTheStoredReadingsByDayAndARowOpensItsRecord() {
        // One reading yesterday and two today, at 08:00 and 09:00. insert returns the new row id,
        // so newestId identifies the 09:00 reading.
        storeHeartRate(DateUtils.addDays(today, -1), 60);
        storeHeartRate(new Date(today.getTime() + 8 * 3600_000L), 72);
        long newestId = storeHeartRate(new Date(today.getTime() + 9 * 3600_000L), 75);

        Activity screen = open(HeartRateMeasureRecordsActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = screen.findViewById(R.id.rcv_records);
        RecordsAdapter groups = (RecordsAdapter) list.getAdapter();
        // Two day groups. Group 0 holds today's two readings and group 1 holds yesterday's one, so
        // the newest day comes first.
        assertEquals(2, groups.getGroupCount());
        assertEquals(2, groups.getChildrenCount(0));
        assertEquals(1, groups.getChildrenCount(1));

        // Adapter position 1 is expected to open the 09:00 row, so within today's group the newest
        // reading sits directly after position 0.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent record = next(screen);
        assertEquals(BandDataStatisticsActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(newestId, record.getIntExtra("extra_id", -1));
        // Opening a record passes its row id and data type 7 to the statistics screen.
        assertEquals(7, record.getIntExtra("extra_band_data_type", 0));
    }

    @Test
    public void theCalendarMarksTheDaysWithDataAndOpensAPickedDay() {
        // Yesterday, except on the 1st of the month, when today is used instead. This keeps the
        // picked day inside the current month, which is the last page of the calendar.
        Date picked = DateUtils.getDayOfMonth(today) > 1 ? DateUtils.addDays(today, -1) : today;
        TimingHrvEntity hrv = new TimingHrvEntity();
        hrv.setDate(picked);
        DbManager.getInstance().getDaoSession().getTimingHrvEntityDao().insert(hrv);

        // Type 9 is the HRV calendar, matching the only row stored.
        Activity screen = open(BaseCalendarHistoryActivity.getCallingIntent(RuntimeEnvironment.getApplication(), today, 9));
        RecyclerView months = screen.findViewById(R.id.rcv_records);
        RecyclerView days = months.findViewHolderForAdapterPosition(months.getAdapter().getItemCount() - 1)
                .itemView.findViewById(R.id.rcv_day_of_month);
        // Empty cells before day 1 in a grid that starts on Sunday. For example, a month starting
        // on a Wednesday (DAY_OF_WEEK 4) gives 3 blanks, so day 5 sits at position 3 + 5 - 1 = 7.
        int blanks = DateUtils.getFirstDayOfMonth(today).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        RecyclerView.ViewHolder day = days.findViewHolderForAdapterPosition(blanks + DateUtils.getDayOfMonth(picked) - 1);
        // A day of the same month that has no data: day 2 when the picked day is the 1st,
        // otherwise day 1.
        int other = DateUtils.getDayOfMonth(picked) == 1 ? 2 : 1;
        assertTrue(day.itemView.findViewById(R.id.layout_day).isSelected());
        assertFalse(days.findViewHolderForAdapterPosition(blanks + other - 1).itemView.findViewById(R.id.layout_day).isSelected());

        day.itemView.performClick();
        Intent opened = next(screen);
        assertEquals(HrvStatisticsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(DateUtils.isSameDay(picked, (Date) opened.getSerializableExtra("extra_date")));
        // Picking a day opens that day's HRV statistics and finishes the calendar.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theActivityCalendarFillsTodaysRingsFromTheRingsStepsAgainstTodaysGoals() {
        // Steps state set before binding is what the ring reports when it first connects.
        CRPBleClient.putInRange("Ring", "C0:00:00:00:00:26", null).setState("steps", new CRPStepsInfo(6000, 4000, 150, 15));
        CRPBleDevice ring = fresh.bindRing("C0:00:00:00:00:26");
        // The rings are read back as the percents their arcs sweep.
        assertArrayEquals(new float[]{60f, 50f, 50f}, todaysActivityRings(), 0.01f);

        ring.reportSteps(new CRPStepsInfo(12000, 8000, 240, 30));
        shadowOf(Looper.getMainLooper()).idle();
        // Every reported value doubles, yet the first arc shows 100 rather than 120, so an arc
        // stops at a full circle. The third arc doubles from 50 to 100.
        assertArrayEquals(new float[]{100f, 80f, 100f}, todaysActivityRings(), 0.01f);
    }

    /** The percents that today's cell in the activity calendar draws as its three rings' arcs. */
    private float[] todaysActivityRings() {
        // Type 2 opens the activity calendar. The screen is reopened on each call, so it reflects
        // whatever is stored at that moment.
        Activity screen = open(BaseCalendarHistoryActivity.getCallingIntent(RuntimeEnvironment.getApplication(), today, 2));
        RecyclerView months = screen.findViewById(R.id.rcv_records);
        RecyclerView days = months.findViewHolderForAdapterPosition(months.getAdapter().getItemCount() - 1)
                .itemView.findViewById(R.id.rcv_day_of_month);
        int blanks = DateUtils.getFirstDayOfMonth(today).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        View rings = days.findViewHolderForAdapterPosition(blanks + DateUtils.getDayOfMonth(today) - 1)
                .itemView.findViewById(R.id.goal_progress_view);
        // The canvas is backed by a bitmap so the shadow canvas records the arcs that draw()
        // makes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        rings.draw(canvas);
        float[] percents = new float[3];
        for (int i = 0; i < 3; i++) {
            // Only the arcs at odd indices 1, 3 and 5 are read. Dividing the sweep by 3.6 turns
            // degrees into a percent, so 216 degrees becomes 60.
            percents[i] = shadowOf(canvas).getDrawnArc(2 * i + 1).sweepAngle / 3.6f;
        }
        return percents;
    }

    @Test
    public void theCycleGuideSwitchesTheCycleOnAndTheTodayCardThenOpensItsCalendar() {
        MenstrualSettings.setMenstrualCycleEnabled(false);
        assertFalse(CycleUtils.isCalendarEnabled());
        Activity guide = open(PhysiologicalGuideActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        // The start button both enables the cycle calendar setting and opens the calendar screen.
        guide.findViewById(R.id.btn_cycle_start).performClick();
        assertTrue(CycleUtils.isCalendarEnabled());
        assertEquals(PhysiologicalCalendarActivity.class.getName(), next(guide).getComponent().getClassName());

        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView cards = main.findViewById(R.id.rcv_band_data);
        // indexOf finds the card keyed 13, which depends on IntKey equality matching by value.
        int position = ((BandDataAdapter) cards.getAdapter()).getData().indexOf(new IntKey(13));
        // Scrolling and then idling lays out the card's row. findViewHolderForAdapterPosition
        // returns null for a position that has not been bound.
        cards.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals(PhysiologicalCalendarActivity.class.getName(), next(main).getComponent().getClassName());
    }

    private static long storeHeartRate(Date date, int value) {
        HeartRateEntity heartRate = new HeartRateEntity();
        heartRate.setDate(date);
        heartRate.setHeartRate(value);
        // Returns the generated row id, which a records row later passes on as extra_id.
        return DbManager.getInstance().getDaoSession().getHeartRateEntityDao().insert(heartRate);
    }

    private Activity open(Intent intent) {
        // The activity class comes from the intent's own component, so callers only have to build
        // the intent.
        Activity activity = fresh.open(activityClass(intent), intent);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A component naming a class that cannot be loaded fails the test as an AssertionError
            // rather than a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Posted click handlers run first. getNextStartedActivity then consumes the intent it
        // returns, so repeated calls walk through the started activities in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void skinTemperatureDragShowsTheReadingUnderItAgainAfterTheAverageReturnsAndTheHandleKeepsItsOwn() {
        CRPBleDevice ring = CRPBleClient.putInRange("Ring", "C0:00:00:00:00:37", null);
        ring.setState("ring.skin_temperature_mode", 2);
        // 48 slots with all zeros except 4, 5, 36 and 37. The shown default, 36.4, is the mean of
        // those four readings ((36.2 + 36.6 + 36.0 + 36.8) / 4), so zero slots are left out.
        List<Float> temperatures = new ArrayList<>(Collections.nCopies(48, 0f));
        temperatures.set(4, 36.2f);
        temperatures.set(5, 36.6f);
        temperatures.set(36, 36.0f);
        temperatures.set(37, 36.8f);
        ring.setState("temperature:TODAY", temperatures);
        fresh.bindRing("C0:00:00:00:00:37");
        TestScheduler clock = new TestScheduler();
        // The chart's return to the average runs on the computation scheduler, so advanceTimeBy
        // decides when it fires.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AppCompatActivity screen = (AppCompatActivity) open(SkinTempStatisticsActivity.newIntentForDate(RuntimeEnvironment.getApplication(), new Date(), 25, false));
        View today = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Of the day-chart pages, the one whose view is shown is kept.
            today = page instanceof SkinTempDayChartFragment && page.getView().isShown() ? page.getView() : today;
        }
        ColorsGraphLineChart chart = today.findViewById(R.id.chart_day_skin_temp);
        View handle = today.findViewById(R.id.skin_temp_handle_view);
        TextView value = today.findViewById(R.id.tv_data_part_one_value);
        // The x where the handle, by its left edge, stands over each reading; the handle lies over the chart.
        assertEquals(chart.getTop(), handle.getTop());
        int x4 = 0;
        int x36 = 0;
        int x37 = 0;
        // Scanning right to left, each index keeps the last x assigned to it, which is the
        // smallest x whose handle centre (x plus half the handle width) falls on that reading.
        for (int x = chart.getWidth() - 1; x >= 0; x--) {
            int index = chart.getIndexByX(x + handle.getWidth() / 2);
            x4 = index == 4 ? x : x4;
            x36 = index == 36 ? x : x36;
            x37 = index == 37 ? x : x37;
        }
        assertEquals("36.4", value.getText().toString());

        touch(chart, MotionEvent.ACTION_DOWN, x4);
        assertEquals("36.2", value.getText().toString());
        // Dragging across readings and lifting leaves the reading under the finger shown.
        touch(chart, MotionEvent.ACTION_MOVE, x37);
        touch(chart, MotionEvent.ACTION_UP, x37);
        assertEquals("36.8", value.getText().toString());
        // Three seconds after the touch ends, the value returns to the average.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("36.4", value.getText().toString());
        touch(chart, MotionEvent.ACTION_DOWN, x37);
        touch(chart, MotionEvent.ACTION_UP, x37);
        assertEquals("36.8", value.getText().toString());

        // A second later the handle itself is dragged to the reading before and held there.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // Dragging the handle itself, and holding it for three seconds, keeps its reading (36.0
        // for slot 36) instead of returning to the average.
        touch(handle, MotionEvent.ACTION_DOWN, x37);
        touch(handle, MotionEvent.ACTION_MOVE, x36);
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("36.0", value.getText().toString());
    }

    private static void touch(View view, int action, int x) {
        long now = SystemClock.uptimeMillis();
        // Both the down time and the event time are the current uptime, and y is a fixed 10 pixels
        // inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
    }
}
