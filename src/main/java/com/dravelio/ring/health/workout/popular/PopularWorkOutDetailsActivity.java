package com.dravelio.ring.health.workout.popular;

import android.content.Context;
import android.content.Intent;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.databinding.ActivityWorkoutDetailsBinding;
import com.tomfitpro.ring.R;

import app.workout.WorkoutUtils;

/**
 * A finished workout's statistics (PopularWorkoutFragment). Opened at a workout's end rather than
 * from the records, back returns to the main screen.
 */
public class PopularWorkOutDetailsActivity extends BaseVbActivity<ActivityWorkoutDetailsBinding> {

    public static Intent newIntent(Context context, int recordId, int trainingType, int bandDataType, boolean fromHistory) {
        return new Intent(context, PopularWorkOutDetailsActivity.class)
                .putExtra("extra_id", recordId)
                .putExtra("training_type", trainingType)
                .putExtra("extra_band_data_type", bandDataType)
                .putExtra("extra_data_from_history", fromHistory);
    }

    @Override
    protected void initBinding() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.bar.tvToolbarTitle.setText(WorkoutUtils.getTrainingName(this, getIntent().getIntExtra("training_type", -1)));
    }

    @Override
    protected void loadData() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_statistics) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_statistics, PopularWorkoutFragment.newInstance(getIntent().getIntExtra("extra_id", -1)))
                    .commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        if (!getIntent().getBooleanExtra("extra_data_from_history", false)) {
            startActivity(MainActivity.getCallingIntent(this));
        }
        finish();
    }
}
