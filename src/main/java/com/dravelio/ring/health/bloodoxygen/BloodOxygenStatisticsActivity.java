/*
 * Shows one day of timed blood oxygen readings on the shared day-statistics screen. The
 * constructor gives the base its title, percent unit and color, and newIntentForDate builds the
 * launch intent through the base's newIntent. loadData reads the stored day for the base's date
 * and passes its series string, average, minimum and maximum to showDay. getRecordsIntent points
 * the base at the blood oxygen records list.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Context;
import android.content.Intent;

import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.health.DayStatisticsActivity;
import com.tomfitpro.ring.R;

import java.util.Date;

import app.data.proxy.TimingBloodOxygenDao;

/** The day's blood oxygen as the ring recorded it, with its average and range. */
public class BloodOxygenStatisticsActivity extends DayStatisticsActivity {
    public BloodOxygenStatisticsActivity() {
        super(R.string.blood_oxygen_title, R.string.percent_unit, R.color.function_blood_oxygen);
    }

    public static Intent newIntentForDate(Context context, Date date, int bandDataType, boolean fromHistory) {
        return newIntent(context, BloodOxygenStatisticsActivity.class, date, bandDataType, fromHistory);
    }

    @Override
    protected Intent getRecordsIntent() {
        return BloodOxygenRecordsActivity.getCallingIntent(this);
    }

    @Override
    protected void loadData() {
        TimingBloodOxygenEntity day = TimingBloodOxygenDao.getInstance().getByDate(date);
        // A date with nothing stored skips showDay, so the screen stays as the base set it up.
        if (day != null) {
            showDay(day.getBloodOxygenStr(), day.getAverage(), day.getMin(), day.getMax());
        }
    }
}
