/*
 * Fills the week page for the base class. getSleepData reads the seven days from the week's start
 * and stacks each day's stage minutes into one bar. It scales the chart to the tallest day and
 * hands the per-day records to setAverageSleepTime. showDateText writes the first and last dates
 * of the same week.
 */
package com.dravelio.ring.health.sleep;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.data.proxy.SleepRepository;
import app.settings.GomorePrefs;
import chart.bar.BarDataSet;
import dates.DateUtils;

/**
 * The week (Sunday to Saturday) of the page's date: one stacked bar per day of deep, light, REM and
 * awake minutes, and naps when Gomore is on.
 */
public class SleepWeekStatisticsFragment extends BaseSleepStatisticsFragment {
    /**
     * COLORS and HIGHLIGHT_COLORS are indexed by the minutes array's stage order: deep, light,
     * REM, awake, nap.
     */
    private static final int[] COLORS = {R.color.function_sleep_assist_4, R.color.function_sleep_assist_3,
            R.color.function_sleep_assist_2, R.color.function_sleep_assist_1, R.color.function_sleep_assist_0};
    private static final int[] HIGHLIGHT_COLORS = {R.color.function_sleep_restful_h, R.color.function_sleep_light_h,
            R.color.function_sleep_rem_h, R.color.function_sleep_awake_h, R.color.function_sleep_nap_h};

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DAY_OF_WEEK;
    }

    @Override
    protected void getSleepData() {
        Date start = DateUtils.getWeekStart(getDate()).getTime();
        List<List<SleepEntity>> days = new ArrayList<>();
        List<BarDataSet> beans = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        int maxY = 0;
        for (int i = 0; i < 7; i++) {
            Date day = DateUtils.addDays(start, i);
            List<SleepEntity> entities = SleepRepository.getInstance().getSleepListByDate(day);
            days.add(entities);
            labels.add(DateUtils.format(day, "E"));
            int[] minutes = new int[5];
            for (SleepEntity entity : entities) {
                minutes[0] += entity.getDeep();
                minutes[1] += entity.getLight();
                minutes[2] += entity.getRem();
                minutes[3] += entity.getAwake();
                // With GomorePrefs.isGomoreEnabled() false, naps add nothing, so the nap slice
                // leaves the bar and its height. The nap average from setAverageSleepTime still
                // counts naps either way.
                minutes[4] += GomorePrefs.isGomoreEnabled() ? entity.getNapTime() : 0;
            }
            List<BarDataSet.BarEntry> entries = new ArrayList<>();
            int total = 0;
            // Empty stages are skipped, and each entry starts where the previous one ended. For
            // example, deep 90, light 240, REM 0 and awake 15 give entries at 0, 90 and 330, with
            // a total of 345.
            for (int stage = 0; stage < minutes.length; stage++) {
                if (minutes[stage] > 0) {
                    entries.add(new BarDataSet.BarEntry(total, minutes[stage], COLORS[stage], HIGHLIGHT_COLORS[stage]));
                    total += minutes[stage];
                }
            }
            // Each bar is named by its day index, "0" to "6".
            beans.add(new BarDataSet("" + i, entries, 0));
            maxY = Math.max(maxY, total);
        }
        setAverageSleepTime(days);
        binding.chartSleepStatus.setXLabelList(labels);
        binding.chartSleepStatus.setChartSleepBeans(beans);
        // A week with no sleep leaves maxY at 0, so the range is 0 to 0.
        binding.chartSleepStatus.setYValueRange(0, maxY);
    }

    @Override
    protected boolean isNotDayChart() {
        return true;
    }

    @Override
    protected void showDateText() {
        String dateFormat = getString(R.string.year_month_day_format);
        Date start = DateUtils.getWeekStart(getDate()).getTime();
        binding.tvDate.setText(DateUtils.format(start, dateFormat) + "-" + DateUtils.format(DateUtils.addDays(start, 6), dateFormat));
    }
}
