/*
 * Fills DayStatisticsActivity with one day of the ring's timed stress. loadData reads the
 * TimingStressEntity for the inherited date and passes its stress string, average, minimum and
 * maximum to showDay, and the records button opens the list of single measurements.
 */
package com.dravelio.ring.health.stress;

import android.content.Context;
import android.content.Intent;

import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.health.DayStatisticsActivity;
import com.tomfitpro.ring.R;

import java.util.Date;

import app.data.proxy.TimingStressDao;

/** The day's stress as the ring recorded it, with its average and range. */
public class StressStatisticsActivity extends DayStatisticsActivity {
    public StressStatisticsActivity() {
        super(R.string.stress_title, 0, R.color.function_stress);
    }

    public static Intent newIntentForDate(Context context, Date date, int bandDataType, boolean fromHistory) {
        return newIntent(context, StressStatisticsActivity.class, date, bandDataType, fromHistory);
    }

    @Override
    protected Intent getRecordsIntent() {
        return StressMeasureRecordsActivity.getCallingIntent(this);
    }

    @Override
    protected void loadData() {
        // When no entry is found for the day, showDay is skipped and nothing is filled in.
        TimingStressEntity day = TimingStressDao.getInstance().getByDay(date);
        if (day != null) {
            showDay(day.getStressStr(), day.getAverage(), day.getMin(), day.getMax());
        }
    }
}
