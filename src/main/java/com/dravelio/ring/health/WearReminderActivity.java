package com.dravelio.ring.health;

import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityWearReminderBinding;
// [workouts] import com.dravelio.ring.health.workout.gps.GpsWorkOutReminderActivity;
// [workouts] import com.dravelio.ring.health.workout.popular.PopularWorkOutPrepareActivity;
import com.tomfitpro.ring.R;

import app.settings.HealthMeasureState;
import statusbar.StatusBarUtil;

public class WearReminderActivity extends BaseVbActivity<ActivityWearReminderBinding> {
    @Override
    protected void initBinding() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_bg_ff));
        binding.btnOk.setOnClickListener(v -> {
            // -1 marks a missing extra. With a training type, extra_workout_type 1 opens the GPS
            // reminder and any other value the prepare screen; without one, the caller just gets
            // RESULT_OK.
            int trainingType = getIntent().getIntExtra("training_type", -1);
            int extraWorkoutType = getIntent().getIntExtra("extra_workout_type", -1);
            if (trainingType != -1) {
                if (extraWorkoutType == 1) {
                    // [workouts] startActivity(GpsWorkOutReminderActivity.createIntent(this, trainingType));
                } else {
                    // [workouts] startActivity(PopularWorkOutPrepareActivity.createIntent(this, trainingType));
                }
            } else {
                setResult(RESULT_OK);
            }
            // Cleared on both paths, before finish.
            HealthMeasureState.setWearReminderState(false);
            finish();
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Left empty so back does nothing; btnOk is the only way out.
     */
    @Override
    public void onBackPressed() {

    }
}
