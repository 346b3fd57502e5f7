package com.dravelio.ring.health.workout.gps;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravelio.ring.health.workout.popular.PopularWorkOutDetailsActivity;
import com.dravelio.ring.user.strava.activity.StravaMainActivity;
import com.dravelio.ring.user.strava.dialog.GpsTrainingPathShareDialog;

import app.activity.ActivityUtils;
import app.data.proxy.WorkOutRecordsProxy;

/** A GPS workout's statistics, which can also be shared as a picture of its route and numbers. */
public class GpsBaseWorkOutStatisticsActivity extends PopularWorkOutDetailsActivity {

    public static Intent newIntent(Context context, int recordId, int trainingType, boolean fromHistory) {
        return PopularWorkOutDetailsActivity.newIntent(context, recordId, trainingType, 12, fromHistory)
                .setClass(context, GpsBaseWorkOutStatisticsActivity.class);
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        binding.tvShare.setVisibility(View.VISIBLE);
        binding.tvShare.setOnClickListener(v -> share());
    }

    private void share() {
        GpsTrainingPathShareDialog dialog = new GpsTrainingPathShareDialog(this,
                new WorkOutRecordsProxy().getById(getIntent().getIntExtra("extra_id", -1)));
        dialog.setOnDoneClickListener(new GpsTrainingPathShareDialog.OnDoneClickListener() {
            @Override
            public void onSaveClick(String filePath) {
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
}
