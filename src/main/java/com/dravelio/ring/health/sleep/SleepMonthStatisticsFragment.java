/*
 * Draws one month of sleep as stacked daily bars and shows the month's date range. getSleepData
 * loads per-day record lists for getDate()'s month, passes them to setAverageSleepTime, and trims
 * them to the month's length. It then sums each sleep stage per day into a BarDataSet and hands
 * the bars, the x labels and the largest daily total to chartSleepStatus. loadData shows or hides
 * the nap and Gomore views from GomorePrefs.
 */
package com.dravelio.ring.health.sleep;

import android.view.View;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.tomfitpro.ring.R;

import app.data.proxy.SleepRepository;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.settings.GomorePrefs;

import chart.bar.BarDataSet;

public class SleepMonthStatisticsFragment extends BaseSleepStatisticsFragment {
    /**
     * Gives a zero-based day index: day 1 gives 0 and day 31 gives 30.
     */
    private int getIndex(Date date) {
        return DateUtils.getDayOfMonth(date) - 1;
    }

    private void initMonthChart() {
        binding.chartSleepStatus.setXAxisLineColor(R.color.function_sleep);
        binding.chartSleepStatus.setDrawDashLine(false);
        binding.chartSleepStatus.setDrawYLabels(false);
        binding.chartSleepStatus.setConnected(true);
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.DATE;
    }

    @Override
    protected void getSleepData() {
        int dayCount = DateUtils.getMonthDayCount(getDate());
        List<String> xValueList = new ArrayList<>();
        List<BarDataSet> beans = new ArrayList<>();
        List<List<SleepEntity>> entities = SleepRepository.getInstance().getMonthSleepList(getDate());
        // On no data, no chart setter is called, so the chart keeps what it last showed.
        if (entities == null || entities.isEmpty()) {
            return;
        }
        setAverageSleepTime(entities);
        // Days without records stay as null entries; stop at records past the month's last day
        List<List<SleepEntity>> lastEntities = new ArrayList<>();
        // Empty or null days are kept as null so each list position still lines up with its bar
        // position.
        for (int i = 0; i < entities.size(); i++) {
            List<SleepEntity> daySleeps = entities.get(i);
            if (daySleeps == null || daySleeps.isEmpty() || daySleeps.get(0) == null) {
                lastEntities.add(null);
            } else {
                // In a 30-day month, a record dated day 31 gives index 30, and 30 >= 30 ends the
                // loop.
                if (dayCount <= getIndex(daySleeps.get(0).getDate())) {
                    break;
                }
                lastEntities.add(daySleeps);
            }
        }
        int maxY = 0;
        // The loop is bounded by both the day count and the trimmed list, so a short list yields
        // fewer bars than days. Bar labels are zero-based indexes.
        for (int dayIndex = 0; dayIndex < dayCount && dayIndex < lastEntities.size(); dayIndex++) {
            List<SleepEntity> daySleeps = lastEntities.get(dayIndex);
            List<BarDataSet.BarEntry> barEntries = new ArrayList<>();
            // A day without records still gets an empty bar set, keeping later days in their
            // slots.
            if (daySleeps == null) {
                beans.add(new BarDataSet("" + dayIndex, barEntries, 0));
            } else {
                int totalDeepTimeSum = 0;
                int totalLightTimeSum = 0;
                int totalRemTimeSum = 0;
                int nightAwakeTimeSum = 0;
                int napTimeSum = 0;
                // Null records are skipped and null stage values count as zero.
                for (SleepEntity sleepEntity : daySleeps) {
                    if (sleepEntity == null) {
                        continue;
                    }
                    totalDeepTimeSum += sleepEntity.getDeep() == null ? 0 : sleepEntity.getDeep().intValue();
                    totalLightTimeSum += sleepEntity.getLight() == null ? 0 : sleepEntity.getLight().intValue();
                    totalRemTimeSum += sleepEntity.getRem() == null ? 0 : sleepEntity.getRem().intValue();
                    napTimeSum += sleepEntity.getNapTime() == null ? 0 : sleepEntity.getNapTime().intValue();
                    nightAwakeTimeSum += sleepEntity.getAwake() == null ? 0 : sleepEntity.getAwake().intValue();
                }
                // Stacked bar segments: deep, light, REM, awake, then nap
                if (totalDeepTimeSum > 0) {
                    // Each segment starts where the stages before it end. With deep 120 and light
                    // 200, light starts at 120 and REM at 320. A zero stage adds no entry and does
                    // not move the later starts.
                    barEntries.add(new BarDataSet.BarEntry(0, totalDeepTimeSum, R.color.function_sleep_assist_4, R.color.function_sleep_restful_h));
                }
                if (totalLightTimeSum > 0) {
                    barEntries.add(new BarDataSet.BarEntry(totalDeepTimeSum, totalLightTimeSum, R.color.function_sleep_assist_3, R.color.function_sleep_light_h));
                }
                if (totalRemTimeSum > 0) {
                    barEntries.add(new BarDataSet.BarEntry(totalDeepTimeSum + totalLightTimeSum, totalRemTimeSum, R.color.function_sleep_assist_2, R.color.function_sleep_rem_h));
                }
                if (nightAwakeTimeSum > 0) {
                    barEntries.add(new BarDataSet.BarEntry(totalDeepTimeSum + totalLightTimeSum + totalRemTimeSum, nightAwakeTimeSum, R.color.function_sleep_assist_1, R.color.function_sleep_awake_h));
                }
                if (napTimeSum > 0 && GomorePrefs.isGomoreEnabled()) {
                    barEntries.add(new BarDataSet.BarEntry(totalDeepTimeSum + totalLightTimeSum + totalRemTimeSum + nightAwakeTimeSum, napTimeSum, R.color.function_sleep_assist_0, R.color.function_sleep_nap_h));
                }
                int totalTime = totalDeepTimeSum + totalLightTimeSum + totalRemTimeSum + nightAwakeTimeSum + napTimeSum;
                beans.add(new BarDataSet("" + dayIndex, barEntries, 0));
                // maxY ends as the largest daily total and sets the top of the y range.
                if (maxY < totalTime) {
                    maxY = totalTime;
                }
            }
        }
        int maxDay = DateUtils.getMonthDayCount(getDate());
        // Label day 1 and every fifth day, skipping 30 since the last day is always labelled
        for (int day = 1; day < maxDay; day++) {
            if (day == 1 || day % 5 == 0) {
                if (day != 30) {
                    xValueList.add("" + day);
                }
            }
        }
        // For a 31-day month the labels are 1, 5, 10, 15, 20, 25, 31. For a 30-day month the loop
        // stops at 29, giving 1 through 25 and then 30.
        xValueList.add("" + maxDay);
        binding.chartSleepStatus.setXLabelList(xValueList);
        binding.chartSleepStatus.setChartSleepBeans(beans);
        binding.chartSleepStatus.setYValueRange(0, maxY);
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        initMonthChart();
    }

    @Override
    protected boolean isNotDayChart() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Nap and Gomore views are hidden when Gomore is off and shown otherwise.
        if (!GomorePrefs.isGomoreEnabled()) {
            binding.sleepDaySleeptime.setVisibility(View.GONE);
            binding.llNap.setVisibility(View.GONE);
            binding.sleepQualityView.llSleepQualityGomore.setVisibility(View.GONE);
            return;
        }
        binding.sleepDaySleeptime.setVisibility(View.VISIBLE);
        binding.llNap.setVisibility(View.VISIBLE);
        binding.sleepQualityView.llSleepQualityGomore.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showDateText() {
        // Joins the first and last day of getDate()'s month with a hyphen, both in the localized
        // year_month_day_format.
        String dateFormat = getString(R.string.year_month_day_format);
        Date startDate = DateUtils.getFirstDayOfMonth(getDate()).getTime();
        Date endDate = DateUtils.getLastDayOfMonth(getDate()).getTime();
        String containerDate = DateUtils.format(startDate, dateFormat) + "-" + DateUtils.format(endDate, dateFormat);
        binding.tvDate.setText(containerDate);
    }
}
