/*
 * Shows one day of timed HRV on the shared day-statistics screen. The constructor passes title,
 * millisecond unit and color, and newIntentForDate builds the intent through newIntent. loadData
 * reads the stored day for the base's date and passes its series string, average, minimum and
 * maximum to showDay. getRecordsIntent opens the HRV measurement list.
 */
package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.content.Intent;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.health.DayStatisticsActivity;
import com.tomfitpro.ring.R;

import java.util.Date;

import app.data.proxy.TimingHrvDao;

/** The day's HRV as the ring recorded it, with its average and range. */
public class HrvStatisticsActivity extends DayStatisticsActivity {
    public HrvStatisticsActivity() {
        super(R.string.hrv_title, R.string.unit_millisecond, R.color.function_hrv);
    }

    public static Intent newIntentForDate(Context context, Date date, int bandDataType, boolean fromHistory) {
        return newIntent(context, HrvStatisticsActivity.class, date, bandDataType, fromHistory);
    }

    @Override
    protected Intent getRecordsIntent() {
        return HrvMeasureRecordsActivity.getCallingIntent(this);
    }

    @Override
    protected void loadData() {
        TimingHrvEntity day = new TimingHrvDao().getByDate(date);
        // A date with nothing stored skips showDay.
        if (day != null) {
            showDay(day.getHrvStr(), day.getAverage(), day.getMin(), day.getMax());
        }
    }
}
