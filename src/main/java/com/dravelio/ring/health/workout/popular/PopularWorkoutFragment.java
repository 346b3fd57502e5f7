/*
 * Reads the record once in loadData and fills every field from it, converting units by the
 * measurement setting. A null distance or calorie count is treated as 0, and a zero duration gives
 * zero speed. The heart-rate samples, stored as JSON, are reduced to a summary array whose entries
 * feed the two heart-rate fields. If no record has the id, the views keep their layout values.
 */
package com.dravelio.ring.health.workout.popular;

import android.os.Bundle;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.FragmentPopularWorkoutBinding;
import com.tomfitpro.ring.R;

import app.data.proxy.WorkOutRecordsProxy;
import app.settings.MeasurementSystemSettings;
import app.util.JsonUtils;
import app.util.NumberFormatter;
import app.util.UnitConverter;
import app.workout.WorkoutUtils;
import app.workout.sync.HeartRateDataHelper;
import track.PaceUtil;

/**
 * One workout record, by the id in its arguments ("extra_id"): when it ran, how long, its
 * distance, calories, pace, steps, and the average and highest heart rate of its samples.
 */
public class PopularWorkoutFragment extends BaseVbFragment<FragmentPopularWorkoutBinding> {

    /**
     * The id travels in the arguments, so a fragment rebuilt by the system still knows which
     * record to show.
     */
    public static PopularWorkoutFragment newInstance(int recordId) {
        Bundle arguments = new Bundle();
        arguments.putInt("extra_id", recordId);
        PopularWorkoutFragment fragment = new PopularWorkoutFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initBinding() {
    }

    @Override
    protected void loadData() {
        WorkOutRecordsEntity record = new WorkOutRecordsProxy().getById(requireArguments().getInt("extra_id", -1));
        if (record == null) {
            return;
        }
        boolean imperial = MeasurementSystemSettings.isImperial();
        binding.tvWorkoutTime.setText(WorkoutUtils.formatTrainingStartTime(requireContext(), record.getStartDate())
                + "  " + WorkoutUtils.formatTrainingEndTime(requireContext(), record.getEndDate()));
        binding.tvDuration.setText(WorkoutUtils.formatDuration(requireContext(), record.getTrainingSeconds()));
        // A missing distance counts as 0 m. For 5230 m the field shows 5.23 in kilometres, or the
        // miles the converter returns, always to two decimal places.
        int meters = record.getDistance() == null ? 0 : record.getDistance();
        binding.tvDistance.setText(NumberFormatter.format(imperial ? UnitConverter.metersToMiles(meters) : meters / 1000.0, "0.00"));
        binding.tvDistanceUnit.setText(imperial ? R.string.training_in_training_distance_miles : R.string.training_in_training_distance_km);
        binding.tvCalories.setText(NumberFormatter.format(record.getCalories() == null ? 0 : record.getCalories(), "0"));
        // Speed is in metres per second, guarded against a zero or negative duration: 5230 m over
        // 1800 s gives about 2.91, which PaceUtil turns into a pace.
        float speed = record.getTrainingSeconds() > 0 ? meters / (float) record.getTrainingSeconds() : 0;
        binding.tvPace.setText(PaceUtil.formatPace(speed, imperial));
        binding.tvPaceUnit.setText(imperial ? R.string.training_in_training_imperial_pace : R.string.training_in_training_pace);
        WorkoutUtils.setIntegerOrBlank(binding.tvSteps, record.getStep());
        // Index 2 of the summary goes to the heart-rate field and index 1 to the maximum field.
        int[] heartRate = HeartRateDataHelper.getSummary(JsonUtils.toList(record.getHrList(), Integer[].class));
        WorkoutUtils.setIntegerOrBlank(binding.tvHeartRate, heartRate[2]);
        WorkoutUtils.setIntegerOrBlank(binding.tvMaxHeartRate, heartRate[1]);
    }
}
