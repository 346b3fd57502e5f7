/*
 * Shows one day's activity totals and its steps chart. initViewModel must run before initBinding,
 * which hands topViewModel to the data-bound layout that draws the chart. loadData first starts
 * the chart load, then reads the day's ActivityEntity into the four totals, treating nulls as 0.
 * The date comes from the extra_date argument, or today when it is missing.
 */
package com.dravelio.ring.health.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.databinding.FragmentActivityStatisticsBinding;
import com.tomfitpro.ring.R;

import java.util.Date;

import app.data.proxy.ActivityRepository;
import app.settings.MeasurementSystemSettings;
import app.util.NumberFormatter;
import app.util.UnitConverter;
import dates.DateUtils;

/**
 * The activity of one day, the extra_date argument: steps, distance, calories, active minutes and
 * the day's steps chart.
 */
public class ActivityStatisticsFragment extends BaseDbFragment<FragmentActivityStatisticsBinding> {
    /**
     * Scoped to this fragment, so each day page keeps its own chart data.
     */
    private ActivityDayTopStatisticsViewModel topViewModel;

    /**
     * Wraps the date in a new Bundle under extra_date, replacing any earlier arguments.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }

    private Date getDate() {
        // Missing arguments or a missing date both fall back to today.
        Date date = getArguments() == null ? null : (Date) getArguments().getSerializable("extra_date");
        return date == null ? new Date() : date;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_statistics;
    }

    @Override
    protected void initViewModel() {
        topViewModel = new ViewModelProvider(this).get(ActivityDayTopStatisticsViewModel.class);
    }

    @Override
    protected void initBinding() {
        binding.setTopviewModel(topViewModel);
        binding.tvDate.setText(DateUtils.format(getDate(), getString(R.string.global_date_format)));
        binding.tvStepsUnit.setText(R.string.unit_step);
        binding.tvKcalUnit.setText(R.string.unit_calorie);
        binding.tvDurationUnit.setText(R.string.unit_minute);
        // The distance unit is picked from the measurement setting when the screen binds.
        binding.tvDistanceUnit.setText(MeasurementSystemSettings.isImperial() ? R.string.unit_miles : R.string.unit_km);
    }

    @Override
    protected void loadData() {
        // The chart loads even when the day has no activity totals.
        topViewModel.loadSteps(getDate());
        ActivityEntity activity = ActivityRepository.getInstance().getByDate(getDate());
        // With no entity, only steps shows blank and the other totals keep their layout text.
        if (activity == null) {
            binding.tvStepsValue.setText(R.string.data_blank);
            return;
        }
        binding.tvStepsValue.setText(String.valueOf(valueOf(activity.getSteps()).intValue()));
        int meters = valueOf(activity.getDistance()).intValue();
        // The stored distance is meters, converted to miles or kilometers, then printed with two
        // decimals. For example, 5000 meters shows as 5.00 in metric.
        double distance = MeasurementSystemSettings.isImperial()
                ? UnitConverter.metersToMiles(meters) : UnitConverter.metersToKilometers(meters);
        binding.tvDistanceValue.setText(NumberFormatter.format(distance, "0.00"));
        binding.tvKcalValue.setText(String.valueOf(valueOf(activity.getCalories()).intValue()));
        binding.tvDurationValue.setText(String.valueOf(valueOf(activity.getTime()).intValue()));
    }

    /**
     * Treats a null total as 0.
     */
    private static Number valueOf(Number value) {
        return value == null ? 0 : value;
    }
}
