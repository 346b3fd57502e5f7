/*
 * Lists the kinds a user can start, in WorkOutTrainingType's declaration order, each as a
 * WorkoutTypeEntry carrying its name, icon, kind and category. Picking one sets the wear-reminder
 * state and hands the kind and category to WearReminderActivity. The list then closes.
 */
package com.dravelio.ring.health.workout;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityWorkoutListSelectBinding;
import com.dravelio.ring.health.WearReminderActivity;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.settings.HealthMeasureState;
import app.workout.WorkoutTypeEntry;
import app.workout.WorkoutUtils;

/**
 * The workouts one can start: the indoor ones (category 0) and the GPS ones (category 1). The
 * ring's own detected kinds are not offered.
 */
public class WorkoutListSelectActivity extends BaseVbActivity<ActivityWorkoutListSelectBinding> {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WorkoutListSelectActivity.class);
    }

    @Override
    protected void initBinding() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setNavigationOnClickListener(v -> finish());
        binding.bar.tvToolbarTitle.setText(R.string.workout_select_title);

        List<WorkoutTypeEntry> entries = new ArrayList<>();
        // values() keeps declaration order, so the list runs walking, running, cycling and then
        // the five GPS kinds: eight rows once the two auto kinds are skipped.
        for (WorkOutTrainingType type : WorkOutTrainingType.values()) {
            if (WorkOutTrainingType.isAutoDetectedWorkOut(type.getValue())) {
                continue;
            }
            boolean gps = WorkOutTrainingType.isGpsWorkOut(type.getValue());
            WorkoutTypeEntry entry = new WorkoutTypeEntry(WorkoutUtils.getTrainingName(this, type.getValue()),
                    gps ? R.drawable.ic_reminder_training_gps : R.drawable.ic_reminder_training);
            entry.setTrainingType(type);
            // The category is sent on as extra_workout_type, so it must stay 1 for GPS kinds and 0
            // for the others.
            entry.setCategory(gps ? 1 : 0);
            entries.add(entry);
        }
        BaseQuickAdapter<WorkoutTypeEntry, BaseViewHolder> adapter = new BaseQuickAdapter<WorkoutTypeEntry, BaseViewHolder>(R.layout.item_workout_type, entries) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, WorkoutTypeEntry entry) {
                holder.setImageResource(R.id.iv_workout_type, entry.getResourceId());
                holder.setText(R.id.tv_workout_name, entry.getName());
            }
        };
        // entries is the adapter's own list, so the position indexes it directly.
        adapter.setOnItemClickListener((a, view, position) -> onWorkoutSelected(entries.get(position)));
        binding.rcvWorkoutTypes.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvWorkoutTypes.setAdapter(adapter);
    }

    /** The wear reminder comes first; it opens the GPS reminder (extra_workout_type 1) or the prepare screen. */
    private void onWorkoutSelected(WorkoutTypeEntry entry) {
        // The flag is raised before WearReminderActivity is started.
        HealthMeasureState.setWearReminderState(true);
        // The kind is sent as its int value, not the constant, e.g. GPS running goes as 102 with
        // category 1.
        startActivity(new Intent(this, WearReminderActivity.class)
                .putExtra("training_type", entry.getTrainingType().getValue())
                .putExtra("extra_workout_type", entry.getCategory()));
        // Closing here means that backing out of the next screen skips this list.
        finish();
    }

    @Override
    protected void loadData() {
    }
}
