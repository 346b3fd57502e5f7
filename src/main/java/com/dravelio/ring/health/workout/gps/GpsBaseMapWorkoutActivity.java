/*
 * Requests location permission on open and learns the outcome through LocationPermissionHelper,
 * which calls back into the package-level methods here. The first grant sets startDate, starts the
 * ring's workout and GPSTrainingService, and begins a one-second tick. finishWorkout stops the
 * tick, the ring and the service, then builds a finished record from startDate, the ticked seconds
 * and the service's trackPath. It saves that record and opens its statistics.
 */
package com.dravelio.ring.health.workout.gps;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityGpsMapWorkoutBinding;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

import app.activity.ActivityUtils;
import app.ble.command.BandCommandManager;
import app.data.proxy.WorkOutRecordsProxy;
import app.dialog.ConfirmDialogBuilder;
import app.settings.BandSettings;
import app.workout.WorkoutUtils;
import permission.PermissionCallback;
import permission.PermissionUtil;
import track.TrackFileParser;

/**
 * A GPS workout on its map: once the phone's location is allowed, the ring starts the workout and
 * GPSTrainingService keeps the track; finish ends both, saves the record with its track and
 * distance, and opens its statistics.
 */
public abstract class GpsBaseMapWorkoutActivity extends BaseVbActivity<ActivityGpsMapWorkoutBinding> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until the workout starts; it serves as the started flag for both the grant guard and
     * finishWorkout.
     */
    private Date startDate;
    /**
     * Counted by ticks rather than by clock time, and saved as the workout's length.
     */
    private int trainingSeconds;

    public static Intent newIntent(Context context, CRPGoalsType goalType, int goalValue, Integer trainingType, Integer trainingState) {
        // Always opens GpsGoogleMapWorkoutActivity, whoever calls it; the goal value goes as an
        // int and is read back with getIntExtra.
        return new Intent(context, GpsGoogleMapWorkoutActivity.class)
                .putExtra("training_goal_type", goalType)
                .putExtra("training_goal_value", goalValue)
                .putExtra("training_type", trainingType)
                .putExtra("training_state", trainingState);
    }

    private int getTrainingType() {
        return getIntent().getIntExtra("training_type", -1);
    }

    private CRPTrainingGoalsInfo getGoalsInfo() {
        CRPGoalsType goalType = (CRPGoalsType) getIntent().getSerializableExtra("training_goal_type");
        // A missing type becomes NOT_GOALS and a missing value becomes 0, before the display value
        // is converted for the ring.
        return new CRPTrainingGoalsInfo(goalType == null ? CRPGoalsType.NOT_GOALS : goalType,
                WorkoutUtils.convertGoalFromDisplay(goalType, getIntent().getIntExtra("training_goal_value", 0)));
    }

    @Override
    protected void initBinding() {
        binding.tvCountTime.setText(WorkoutUtils.formatDuration(this, 0));
        binding.tvFinish.setOnClickListener(v -> finishWorkout());
        // Nothing starts here; the workout begins only in onLocationPermissionGranted.
        LocationPermissionHelper.requestLocationPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    void onLocationPermissionGranted() {
        // Keeps a second grant from starting a second workout and a second chain of ticks.
        if (startDate != null) {
            return;
        }
        startDate = new Date();
        // The cast leaves GPS values unchanged, because 100 to 104 all fit below 128.
        BandCommandManager.getInstance().startTraining((byte) getTrainingType(), getGoalsInfo());
        GPSTrainingService.start(this, getTrainingType());
        // The first tick comes one second after the start, and each tick posts the next one.
        handler.postDelayed(this::tick, 1000L);
        // From Android 10 on, background location is a separate grant. It is asked for on its own
        // screen after the workout has already started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && !PermissionUtil.hasSelfPermissions(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            startActivity(new Intent(this, RequestLocationActivity.class));
        }
    }

    void showLocationPermissionRationale(PermissionCallback callback) {
        // Cancel closes the screen, and the dialog cannot be dismissed any other way, so one of
        // the two answers is required.
        new ConfirmDialogBuilder(this)
                .content(R.string.workout_location_rationale)
                .positiveText(R.string.dialog_ok)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> callback.proceed())
                .onNegative((dialog, which) -> finish())
                .cancelable(false)
                .show();
    }

    void onLocationPermissionNeverAskAgain() {
        // Handled exactly like a denial: a toast is shown, then the screen closes.
        onLocationPermissionDenied();
    }

    void onLocationPermissionDenied() {
        ActivityUtils.showToast(this, getString(R.string.workout_location_denied));
        finish();
    }

    private void tick() {
        // Pre-increment, so the first tick shows one second.
        binding.tvCountTime.setText(WorkoutUtils.formatDuration(this, ++trainingSeconds));
        handler.postDelayed(this::tick, 1000L);
    }

    /** Before the workout has started, finishing only leaves. */
    private void finishWorkout() {
        // Stopping the tick first freezes trainingSeconds at the value saved below.
        handler.removeCallbacksAndMessages(null);
        if (startDate == null) {
            finish();
            return;
        }
        BandCommandManager.getInstance().updateTrainingState(CRPTrainingState.END, getGoalsInfo());
        // The service delivers fixes on the main looper, so no further fix can be written to the
        // file while this method runs on the main thread.
        GPSTrainingService.stop(this);
        WorkOutRecordsEntity record = new WorkOutRecordsEntity();
        record.setStartDate(startDate);
        record.setEndDate(new Date());
        record.setRawTime(WorkoutUtils.toLocalAdjustedMillis(startDate));
        record.setTrainingType(getTrainingType());
        // State 0 is what the records list requires before it shows a workout.
        record.setTrainingState(0);
        record.setTrainingSeconds(trainingSeconds);
        // No calories are recorded for a GPS run, so the list shows 0.
        record.setCalories(0f);
        record.setAddress(BandSettings.getMacAddress());
        record.setFilePath(GPSTrainingService.trackPath);
        // When no track file was ever made, the distance is 0 and nothing is parsed.
        record.setDistance(GPSTrainingService.trackPath == null ? 0 : trackDistance(TrackFileParser.parseLocationPoints(GPSTrainingService.trackPath)));
        new WorkOutRecordsProxy().saveRecordIfNotNull(record);
        // The id is read only after the save; false is passed here, where the records list passes
        // true.
        startActivity(GpsBaseWorkOutStatisticsActivity.newIntent(this, record.getId().intValue(), getTrainingType(), false));
        finish();
    }

    /** Metres along the track; a (0,0) point is a pause, across which nothing is counted. */
    private static int trackDistance(List<TrainingLocationPoint> points) {
        float metres = 0;
        float[] result = new float[1];
        for (int i = 1; i < points.size(); i++) {
            TrainingLocationPoint from = points.get(i - 1);
            TrainingLocationPoint to = points.get(i);
            // Only latitude is tested, and a pair is skipped when either end is 0. For A and B
            // 40.6 m apart, followed by (0,0) and then C, only A to B counts.
            if (from.getLatitude() != 0 && to.getLatitude() != 0) {
                Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
                metres += result[0];
            }
        }
        // Truncated rather than rounded, e.g. 40.6 m becomes 40.
        return (int) metres;
    }

    @Override
    protected void loadData() {
    }
}
