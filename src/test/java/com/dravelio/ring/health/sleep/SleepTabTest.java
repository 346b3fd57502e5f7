/*
 * Drives the sleep tab of MainActivity with nights saved through SleepRepository or synced from a
 * ring, then reads back the day, week and month pages. openSleepTab opens the activity, selects
 * the sleep item and idles the looper. page picks out the visible fragment view of a given type,
 * which matters because the pagers keep several fragments of one type alive. The tests cover the
 * day page's totals, stages, naps and asleep heart rate and HRV, one chart bar per day, moving the
 * date by paging or by a tab event, a tips dialog, and the blood-oxygen chart's Y labels.
 */
package com.dravelio.ring.health.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.type.CRPBloodOxygenType;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.common.component.segmentedview.SleepState;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tomfitpro.ring.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.data.proxy.SleepRepository;
import db.DbManager;
import dates.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class SleepTabTest {
    /**
     * Noon keeps the date mid-day, so yesterday from addDays is surely the previous calendar day.
     */
    private final Date today = new Date(DateUtils.getDayStart(new Date()).getTime() + 12 * 3600_000L);
    private final Date yesterday = DateUtils.addDays(today, -1);
    private MainActivity activity;

    @Rule
    public final FreshApp fresh = new FreshApp();

    @Test
    public void sleepTabShowsTheStoredNightsTotalStagesNapsAndHeartRateAndHrvAsleep() {
        // 23:00 to 04:50: restful, light, REM; then a 30-minute nap at 13:00.
        storeSleep(today, 90, 200, 60, 0, 23 * 60, 4 * 60 + 50,
                "{\"detail\":[{\"type\":2,\"total\":90},{\"type\":1,\"total\":200},{\"type\":3,\"total\":60}]}");
        // The nap is a second row for the same date, with no stage minutes and only napTime set.
        storeSleep(today, 0, 0, 0, 30, 13 * 60, 13 * 60 + 30, null);
        // Half-hour slots from midnight, while asleep.
        TimingHeartRateEntity heartRates = new TimingHeartRateEntity();
        heartRates.setDate(today);
        // The three slots cover 00:00, 00:30 and 01:00, all inside the night; null slots hold no
        // reading.
        heartRates.setHeartRate("[61.0,null,55.0]");
        DbManager.getInstance().getDaoSession().getTimingHeartRateEntityDao().insert(heartRates);
        TimingHrvEntity hrv = new TimingHrvEntity();
        hrv.setDate(today);
        hrv.setHrvStr("[null,45.0,31.0]");
        DbManager.getInstance().getDaoSession().getTimingHrvEntityDao().insert(hrv);
        View day = openSleepTab(SleepDayStatisticsFragment.class);

        // The total of 6 h 20 min is 380 minutes: 90 + 200 + 60 = 350 stage minutes plus the
        // 30-minute nap.
        assertEquals("6", text(day, R.id.tv_sleep_time_hour));
        assertEquals("20", text(day, R.id.tv_sleep_time_minute));
        assertEquals("30", text(day, R.id.nap_minute));
        SegmentedView stages = day.findViewById(R.id.sleep_segmented_view);
        // The detail's second entry has type 1, which the segmented view shows as LIGHT with its
        // 200 minutes.
        assertEquals(SleepState.LIGHT, stages.getSegment(1).getState());
        assertEquals(200, stages.getSegment(1).getSleepTime());
        assertEquals(1, ((RecyclerView) day.findViewById(R.id.rcv_nap)).getAdapter().getItemCount());
        // 90 / 350 is 25.7%, shown as 25%; light is 200 / 350, about 57%.
        assertEquals("25%", text(day.findViewById(R.id.ll_restful), R.id.tv_percent));
        assertEquals("20", text(day.findViewById(R.id.ll_light), R.id.tv_minute));
        // 60 / 350 rounds to 17%, but 18% is shown, which equals 100 − 25 − 57.
        assertEquals("18%", text(day.findViewById(R.id.ll_rem), R.id.tv_percent));
        // The lowest of 61 and 55 is shown; the null slot is skipped.
        assertEquals("55 bpm", text(day.findViewById(R.id.sleep_heart_rate), R.id.tv_value));
        // The mean of 45 and 31 is 38; the null slot does not count as zero.
        assertEquals("38 ms", text(day.findViewById(R.id.sleep_hrv), R.id.tv_value));
    }

    @Test
    public void weekAndMonthShowOneBarPerDay() throws Exception {
        storeSleep(today, 90, 200, 60, 0, 23 * 60, 4 * 60 + 50, null);
        openSleepTab(SleepDayStatisticsFragment.class);
        selectTab(1);
        // Tab 1 is the week and tab 2 the month, each with one bar per day whether or not a night
        // is stored.
        assertEquals(7, bars(page(SleepWeekStatisticsFragment.class)).size());
        selectTab(2);
        // A month has as many bars as the current month has days, from 28 to 31.
        assertEquals(DateUtils.getMonthDayCount(today), bars(page(SleepMonthStatisticsFragment.class)).size());
    }

    @Test
    public void pagingMovesTheDate() {
        storeSleep(yesterday, 60, 100, 30, 0, 23 * 60, 2 * 60 + 10, null);
        storeSleep(today, 90, 200, 60, 0, 23 * 60, 4 * 60 + 50, null);
        openSleepTab(SleepDayStatisticsFragment.class);
        ViewPager2 days = page(SleepDayPagerFragment.class).findViewById(R.id.vp_statistics_content);
        // The day pager opens on item 1, today, with yesterday's page at item 0.
        assertEquals(1, days.getCurrentItem());

        days.setCurrentItem(0, false);
        idle();
        // Paging publishes the page's date through the selectedDate event.
        assertTrue(DateUtils.isSameDay(yesterday, RingApplication.events.selectedDate.getValue()));

        // The tab opened for a date, as the statistics host and the tab bar do.
        Bundle tab = new Bundle();
        tab.putInt("extra_tab_item_id", R.id.navigation_sleep);
        tab.putInt("extra_band_data_type", 3);
        tab.putSerializable("extra_date", today);
        // Publishing the bundle on tabSelected moves the pager back to today's page and updates
        // selectedDate again.
        RingApplication.events.tabSelected.setValue(tab);
        idle();
        assertEquals(1, days.getCurrentItem());
        assertTrue(DateUtils.isSameDay(today, RingApplication.events.selectedDate.getValue()));
    }

    @Test
    public void aCardsTipsIconOpensItsDialog() {
        // No night is stored, so the tips icon opens its dialog even on an empty day.
        View day = openSleepTab(SleepDayStatisticsFragment.class);
        day.findViewById(R.id.sleep_nap).findViewById(R.id.iv_tips).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SleepNapTipsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void storeSleep(Date date, int deep, int light, int rem, int nap, int fallAsleep, int wakeUp, String detail) {
        SleepEntity sleep = new SleepEntity();
        sleep.setDate(date);
        sleep.setDeep(deep);
        sleep.setLight(light);
        sleep.setRem(rem);
        sleep.setNapTime(nap);
        sleep.setFallAsleepTime(fallAsleep);
        sleep.setWakeUpTime(wakeUp);
        sleep.setDetail(detail);
        SleepRepository.getInstance().save(sleep);
    }

    /**
     * The activity is kept in a field because selectTab and page look up views in it later.
     */
    private View openSleepTab(Class<? extends Fragment> type) {
        activity = fresh.open(MainActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_sleep);
        idle();
        return page(type);
    }

    private void selectTab(int position) {
        ((TabLayout) activity.findViewById(R.id.tab_sleep_bar)).getTabAt(position).select();
        idle();
    }

    /** The shown page of that type. */
    private View page(Class<? extends Fragment> type) {
        // The loop keeps the last visible match and returns null when none is shown, so callers
        // fail on the next findViewById.
        View shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown()) {
                shown = fragment.getView();
            }
        }
        return shown;
    }

    private static List<?> bars(View page) throws Exception {
        // Reads CrpBarChart's private sleepBeans list by reflection, so renaming that field breaks
        // the week and month test.
        Field beans = CrpBarChart.class.getDeclaredField("sleepBeans");
        beans.setAccessible(true);
        return (List<?>) beans.get(page.findViewById(R.id.chart_sleep_status));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bloodOxygenAsleepIsLabelledFromTheChartsRoundedBottom() {
        CRPBleDevice ring = CRPBleClient.putInRange("Ring", "C0:00:00:00:00:37", null);
        ring.setState("ring.blood_oxygen_type", CRPBloodOxygenType.TIMING_OXYGEN);
        // The three sleep details span minutes 60 to 420 from midnight, 01:00 to 07:00.
        ring.setState("sleep", new CRPSleepInfo(120, 120, 0, 120, Arrays.asList(new CRPSleepInfo.Detail(1, 60, 180),
                new CRPSleepInfo.Detail(2, 180, 300), new CRPSleepInfo.Detail(3, 300, 420))));
        // Half hours from midnight: the night's lowest is 87.
        List<Integer> bloodOxygen = new ArrayList<>(Collections.nCopies(48, 0));
        bloodOxygen.set(3, 97);
        bloodOxygen.set(4, 87);
        bloodOxygen.set(5, 95);
        // Slots 3, 4 and 5 are 01:30, 02:00 and 02:30, all inside the night, so only 97, 87 and 95
        // count.
        ring.setState("blood_oxygen:TODAY", bloodOxygen);
        fresh.bindRing("C0:00:00:00:00:37");
        View chart = openSleepTab(SleepDayStatisticsFragment.class).findViewById(R.id.chart_blood_oxygen);

        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        // Drawing onto a bitmap canvas lets the shadow canvas record each text the chart draws, in
        // order.
        chart.draw(canvas);
        // The Y labels, top to bottom, stand on the grid lines of 100, 90 and 80.
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The first three drawn texts are the Y labels, so the bottom of 87 is rounded down to
            // 80 with grid lines every 10 up to 100.
            labels.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        assertEquals(Arrays.asList("100", "90", "80"), labels);
    }
}
