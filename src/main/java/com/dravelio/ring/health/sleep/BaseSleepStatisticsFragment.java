/*
 * Base of the week and month sleep pages. The period's date travels in the fragment arguments;
 * initBinding asks the subclass to write the date text, and loadData asks it to load and chart the
 * data. Subclasses pass one list of records per day to setAverageSleepTime to fill the two average
 * fields.
 */
package com.dravelio.ring.health.sleep;

import android.os.Bundle;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.databinding.FragmentSleepPeriodStatisticsBinding;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

/**
 * A period of sleep statistics (a week or a month) ending on its date: the period's dates, a bar
 * chart of its days and the average sleep and nap of the days that have them.
 */
public abstract class BaseSleepStatisticsFragment extends BaseDbFragment<FragmentSleepPeriodStatisticsBinding> {

    /**
     * Call this before the fragment is added: getDate reads the same extra_date key through
     * requireArguments, which throws if no arguments were set.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }

    protected Date getDate() {
        return (Date) requireArguments().getSerializable("extra_date");
    }

    /** The Calendar field that numbers the chart's days. */
    protected abstract int getCalendarOffsetField();

    protected abstract void getSleepData();

    protected abstract boolean isNotDayChart();

    protected abstract void showDateText();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_period_statistics;
    }

    @Override
    protected void initBinding() {
        showDateText();
    }

    @Override
    protected void loadData() {
        getSleepData();
    }

    /** Averages the long sleep (deep, light, REM) and the naps over the days that have them. */
    protected void setAverageSleepTime(List<List<SleepEntity>> days) {
        // sums holds, in order, sleep minutes, days with sleep, nap minutes and days with naps.
        int[] sums = new int[4];
        for (List<SleepEntity> day : days) {
            int sleep = 0;
            int nap = 0;
            for (SleepEntity entity : day) {
                sleep += entity.getDeep() + entity.getLight() + entity.getRem();
                nap += entity.getNapTime();
            }
            sums[0] += sleep;
            // Only days with some sleep are counted, so empty days do not pull the average down.
            // For example, 420 and 480 minutes in a week with five empty days average 900 / 2 =
            // 450.
            sums[1] += sleep > 0 ? 1 : 0;
            sums[2] += nap;
            sums[3] += nap > 0 ? 1 : 0;
        }
        // With no day of sleep, null is passed instead of dividing by zero, so both fields show
        // "--".
        SleepViewBinder.bindTotalSleepTimeView(sums[1] == 0 ? null : sums[0] / sums[1],
                binding.sleepDaySleeptime.findViewById(R.id.tv_sleep_time_hour),
                binding.sleepDaySleeptime.findViewById(R.id.tv_sleep_time_minute));
        SleepViewBinder.bindTotalSleepTimeView(sums[3] == 0 ? null : sums[2] / sums[3],
                binding.llNap.findViewById(R.id.nap_hour), binding.llNap.findViewById(R.id.nap_minute));
    }
}
