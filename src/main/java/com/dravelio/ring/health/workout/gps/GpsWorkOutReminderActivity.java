/*
 * Shows the outdoor reminder for one training type and, on start, opens the map workout for that
 * type and closes itself.
 */
package com.dravelio.ring.health.workout.gps;

import android.content.Context;
import android.content.Intent;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityGpsWorkoutReminderBinding;
import com.tomfitpro.ring.R;

import app.workout.WorkoutUtils;

/** Before a GPS workout: a reminder to go outdoors with the phone's location on, then the map. */
public class GpsWorkOutReminderActivity extends BaseVbActivity<ActivityGpsWorkoutReminderBinding> {

    public static Intent createIntent(Context context, int trainingType) {
        return new Intent(context, GpsWorkOutReminderActivity.class).putExtra("training_type", trainingType);
    }

    @Override
    protected void initBinding() {
        // Read once and captured by the start listener; -1 when the intent carries none.
        int trainingType = getIntent().getIntExtra("training_type", -1);
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setNavigationOnClickListener(v -> finish());
        binding.bar.tvToolbarTitle.setText(WorkoutUtils.getTrainingName(this, trainingType));
        binding.tvStart.setOnClickListener(v -> {
            // The workout starts with NOT_GOALS and both goal values 0. Finishing here means back
            // from the map does not return to this reminder.
            startActivity(GpsBaseMapWorkoutActivity.newIntent(this, CRPGoalsType.NOT_GOALS, 0, trainingType, 0));
            finish();
        });
    }

    @Override
    protected void loadData() {
    }
}
