/*
 * Shows one day of timed heart rates on the shared day-statistics screen. The constructor passes
 * title, bpm unit and color, and newIntentForDate builds the launch intent through the base's
 * newIntent. loadData reads the stored day for the base's date and hands its series, average,
 * minimum and maximum to showDay. getRecordsIntent points at the list of single heart rate
 * measurements.
 */
package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.content.Intent;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.health.DayStatisticsActivity;
import com.tomfitpro.ring.R;

import java.util.Date;

import app.data.proxy.TimingHeartRateDao;

/** The day's heart rates as the ring recorded them, with their average and range. */
public class HeatRateStatisticsActivity extends DayStatisticsActivity {
    public HeatRateStatisticsActivity() {
        super(R.string.heart_rate_title, R.string.heart_rate_bpm, R.color.function_heart);
    }

    public static Intent newIntentForDate(Context context, Date date, int bandDataType, boolean fromHistory) {
        return newIntent(context, HeatRateStatisticsActivity.class, date, bandDataType, fromHistory);
    }

    @Override
    protected Intent getRecordsIntent() {
        return HeartRateMeasureRecordsActivity.getCallingIntent(this);
    }

    @Override
    protected void loadData() {
        TimingHeartRateEntity day = new TimingHeartRateDao().getByDate(date);
        // A date with nothing stored skips showDay.
        if (day != null) {
            showDay(day.getHeartRate(), day.getAverage(), day.getMinHeartRate(), day.getMaxHeartRate());
        }
    }
}
