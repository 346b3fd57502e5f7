/*
 * Turns every stored WorkOutRecordsEntity into a WorkoutRecordInfo row and binds the rows to a
 * quick adapter. It drops unfinished records and detected ones not yet confirmed. The same records
 * list backs both the adapter and the click handler, so a row's position finds its info. A click
 * sends GPS kinds to the GPS statistics screen and all other kinds to the band statistics screen.
 */
package com.dravelio.ring.health.workout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.data.proxy.WorkOutRecordsProxy;
import app.workout.WorkoutRecordInfo;
import app.workout.WorkoutUtils;
import dates.DateUtils;

/**
 * The finished workouts, newest first: the app's, the ring's, and the detected ones the user
 * confirmed. A row opens its workout's statistics.
 */
public class WorkOutRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WorkOutRecordsActivity.class);
    }

    @Override
    protected void initBinding() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setNavigationOnClickListener(v -> finish());
        binding.bar.tvToolbarTitle.setText(R.string.training_records_title);
        binding.ivAnima.setVisibility(View.GONE);
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void loadData() {
        List<WorkoutRecordInfo> records = new ArrayList<>();
        // listAll yields plain Objects, and each one is cast to the entity.
        for (Object item : new WorkOutRecordsProxy().listAll()) {
            WorkOutRecordsEntity entity = (WorkOutRecordsEntity) item;
            // DetectedActivity gives a detected record save type 1 when dismissed and 2 when
            // confirmed. A value below 2 means not confirmed: a detected record with save type 1
            // is skipped and one with 2 is listed. A detected record with no save type at all is
            // not pending and is listed.
            boolean pending = Boolean.TRUE.equals(entity.getIsDetected()) && entity.getSaveType() != null && entity.getSaveType() < 2;
            // Only a training state of exactly 0 is listed; the null test comes first so a missing
            // state is skipped before it is unboxed.
            if (entity.getTrainingState() == null || entity.getTrainingState() != 0 || pending) {
                continue;
            }
            WorkoutRecordInfo info = new WorkoutRecordInfo();
            info.setId(entity.getId().intValue());
            info.setTrainingType(entity.getTrainingType());
            info.setName(WorkoutUtils.getTrainingName(this, entity.getTrainingType()));
            // The icon separates the GPS kinds, values 100 to 104, from the rest.
            info.setResources(WorkOutTrainingType.isGpsWorkOut(entity.getTrainingType()) ? R.drawable.ic_reminder_training_gps : R.drawable.ic_reminder_training);
            info.setDate(entity.getStartDate());
            info.setDuration(entity.getTrainingSeconds());
            // Missing calories show as 0, and fractional ones are truncated, e.g. 152.8 becomes
            // 152.
            info.setCalories(entity.getCalories() == null ? 0 : entity.getCalories().intValue());
            records.add(info);
        }
        // When no record is kept, the empty view shows and the list stays empty.
        binding.llEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        BaseQuickAdapter<WorkoutRecordInfo, BaseViewHolder> adapter = new BaseQuickAdapter<WorkoutRecordInfo, BaseViewHolder>(R.layout.item_workout_record, records) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, WorkoutRecordInfo info) {
                holder.setImageResource(R.id.iv_workout_type, info.getResources());
                holder.setText(R.id.tv_workout_name, info.getName());
                holder.setText(R.id.tv_workout_date, DateUtils.format(info.getDate(), getString(R.string.workout_record_date_format)));
                holder.setText(R.id.tv_duration, WorkoutUtils.formatDuration(getContext(), info.getDuration()));
                // The number and the unit are joined with no space between them.
                holder.setText(R.id.tv_calories, info.getCalories() + getString(R.string.unit_calorie));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> openRecord(records.get(position)));
        binding.rcvRecords.setAdapter(adapter);
    }

    private void openRecord(WorkoutRecordInfo info) {
        if (WorkOutTrainingType.isGpsWorkOut(info.getTrainingType())) {
            // This list passes true, while the map screen that ends a run passes false.
            startActivity(GpsBaseWorkOutStatisticsActivity.newIntent(this, info.getId(), info.getTrainingType(), true));
        } else {
            startActivity(BandDataStatisticsActivity.newIntentWithTraining(this, info.getId(), info.getTrainingType(), 12, true));
        }
    }
}
