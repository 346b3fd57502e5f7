/*
 * Day statistics screen for skin temperature. It reuses DayStatisticsActivity but hides that
 * screen's chart and main data field, putting a SkinTempDayPagerFragment in their place. The
 * records link opens the skin temperature measurement records.
 */
package com.dravelio.ring.health.skintemperature;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravelio.ring.health.DayStatisticsActivity;
import com.tomfitpro.ring.R;

import java.util.Date;

/** The skin temperature of each day, a page a day, opened on the given day. */
public class SkinTempStatisticsActivity extends DayStatisticsActivity {
    public SkinTempStatisticsActivity() {
        super(R.string.skin_temperature_title, 0, R.color.skin_temperature);
    }

    public static Intent newIntentForDate(Context context, Date date, int bandDataType, boolean fromHistory) {
        return newIntent(context, SkinTempStatisticsActivity.class, date, bandDataType, fromHistory);
    }

    @Override
    protected Intent getRecordsIntent() {
        return SkinTempMeasureRecordsActivity.getCallingIntent(this);
    }

    @Override
    protected void loadData() {
        binding.chartDay.setVisibility(View.GONE);
        binding.viewDataFieldMainData.getRoot().setVisibility(View.GONE);
        SkinTempDayPagerFragment pager = new SkinTempDayPagerFragment();
        // commitNow attaches the pager at once, so setCurrentPager on the next line reaches a
        // fragment that is already added; a plain commit would run later.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_day_statistics, pager).commitNow();
        pager.setCurrentPager(date);
    }
}
