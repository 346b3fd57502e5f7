/*
 * Loads the detected record by its raw time, then offers walking, running and cycling as a
 * single-choice list whose names are coloured by checked state. Save writes the chosen kind into
 * the record. Both save and delete go through finishWith, which stores the save type, updates the
 * record, posts the two events and closes.
 */
package com.dravelio.ring.health.workout.detected.activity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityDetectedBinding;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.data.proxy.WorkOutRecordsProxy;
import app.workout.WorkoutUtils;
import workout.DetectedBean;

/**
 * Edits a workout the ring detected (extra "timeStamp", its raw time): save keeps it as the kind
 * chosen, confirmed (save type 2), and posts detectedResult 1; delete dismisses it (save type 1)
 * and posts 0.
 */
public class DetectedActivity extends BaseVbActivity<ActivityDetectedBinding> {
    private final WorkOutRecordsProxy proxy = new WorkOutRecordsProxy();
    /**
     * The three choices; each bean's checked flag is the only selection state.
     */
    private final List<DetectedBean.WorkoutBean> workouts = new ArrayList<>();
    /**
     * Loaded once in initBinding and then changed in place by save and finishWith.
     */
    private WorkOutRecordsEntity record;

    @Override
    protected void initBinding() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setNavigationOnClickListener(v -> finish());
        binding.bar.tvToolbarTitle.setText(R.string.workout_detected_title);
        // A missing extra looks up raw time 0. When no record is found the screen closes, and the
        // return keeps the rest of the method from using a null record.
        record = proxy.findByRawTime(getIntent().getLongExtra("timeStamp", 0L));
        if (record == null) {
            finish();
            return;
        }
        DetectedBean bean = new DetectedBean();
        // The start and end times are joined by a dash, both formatted by DetectedBean.
        binding.tvDetectedTime.setText(bean.formatTimeStamp(record.getStartDate().getTime()) + " - " + bean.formatTimeStamp(record.getEndDate().getTime()));
        // Only walking, running and cycling are offered here. The record keeps the ring's own kind
        // until save overwrites it.
        for (WorkOutTrainingType type : new WorkOutTrainingType[]{WorkOutTrainingType.WALKING, WorkOutTrainingType.RUNNING, WorkOutTrainingType.CYCLING}) {
            workouts.add(new DetectedBean.WorkoutBean(R.drawable.ic_reminder_training, type.getValue()));
        }
        BaseQuickAdapter<DetectedBean.WorkoutBean, BaseViewHolder> adapter = new BaseQuickAdapter<DetectedBean.WorkoutBean, BaseViewHolder>(R.layout.item_workout_type, workouts) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, DetectedBean.WorkoutBean workout) {
                holder.setImageResource(R.id.iv_workout_type, workout.getImg());
                holder.setText(R.id.tv_workout_name, WorkoutUtils.getTrainingName(getContext(), workout.getWorkout()));
                holder.setTextColor(R.id.tv_workout_name, ContextCompat.getColor(getContext(),
                        workout.isChecked() ? R.color.main_main : R.color.assist_assist_1_22));
            }
        };
        // Single choice: only the clicked row stays checked, and the whole list is redrawn so that
        // every name's colour follows.
        adapter.setOnItemClickListener((a, view, position) -> {
            for (DetectedBean.WorkoutBean workout : workouts) {
                workout.setChecked(workouts.indexOf(workout) == position);
            }
            a.notifyDataSetChanged();
        });
        binding.rcvWorkouts.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvWorkouts.setAdapter(adapter);
        binding.tvSave.setOnClickListener(v -> save());
        // Delete leaves the kind as detected, stores save type 1 and posts 0.
        binding.tvDelete.setOnClickListener(v -> finishWith(1, 0L));
    }

    /** Nothing chosen, nothing to save. */
    private void save() {
        // At most one bean is checked, so finishWith runs at most once.
        for (DetectedBean.WorkoutBean workout : workouts) {
            if (workout.isChecked()) {
                record.setTrainingType(workout.getWorkout());
                finishWith(2, 1L);
            }
        }
    }

    private void finishWith(int saveType, long result) {
        // The save type is set before updateRecord so the stored row carries it; the records list
        // hides detected rows whose save type is below 2.
        record.setSaveType(saveType);
        proxy.updateRecord(record);
        RingApplication.events.workOutRecordsUpdated.postValue(true);
        // Posted only after the record has been updated.
        RingApplication.events.detectedResult.postValue(result);
        finish();
    }

    @Override
    protected void loadData() {
    }
}
