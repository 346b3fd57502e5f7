/*
 * Shows a finished GPS workout's numbers by placing a PopularWorkoutFragment for the record id in
 * the intent, and offers a share dialog built from the same record. newIntent is the only place
 * the three extras are written. initBinding reads the training type for the title, and loadData
 * reads the id for the fragment. share reads the id again to load the record, and onBackPressed
 * reads the history flag to decide where back leads.
 */
package com.dravelio.ring.health.workout.gps;

import android.content.Context;
import android.content.Intent;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.databinding.ActivityGpsWorkoutStatisticsBinding;
import com.dravelio.ring.health.workout.popular.PopularWorkoutFragment;
import com.dravelio.ring.user.strava.activity.StravaMainActivity;
import com.dravelio.ring.user.strava.dialog.GpsTrainingPathShareDialog;
import com.tomfitpro.ring.R;

import app.activity.ActivityUtils;
import app.data.proxy.WorkOutRecordsProxy;
import app.workout.WorkoutUtils;

/**
 * A GPS workout's statistics (PopularWorkoutFragment), which can be shared as a picture of its
 * route and numbers. Opened at the workout's end rather than from the records, back returns to
 * the main screen.
 */
public class GpsBaseWorkOutStatisticsActivity extends BaseVbActivity<ActivityGpsWorkoutStatisticsBinding> {

    /**
     * Missing extras read back as -1 for the id and type, and false for the history flag, which
     * sends back to the main screen.
     */
    public static Intent newIntent(Context context, int recordId, int trainingType, boolean fromHistory) {
        return new Intent(context, GpsBaseWorkOutStatisticsActivity.class)
                .putExtra("extra_id", recordId)
                .putExtra("training_type", trainingType)
                .putExtra("extra_data_from_history", fromHistory);
    }

    @Override
    protected void initBinding() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.bar.tvToolbarTitle.setText(WorkoutUtils.getTrainingName(this, getIntent().getIntExtra("training_type", -1)));
        binding.tvShare.setOnClickListener(v -> share());
    }

    @Override
    protected void loadData() {
        // After recreation the fragment manager restores the fragment in its container, so adding
        // only when the container is empty keeps a second copy from stacking on top; commitNow
        // adds it before loadData returns.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_statistics) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_statistics, PopularWorkoutFragment.newInstance(getIntent().getIntExtra("extra_id", -1)))
                    .commitNow();
        }
    }

    private void share() {
        // The record is fetched anew on each tap, so the dialog gets whatever the store holds for
        // that id at that moment.
        GpsTrainingPathShareDialog dialog = new GpsTrainingPathShareDialog(this,
                new WorkOutRecordsProxy().getById(getIntent().getIntExtra("extra_id", -1)));
        dialog.setOnDoneClickListener(new GpsTrainingPathShareDialog.OnDoneClickListener() {
            @Override
            public void onSaveClick(String filePath) {
                // Saving only reports the saved file's path in a toast.
                ActivityUtils.showToast(GpsBaseWorkOutStatisticsActivity.this, filePath);
            }

            @Override
            public void onShareClick() {
            }

            @Override
            public void onStravaClick() {
                startActivity(new Intent(GpsBaseWorkOutStatisticsActivity.this, StravaMainActivity.class));
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Unless the history flag is set, the main screen is started before finishing, so back
        // from a just-ended workout lands there instead of on whatever lies below.
        if (!getIntent().getBooleanExtra("extra_data_from_history", false)) {
            startActivity(MainActivity.getCallingIntent(this));
        }
        finish();
    }
}
