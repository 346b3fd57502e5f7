/*
 * Base screen for one day of an all-day value. Subclasses pass the title, unit and color
 * resources, supply a records intent, and call showDay once they have the day's numbers.
 * initBinding reads the extras into date, bandDataType and fromHistory, and setActionBar relies on
 * those fields being set first. The value shows blank until showDay writes the average and the
 * range and turns the series into chart entries.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;
import com.dravelio.ring.databinding.ActivityDayStatisticsBinding;
import com.dravelio.ring.databinding.ViewDataFieldMainDataBinding;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.NumberFormatter;
import app.workout.sync.HeartRateDataHelper;
import dates.DateUtils;

/**
 * One day of a value the ring records all day, opened on the extra_date of its card or calendar.
 * The record icon opens the value's single measurements; the history icon its calendar, in place
 * of this screen.
 */
public abstract class DayStatisticsActivity extends BaseVbActivity<ActivityDayStatisticsBinding> {
    /**
     * String resource id shown as the toolbar title.
     */
    private final int titleRes;
    /**
     * String resource id for the unit; 0 means no unit text.
     */
    private final int unitRes;
    /**
     * Color resource id; showDay uses it for the chart colors and also passes it to each entry.
     */
    private final int colorRes;
    protected Date date;
    private int bandDataType;
    private boolean fromHistory;

    protected DayStatisticsActivity(int titleRes, int unitRes, int colorRes) {
        this.titleRes = titleRes;
        this.unitRes = unitRes;
        this.colorRes = colorRes;
    }

    /**
     * Subclasses build their calling intents here so the extra keys match what initBinding reads.
     */
    protected static Intent newIntent(Context context, Class<?> screen, Date date, int bandDataType, boolean fromHistory) {
        return new Intent(context, screen)
                .putExtra("extra_date", date)
                .putExtra("extra_band_data_type", bandDataType)
                .putExtra("extra_data_from_history", fromHistory);
    }

    protected abstract Intent getRecordsIntent();

    @Override
    protected void initBinding() {
        // A missing or null extra_date opens today.
        date = (Date) getIntent().getSerializableExtra("extra_date");
        if (date == null) {
            date = new Date();
        }
        bandDataType = getIntent().getIntExtra("extra_band_data_type", 0);
        fromHistory = getIntent().getBooleanExtra("extra_data_from_history", false);
        binding.viewDataFieldMainData.tvDate.setText(DateUtils.format(date, getString(R.string.global_date_format)));
        binding.viewDataFieldMainData.tvDataPartOneValue.setText(R.string.data_blank);
    }

    @Override
    protected void setActionBar() {
        binding.barTitle.tvExpandedTitle.setVisibility(View.GONE);
        binding.barTitle.tvTitle.setText(titleRes);
        binding.barTitle.ivHistory.setImageResource(R.drawable.ic_date);
        // Opened from the calendar, the record icon is not given the data image. Its click
        // listener is still set below.
        if (!fromHistory) {
            binding.barTitle.ivRecord.setImageResource(R.drawable.ic_data);
        }
        binding.barTitle.ivTitleBack.setOnClickListener(v -> onBackPressed());
        binding.barTitle.ivRecord.setOnClickListener(v -> startActivity(getRecordsIntent()));
        // The calendar replaces this screen: finish runs right after starting it, so back from the
        // calendar does not return here.
        binding.barTitle.ivHistory.setOnClickListener(v -> {
            startActivity(BaseCalendarHistoryActivity.getCallingIntent(this, date, bandDataType));
            finish();
        });
    }

    /** Shows the day's stored series (a JSON array of half-hour values), its average and range. */
    protected void showDay(String series, Number average, Number min, Number max) {
        ViewDataFieldMainDataBinding data = binding.viewDataFieldMainData;
        // A unitRes of 0 gives empty unit text for both values.
        String unit = unitRes == 0 ? "" : getString(unitRes);
        data.tvDataPartOneValue.setText(NumberFormatter.formatValue(average.floatValue()));
        data.tvDataPartOneUnit.setText(unit);
        // The range is written as min-max. For example, 58 and 96 give "58-96", each formatted by
        // NumberFormatter.
        data.tvDataPartTwoValue.setText(NumberFormatter.formatValue(min.floatValue()) + "-"
                + NumberFormatter.formatValue(max.floatValue()));
        data.tvDataPartTwoUnit.setText(unit);
        int color = ContextCompat.getColor(this, colorRes);
        // The second color keeps the RGB and sets alpha to 0x33. For example, 0xFFE04050 becomes
        // 0x33E04050, a faint copy for the line shader.
        int[] colors = {color, (color & 0x00FFFFFF) | 0x33000000};
        List<ColorsLineShaderEntry> entries = new ArrayList<>();
        // One entry per parsed value, in series order, and every entry shares the same two colors.
        for (Float value : HeartRateDataHelper.parse(series)) {
            entries.add(new ColorsLineShaderEntry(colorRes, value, colors));
        }
        // The chart maximum never drops below 1, so a day whose max is 0 still scales to 1.
        binding.chartDay.setMaxValue(Math.max(max.floatValue(), 1f));
        binding.chartDay.setChartData(entries, true);
    }
}
