/*
 * Runs one band workout session on screen, from a short countdown through live tracking to saving
 * or discarding the record. After the countdown a start command goes to the band, and a one-second
 * timer drives the elapsed time, heart-rate sampling and a save of the record every five seconds
 * on a background thread. Steps, calories and distance arrive as cumulative daily totals; each
 * update adds only the difference from the last total seen. All paths share trainingState (0 ended
 * or not started, 1 running, 2 paused), which gates the ticks, the observers and the background
 * saves. When the screen is opened with a nonzero state, it reloads the latest stored record and
 * carries on from it.
 */
package com.dravelio.ring.health.workout.popular;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.ActivityPopularWorkoutBinding;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.workout.WorkOutDataType;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.gps.GPSTrainingService;
import com.tomfitpro.ring.R;

import app.data.proxy.ActivityRepository;
import app.data.proxy.HeartRateAlertRepository;
import app.data.proxy.WorkOutRecordsProxy;
import app.dialog.ConfirmDialogBuilder;
import app.dialog.HeartRateReminderDialog;
import app.settings.BandSettings;
import app.settings.HealthMeasureState;
import app.settings.MeasurementSystemSettings;
import settings.ScreenStateTracker;
import app.workout.WorkoutUtils;

import app.util.NumberFormatter;
import app.util.UnitConverter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.activity.ActivityTracker;
import app.activity.ActivityUtils;

import app.util.ActivityHelper;
import util.ControlClickListener;
import util.HeartRateDefaults;
import app.util.JsonUtils;
import track.TrackFileParser;

import app.rx.SchedulerProvider;

import statusbar.StatusBarUtil;

import ring.ble.BleConnectionManager;

import app.ble.command.BandCommandManager;

import logging.Logger;

import app.rx.IoSchedulers;

/**
 * Holds the mutable session state. It is read and written on the main thread by observers, dialogs
 * and the timer's posted runnables, and on an IO thread by the throttled save.
 */
public class PopularWorkoutActivity extends BaseVbActivity<ActivityPopularWorkoutBinding>
        implements View.OnClickListener {

    /**
     * Intent keys written by newIntent and read back in initBinding and getTrainingType; both
     * sides must use the same keys.
     */
    private static final String EXTRA_GOAL_TYPE = "training_goal_type";
    private static final String EXTRA_GOAL_VALUE = "training_goal_value";
    private static final String EXTRA_TRAINING_TYPE = "training_type";
    private static final String EXTRA_TRAINING_STATE = "training_state";
    /**
     * Counts 10 ms unlock ticks while the unlock ring is held; reaching UNLOCK_PROGRESS_MAX (100)
     * takes at least about one second.
     */
    private int unlockProgress = 0;
    // 0: not started or ended, 1: training, 2: paused
    private int trainingState = 0;
    //设备蓝牙是否断开
    private int saveMode;
    /**
     * Time the connection state last became 0, cleared when it becomes 2; saveRecord stores it as
     * the save time while disconnected.
     */
    private Date saveDate;
    private Disposable unlockSubscription;
    Disposable countdownSubscription;
    /**
     * Owned by startTimerTask and released by stopTimer, which cancels and nulls it.
     */
    private Timer timer;
    /**
     * Both observers are kept in fields so onDestroy can remove them. restoreFromRecord also uses
     * a null heartRateObserver to tell that observeLiveData has not run yet.
     */
    private Observer heartRateObserver;
    private Observer activityObserver;
    private MaterialDialog materialDialog = null;
    private HeartRateReminderDialog heartRateDialog = null;
    /**
     * Latch that keeps a heart-rate alert from repeating while the rate stays above the threshold;
     * it is cleared once a reading drops below it.
     */
    private boolean heartRateAlertShown;
    /**
     * Start time of the session; saveRecord, deleteStartedRecord and openTrainingDetails use it to
     * find the stored record with getNearTime.
     */
    private Date startDate;
    private CRPGoalsType goalType = CRPGoalsType.NOT_GOALS;
    /**
     * Goal in display units: minutes for TIME and PACE goals (both multiply it by 60), km or miles
     * for DISTANCE, and kcal for CALORIES.
     */
    private float goalValue;
    /**
     * Read once when the activity is constructed, so a change to the unit setting applies only to
     * the next session.
     */
    private final boolean isImperial = MeasurementSystemSettings.isImperial();
    //seconds
    private int trainingSeconds = 0;
    private int heartRate = 0;
    private boolean isLocked = false;
    private final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
    /**
     * Wall-clock throttles: saves run at most every 5000 ms; heart-rate and activity updates are
     * handled at most every 1000 ms.
     */
    private long lastTickTime = 0L;
    private long lastHeartRateTime = 0L;
    private long lastActivityTime = 0L;
    ControlClickListener clickListener = new ControlClickListener() {
        @Override
        public void onSingleClick(View view) {
            handleControlClick(view);
        }
    };

    /**
     * The only button leads to onConfirmPause, so finishing while the band is disconnected still
     * saves the record and opens its details.
     */
    private void showBleDisconnectedDialog(int stringId) {
        new ConfirmDialogBuilder(this)
                .content(stringId)
                .positiveText(R.string.dialog_ok)
                .onPositive((dialog, which) -> onConfirmPause(dialog, which))
                .cancelable(false)
                .show();
    }

    /**
     * The goal type travels as a Serializable extra, and initBinding reads it back with
     * getSerializableExtra.
     */
    public static Intent newIntent(Context context, CRPGoalsType goalType, float goalValue, int trainingType, int trainingState) {
        Intent intent = new Intent(context, PopularWorkoutActivity.class);
        intent.putExtra(EXTRA_GOAL_TYPE, goalType);
        intent.putExtra(EXTRA_GOAL_VALUE, goalValue);
        intent.putExtra(EXTRA_TRAINING_TYPE, trainingType);
        intent.putExtra(EXTRA_TRAINING_STATE, trainingState);
        return intent;
    }

    /**
     * Lock hides the pause controls and shows the unlock ring. Pause swaps in the finish/continue
     * row before pausing, and continue swaps back before resuming.
     */
    private void handleControlClick(View view) {
        switch (view.getId()) {
            case R.id.cpv_lock:
                binding.cpvUnlock.setVisibility(View.VISIBLE);
                binding.layoutLockPause.setVisibility(View.GONE);
                this.isLocked = true;
                break;
            case R.id.tv_continue:
                binding.layoutLockPause.setVisibility(View.VISIBLE);
                binding.layoutFinishContinue.setVisibility(View.GONE);
                onResumeClicked();
                break;
            case R.id.tv_pause:
                binding.layoutLockPause.setVisibility(View.GONE);
                binding.layoutFinishContinue.setVisibility(View.VISIBLE);
                onPauseClicked();
                break;
            case R.id.tv_finish:
                onFinishClicked();
                break;
            case R.id.tv_start_now:
                startNow();
                break;
        }
    }

    /**
     * goalValue is cut to an int before conversion, so a 2.5 goal is sent as 2 converted to band
     * units. A null goalType falls back to NOT_GOALS with the raw value.
     */
    private CRPTrainingGoalsInfo buildGoalsInfo() {
        return goalType != null
                ? new CRPTrainingGoalsInfo(goalType, WorkoutUtils.convertGoalFromDisplay(goalType, (int) goalValue))
                : new CRPTrainingGoalsInfo(CRPGoalsType.NOT_GOALS, (int) goalValue);
    }

    /**
     * Today's totals are loaded as the baseline before the observers attach, so the first activity
     * update adds only the activity that follows the start.
     */
    public void beginTraining(int trainingType) {
        this.startDate = new Date();
        this.trainingState = 1;
        BandCommandManager.getInstance().startTraining((byte) trainingType, buildGoalsInfo());
        loadTodayActivity();
        observeLiveData();
    }

    /**
     * Calories are rounded first, so 0.4 kcal counts as 0 and shows the little-data dialog, whose
     * End action discards the record.
     */
    private boolean canFinishTraining() {
        int roundCalories = Math.round(this.calories);
        if (roundCalories <= 0) {
            showEndConfirmDialog(R.string.training_little_data_dialog_title);
            return false;
        }

        // step-counting training types need at least one step to be saved
        WorkOutDataType dataType = WorkOutTrainingType.getWorkOutDataType(getTrainingType());
        if (dataType == WorkOutDataType.ALL || dataType == WorkOutDataType.NO_PACE_AND_DISTANCE) {
            if (this.stepCount <= 0) {
                showEndConfirmDialog(R.string.training_little_data_dialog_title);
                return false;
            }
        }

        return true;
    }

    /**
     * Returns -1 when the extra is missing.
     */
    private int getTrainingType() {
        return getIntent().getIntExtra(EXTRA_TRAINING_TYPE, -1);
    }

    /**
     * Emits 0 through 4 one second apart, with the first at once. updateCountdown shows 3, 2, 1
     * and Go for 0 to 3, and the value 4 starts training about four seconds after the countdown
     * begins.
     */
    private void scheduleCountdown() {
        countdownSubscription = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onCountdownTick);
    }

    /**
     * A one-shot 10 ms timer; advanceUnlockProgress schedules the next one, so the chain runs only
     * while the hold lasts.
     */
    private void scheduleUnlockTimer() {
        unlockSubscription = Observable.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(t -> onUnlockTick(t));
    }

    /**
     * Resets progress to zero, so releasing early makes the next hold start again from empty.
     */
    private void cancelUnlockTimer() {
        this.unlockProgress = 0;
        binding.cpvUnlock.setProgress(this.unlockProgress);
        if ((unlockSubscription != null) && !unlockSubscription.isDisposed()) {
            unlockSubscription.dispose();
        }
    }

    private void onUnlockTick(Long aLong) {
        advanceUnlockProgress();
    }

    /**
     * countdownSeconds sets the first number shown; maxTrainingSeconds, 10800, is three hours of
     * active time.
     */
    int countdownSeconds = 3;
    int maxTrainingSeconds = 10800;
    /**
     * last* fields hold the latest daily totals seen from the band; stepCount, calories and
     * distance hold the session sums built from their differences.
     */
    private int lastSteps = 0;
    private int stepCount = 0;
    private float lastCalories = 0;
    private float calories = 0;
    private int lastPaceSeconds = 0;
    private float distance = 0;
    private float lastDistance = 0;

    /**
     * The threshold is the default unless an alert setting is stored; a stored but disabled alert
     * suppresses everything. With a threshold of 150, readings of 152, 155, 140 and 151 show an
     * alert at 152, skip 155, reset at 140 and alert again at 151. The alert settings are read
     * from the repository on every call.
     */
    private void checkHeartRateAlert(int hr) {
        int alertHr = HeartRateDefaults.getDefaultHeartRate();
        HeartRateAlertRepository alertRepository = new HeartRateAlertRepository();
        HeartRateAlertEntity alertData = alertRepository.getAlert();
        if (alertData != null) {
            if (!alertData.getEnable()) {
                return;
            }
            alertHr = alertData.getHr();
        }

        if (hr < alertHr) {
            heartRateAlertShown = false;
            return;
        }
        //获取心率提醒后需要将flag设置为false
        if (heartRateAlertShown) {
            return;
        }

        Logger.info("PopularWorkoutActivity showHeartRateAlertReminder screenState: " + ScreenStateTracker.getState());
        Logger.info("PopularWorkoutActivity showHeartRateAlertReminder ActivityLifecycleCallback: " + ActivityTracker.getInstance().getStartedCount());
        //App至少有一个activity可见, 在顶部弹窗提醒
        if (ActivityTracker.getInstance().getStartedCount() > 0) {
            Activity activity = ActivityTracker.getInstance().getTopActivity();
            showHeartRateAlert(activity, alertHr);
        } else {    // 应用不可见，通知栏提醒
            ActivityUtils.showHeartRateNotification(RingApplication.getAppContext(), alertHr);
            heartRateAlertShown = true;
        }
    }

    /**
     * End discards the session through onConfirmFinish; Cancel only closes the dialog and training
     * continues as before.
     */
    private void showEndConfirmDialog(int dialogTitle) {
        new ConfirmDialogBuilder(this)
                .content(dialogTitle)
                .positiveText(R.string.dialog_end)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> onConfirmFinish(dialog, which))
                .onNegative((dialog, which) -> onCancelDialog(dialog, which))
                .cancelable(false)
                .show();
    }

    /**
     * End goes to renderStop, which saves the record and opens its details.
     */
    private void showTrainingEndDialog() {
        new ConfirmDialogBuilder(this)
                .title(R.string.training_end_dialog_title)
                .content(R.string.training_end_dialog_content)
                .positiveText(R.string.dialog_end)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> onConfirmEndTraining(dialog, which))
                .onNegative((dialog, which) -> onDismissDialog(dialog, which))
                .cancelable(false)
                .show();
    }

    private void onConfirmEndTraining(MaterialDialog dialog, DialogAction which) {
        renderStop();
    }

    private static void onDismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    /**
     * The dialog is built once, bound to the activity passed on the first call, and reused for
     * later alerts; it is shown only when not already showing.
     */
    private void showHeartRateAlert(Activity activity, int hr) {
        if (heartRateDialog == null) {
            heartRateDialog = new HeartRateReminderDialog(activity, hr);
        }

        if (!heartRateDialog.isShowing()) {
            heartRateDialog.show();
            heartRateAlertShown = true;
        }
    }

    /**
     * All observers are bound to this activity's lifecycle. Record-change events call
     * restoreFromRecord so the screen follows an updated stored record.
     */
    private void observeLiveData() {
        heartRateObserver = (Observer<HeartRateEntity>) this::onHeartRateChanged;
        activityObserver = (Observer<ActivityEntity>) this::onActivityChanged;

        RingApplication.events.activityLive.observe(this, activityObserver);
        RingApplication.events.realtimeHeartRate.observe(this, heartRateObserver);
        RingApplication.events.connectionState.observe(this, this::onConnectionState);
        RingApplication.events.workOutRecordChanged.observeEvent(this, this::restoreFromRecord);
    }

    /**
     * The timestamp is updated before the state and null checks, so a reading dropped while paused
     * still blocks another reading for the next second.
     */
    private void onHeartRateChanged(HeartRateEntity entity) {
        long nowMs = System.currentTimeMillis();
        if (nowMs - lastHeartRateTime < 1000L) {
            return;
        }
        lastHeartRateTime = nowMs;
        if (trainingState != 1 || entity == null) {
            return;
        }
        heartRate = entity.getHeartRate();
        Logger.info("popular hrObserver hr :" + heartRate);
        checkHeartRateAlert(heartRate);
        updateHeartRate(heartRate);
    }

    /**
     * Entity values are daily totals. While not running, the baseline just follows them, so
     * activity during a pause is never added.
     */
    private void onActivityChanged(ActivityEntity entity) {
        long nowMs = System.currentTimeMillis();
        if (nowMs - lastActivityTime < 1000L) {
            return;
        }
        lastActivityTime = nowMs;
        int newSteps = entity.getSteps();
        float newCalories = entity.getCalories();
        float newDistance = entity.getDistance();
        if (trainingState != 1) {
            lastSteps = newSteps;
            lastCalories = newCalories;
            lastDistance = newDistance;
            return;
        }

        Logger.info("popular stepsObserver steps :" + newSteps);
        // A total lower than the baseline, as after a reset of the daily counter, rebases to the
        // new value and adds nothing. With a baseline of 5000, 5030 adds 30; a later 20 adds 0 and
        // becomes the new baseline.
        if (newSteps < lastSteps) {
            lastSteps = newSteps;
        }
        int stepsDelta = newSteps - lastSteps;
        stepCount += stepsDelta;
        lastSteps = newSteps;

        Logger.info("popular stepsObserver calories :" + newCalories);
        if (newCalories < lastCalories) {
            lastCalories = newCalories;
        }
        float caloriesDelta = newCalories - lastCalories;
        calories += caloriesDelta;
        lastCalories = newCalories;

        Logger.info("popular stepsObserver distance :" + newDistance);
        if (newDistance < lastDistance) {
            lastDistance = newDistance;
        }
        float distanceDelta = newDistance - lastDistance;
        distance += distanceDelta;
        lastDistance = newDistance;

        updateSteps(stepCount);
        updateCalories(calories);
        updateDistance((int) distance);

        // Pace is refreshed once at least two training seconds have passed. It uses only this
        // update's distance difference over that period: 6 m over 2 s gives 3 m/s.
        int pacePeriod = trainingSeconds - lastPaceSeconds;
        if (pacePeriod >= 2) {
            lastPaceSeconds = trainingSeconds;
            if (trainingSeconds == 0) {
                updatePace(0f);
            } else {
                updatePace((1f * distanceDelta) / pacePeriod);
            }
        }
    }

    /**
     * State value 2 is the one onCreate treats as connected.
     */
    private void onConnectionState(Integer state) {
        if (state.intValue() == 2) {
            isForeground = true;
        }
    }

    /**
     * Converts m/s to seconds per km (3 m/s gives 1000/3, which truncates to 333 s, shown as
     * 5'33"). Imperial scales by 1.6 for seconds per mile (533 s). Zero speed gives 0, which
     * updatePaceText shows as the placeholder.
     */
    private void updatePace(float speed) {
        float paceSeconds = 0f;
        if (0f < speed) {
            paceSeconds = 1000f / speed;
            if (isImperial) {
                paceSeconds *= 1.6f;
            }
        }
        updatePaceText((int) paceSeconds);
    }

    /**
     * Press starts the 10 ms unlock chain and release stops it unless already complete; the event
     * is always consumed.
     */
    private boolean onUnlockTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startUnlockHold();
                return true;
            case MotionEvent.ACTION_UP:
                stopUnlockHold();
                return true;
        }
        return true;
    }

    private boolean isForeground = true;

    /**
     * Runs on the main thread through the handler in startTimerTask. A heart-rate sample is kept
     * every tenth second when a reading exists, and reaching maxTrainingSeconds ends and saves the
     * session.
     */
    private void onTick() {//计时
        updateTime(++trainingSeconds);
        saveRecordThrottled();
        if (trainingSeconds % 10 == 0) {
            if (0 != this.heartRate) {
                this.heartRates.add(this.heartRate);
            }
        }
        //最长训练时间
        if (trainingSeconds >= maxTrainingSeconds) {
            renderStop();
        }
    }

    /**
     * The timestamp is set before the save is queued, so any call within 5 s of the last one,
     * including from pause or resume, saves nothing. The result of the background save is ignored.
     */
    private void saveRecordThrottled() {
        long nowMs = System.currentTimeMillis();
        if (nowMs - lastTickTime < 5000L) {
            return;
        }
        lastTickTime = nowMs;
        Observable.fromCallable(this::saveRecordInBackground)
                .subscribeOn(IoSchedulers.io())
                .subscribe();
    }

    /**
     * Returns a value because RxJava's fromCallable cannot emit null. Once the workout has ended
     * or been discarded (state 0), a save still in flight writes nothing.
     */
    private synchronized Boolean saveRecordInBackground() {
        // Shares the instance lock with saveRecord and deleteStartedRecord, so a background save
        // can't interleave with a main-thread save or delete.
        if (trainingState == 0) {
            return Boolean.TRUE;
        }
        saveRecord();
        return Boolean.TRUE;
    }

    private void showConnectedState() {
        binding.ivConnect.setImageResource(R.drawable.ic_device_connected);
        binding.tvConnect.setText(R.string.ble_connected);
        binding.tvConnect.setTextColor(ContextCompat.getColor(this, R.color.main_main));
        binding.ivDisconnectGoal.setVisibility(View.GONE);
        binding.ivDisconnectTime.setVisibility(View.GONE);
        binding.ivDisconnect1.setVisibility(View.GONE);
        binding.ivDisconnect2.setVisibility(View.GONE);
        binding.ivDisconnect3.setVisibility(View.GONE);
        binding.ivDisconnect4.setVisibility(View.GONE);
    }

    /**
     * The time marker is shown only for training types that report all data. The values in slots
     * two and four, which bindLiveDataViews and bindGoalViews use for pace and heart rate, are
     * blanked.
     */
    private void showDisconnectedState() {
        binding.ivConnect.setImageResource(R.drawable.ic_device_disconnect);
        binding.tvConnect.setText(R.string.ble_disconnected);
        binding.tvConnect.setTextColor(ContextCompat.getColor(this, R.color.assist_assist_2_a9));
        if (WorkOutTrainingType.getWorkOutDataType(getTrainingType()) == WorkOutDataType.ALL) {
            binding.ivDisconnectTime.setVisibility(View.VISIBLE);
        }
        binding.ivDisconnectGoal.setVisibility(View.VISIBLE);
        binding.ivDisconnect1.setVisibility(View.VISIBLE);
        binding.ivDisconnect2.setVisibility(View.VISIBLE);
        binding.ivDisconnect3.setVisibility(View.VISIBLE);
        binding.ivDisconnect4.setVisibility(View.VISIBLE);
        binding.tvWorkoutDataTwoValue.setText(R.string.data_blank);
        binding.tvWorkoutDataFourValue.setText(R.string.data_blank);
    }

    /**
     * Leaves the baselines unchanged when today has no stored activity.
     */
    private void loadTodayActivity() {
        ActivityEntity activityEntity = ActivityRepository.getInstance().getByDate(new Date());
        if (activityEntity != null) {
            this.lastSteps = activityEntity.getSteps();
            this.lastCalories = activityEntity.getCalories();
            this.lastDistance = activityEntity.getDistance();
        }
    }

    /**
     * Each tick adds 1 toward UNLOCK_PROGRESS_MAX. On completion the lock clears, the pause
     * controls return and the progress resets for the next lock.
     */
    private void advanceUnlockProgress() {
        this.unlockProgress++;
        binding.cpvUnlock.setProgress(this.unlockProgress);
        if (this.unlockProgress >= UNLOCK_PROGRESS_MAX) {
            // unlock complete
            this.isLocked = false;
            binding.cpvUnlock.setVisibility(View.GONE);
            binding.layoutLockPause.setVisibility(View.VISIBLE);
            //解锁后进度重置0
            this.unlockProgress = 0;
            binding.cpvUnlock.setProgress(0);
        } else {
            scheduleUnlockTimer();
        }
    }

    private void startUnlockHold() {
        scheduleUnlockTimer();
    }

    private void stopUnlockHold() {
        if (this.unlockProgress < UNLOCK_PROGRESS_MAX) {
            cancelUnlockTimer();
        }
    }

    /**
     * Distance is stored as whole meters, and the goal is converted from display units as in
     * buildGoalsInfo. The current trainingState is stored so a reopened screen and later saves can
     * tell whether the session ended.
     */
    private WorkOutRecordsEntity buildRecordEntity() {
        WorkOutRecordsEntity entity = new WorkOutRecordsEntity();
        entity.setStartDate(startDate);
        entity.setEndDate(new Date());
        entity.setDistance((int) distance);
        entity.setCalories(calories);
        entity.setStep(stepCount);
        entity.setTrainingType(getTrainingType());
        entity.setTrainingSeconds(trainingSeconds);
        entity.setTrainingState(trainingState);
        entity.setGoalValue(WorkoutUtils.convertGoalFromDisplay(goalType, (int) goalValue));
        if (goalType != null) {
            entity.setGoalType((int) goalType.getValue());
        }
        entity.setRawTime(WorkoutUtils.toLocalAdjustedMillis(startDate));
        entity.setHrList(JsonUtils.toJson(heartRates));
        return entity;
    }

    /**
     * The state is set to 0 before saving, so the stored record is marked ended and later saves
     * leave it untouched. The timer stops in onDestroy after openTrainingDetails finishes this
     * screen.
     */
    private void onConfirmPause(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        this.trainingState = 0;
        // 保存一条运动记录
        saveRecord();
        HealthMeasureState.setMeasuring(false);
        GPSTrainingService.stop(this);
        openTrainingDetails();
    }

    /**
     * endTraining runs first so that a save already queued on the IO thread finds state 0 and
     * writes nothing before the stored record is deleted.
     */
    private void onConfirmFinish(MaterialDialog dialog, DialogAction which) {
        endTraining();
        dialog.dismiss();
        // delete the record of a training that is ended without enough data
        deleteStartedRecord();
        GPSTrainingService.stop(this);
        startActivity(MainActivity.getCallingIntent(this));
        ActivityUtils.clearActivityStack(this);
        finish();
    }

    private static void onCancelDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }


    private synchronized void deleteStartedRecord() {
        WorkOutRecordsProxy proxy = new WorkOutRecordsProxy();
        WorkOutRecordsEntity storedRecord = proxy.getNearTime(startDate.getTime());
        if (storedRecord != null) {
            proxy.deleteRecord(storedRecord);
        }
    }

    /**
     * Heart-rate samples taken every tenth active second, stored as JSON in the record.
     */
    private final List heartRates = new ArrayList<>();

    /**
     * Copies the stored totals and heart-rate samples, then reloads today's baseline so new
     * differences count from now. Observers are attached only if they are not yet attached, to
     * avoid double counting. The control row shown follows the current trainingState, with the
     * unlock ring kept if the screen is locked.
     */
    private void restoreFromRecord(WorkOutRecordsEntity record) {
        if (record == null) {
            return;
        }
        trainingSeconds = record.getTrainingSeconds();
        stepCount = record.getStep();
        distance = record.getDistance().intValue();
        calories = record.getCalories();
        String heartRateList = record.getHrList();
        heartRates.clear();
        heartRates.addAll(JsonUtils.fromJson(heartRateList, Integer[].class));
        loadTodayActivity();
        StatusBarUtil.setStatusBarTransparent(this);
        binding.clCountDownTimer.setVisibility(View.GONE);

        startDate = record.getStartDate();
        if (heartRateObserver == null) {
            observeLiveData();
        }
        if (trainingState == 1) {//进行
            if (isLocked) {
                binding.cpvUnlock.setVisibility(View.VISIBLE);
                binding.layoutLockPause.setVisibility(View.GONE);
                binding.layoutFinishContinue.setVisibility(View.GONE);
            } else {
                binding.cpvUnlock.setVisibility(View.GONE);
                binding.layoutLockPause.setVisibility(View.VISIBLE);
                binding.layoutFinishContinue.setVisibility(View.GONE);
            }
        } else {
            binding.layoutLockPause.setVisibility(View.GONE);
            binding.layoutFinishContinue.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stops the timer and the countdown, and detaches the explicitly held observers.
     */
    @Override
    protected void onDestroy() {
        stopTimer();
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        if (activityObserver != null) {
            RingApplication.events.activityLive.removeObserver(activityObserver);
        }
        if (heartRateObserver != null) {
            RingApplication.events.realtimeHeartRate.removeObserver(heartRateObserver);
        }
        super.onDestroy();
    }

    /**
     * Creates a record when none is stored near startDate, and otherwise overwrites the stored
     * one. A stored record already marked ended (state 0) is never overwritten. The save time is 0
     * while connected and the disconnect time while disconnected.
     */
    private synchronized void saveRecord() {
        WorkOutRecordsEntity record = buildRecordEntity();
        record.setAddress(BandSettings.getMacAddress());
        WorkOutRecordsProxy proxy = new WorkOutRecordsProxy();
        if (startDate == null) {
            startDate = new Date();
        }
        WorkOutRecordsEntity storedRecord = proxy.getNearTime(startDate.getTime());
        if (saveMode == 2) {
            record.setSaveTime(0L);
        } else if (saveDate != null) {
            record.setSaveTime(saveDate.getTime());
        }
        if (storedRecord == null) {
            proxy.saveRecordIfNotNull(record);
        } else {
            if (storedRecord.getTrainingState().intValue() == 0) {
                return;
            }
            storedRecord.copy(record);
            proxy.updateRecord(storedRecord);
        }
    }

    /**
     * Taps go through clickListener; the unlock ring instead needs a touch listener to track press
     * and release for the hold.
     */
    private void bindClickListeners() {
        binding.cpvLock.setOnClickListener(clickListener);
        binding.tvPause.setOnClickListener(clickListener);
        binding.tvFinish.setOnClickListener(clickListener);
        binding.tvContinue.setOnClickListener(clickListener);
        binding.tvStartNow.setOnClickListener(clickListener);
        binding.cpvUnlock.setOnTouchListener(this::onUnlockTouch);
    }

    /**
     * The state is set before saving so the saved record shows the session as running again.
     */
    public void resumeTraining() {
        Logger.info("PopularWorkoutActivity resumeTraining ");
        trainingState = 1;
        saveRecordThrottled();
        BandCommandManager.getInstance().updateTrainingState(CRPTrainingState.RESUME, buildGoalsInfo());
    }

    /**
     * The state is set before saving so the timer skips ticks at once and the saved record shows
     * the pause.
     */
    public void pauseTraining() {
        Logger.info("PopularWorkoutActivity showTrainingTime pauseTraining: " + trainingSeconds);
        trainingState = 2;
        saveRecordThrottled();
        BandCommandManager.getInstance().updateTrainingState(CRPTrainingState.PAUSE, buildGoalsInfo());
    }

    private void onCountdownTick(Long counter) {
        updateCountdown(binding.tvRunCountdown, counter.intValue());
    }

    /**
     * Fades in while scaling from 0.5 to 1.5 around the centre over 1000 ms, matching the
     * one-second countdown step.
     */
    private void animateCountdownView(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.5f, 0.5f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);
        textView.startAnimation(animationSet);
    }

    /**
     * Remaining = countdownSeconds minus elapsed; 3-0 shows "3", 3-3 shows Go, and 3-4 is negative
     * and starts training.
     */
    private void updateCountdown(TextView textView, int elapsedSeconds) {
        int countdownRemaining = countdownSeconds - elapsedSeconds;
        if (countdownRemaining < 0) {
            startNow();
            return;
        }
        String countdownText = String.valueOf(countdownRemaining);
        textView.setText(countdownRemaining == 0 ? getString(R.string.go) : countdownText);
        animateCountdownView(textView);
    }

    /**
     * Back is neither handled nor passed to super, and onBackPressed is empty, so the back key
     * does not leave the workout.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * saveMode starts from the current connection before any update arrives. Each later state
     * value replaces it, but only 0 and 2 change the connection markers and saveDate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.hideStatusBar(this);
        super.onCreate(savedInstanceState);
        saveMode = BleConnectionManager.getInstance().isConnected() ? 2 : 0;
        RingApplication.events.connectionState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                saveMode = integer;
                switch (integer) {
                    case 0:
                        saveDate = new Date();
                        showDisconnectedState();
                        break;
                    case 2:
                        saveDate = null;
                        showConnectedState();
                        break;
                }
            }
        });
    }

    @Override
    protected void initBinding() {
        StatusBarUtil.setStatusBarPadding(this, 0, 0);
        bindClickListeners();

        goalType = (CRPGoalsType) getIntent().getSerializableExtra(EXTRA_GOAL_TYPE);
        if (null == goalType) {
            goalType = CRPGoalsType.NOT_GOALS;
        }

        goalValue = getIntent().getFloatExtra(EXTRA_GOAL_VALUE, 0);
        trainingState = getIntent().getIntExtra(EXTRA_TRAINING_STATE, 0);
        initViews();
    }

    /**
     * View slots written by the update methods. Layout methods point them at different TextViews
     * so a metric can move into the main value, and a null slot hides that metric. timeView has no
     * null check in updateTime, and every layout path sets it.
     */
    TextView stepsValueView;
    TextView mainValueView;
    TextView paceValueView;
    TextView timeView;
    TextView caloriesValueView;
    TextView heartRateValueView;
    TextView stepsUnitView;
    TextView goalUnitView;
    TextView paceUnitView;
    TextView timeUnitView;
    TextView caloriesUnitView;
    TextView heartRateUnitView;

    /**
     * Starts from the default mapping and hides what the training type lacks; types reporting all
     * data keep everything.
     */
    private void setupNoGoalViews(WorkOutDataType dataType) {
        bindLiveDataViews();
        switch (dataType) {
            case NO_PACE_AND_DISTANCE:
                hideTimeAndGoal();
                break;
            case NO_STEPS_PACE_DISTANCE:
                hideDataThree();
                break;
            case NO_PACE:
                hideDataTwo();
                break;
        }
    }

    /**
     * Time moves into the main value, and distance (mainValueView) and goal text are no longer
     * shown.
     */
    private void hideTimeAndGoal() {
        hideDataTwo();
        binding.tvCountTime.setVisibility(View.INVISIBLE);
        binding.ivDisconnectTime.setVisibility(View.INVISIBLE);
        binding.tvGoalValue.setVisibility(View.GONE);
        mainValueView = null;

        goalUnitView = null;
        timeView = binding.tvMainValue;
        timeUnitView = null;
    }

    /**
     * Also runs hideTimeAndGoal and hideDataTwo, leaving only calories and heart rate in the grid.
     */
    private void hideDataThree() {
        hideTimeAndGoal();
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
    }

    private void hideDataTwo() {
        binding.glStatisticsData.setColumnCount(4);
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
    }

    /**
     * Default mapping: distance in the main value with its unit in the goal text, time in the
     * count-time view, then calories, pace, steps and heart rate in slots one to four.
     */
    private void bindLiveDataViews() {
        binding.progressbarTrainingGoal.setVisibility(View.GONE);
        mainValueView = binding.tvMainValue;

        goalUnitView = binding.tvGoalValue;
        timeView = binding.tvCountTime;
        timeUnitView = null;

        caloriesValueView = binding.tvWorkoutDataOneValue;
        caloriesUnitView = binding.tvWorkoutDataOneUnit;

        paceValueView = binding.tvWorkoutDataTwoValue;
        paceUnitView = binding.tvWorkoutDataTwoUnit;

        stepsValueView = binding.tvWorkoutDataThreeValue;
        stepsUnitView = binding.tvWorkoutDataThreeUnit;

        heartRateValueView = binding.tvWorkoutDataFourValue;
        heartRateUnitView = binding.tvWorkoutDataFourUnit;
    }

    /**
     * Layout runs before restoring so restored values are drawn into the right views. The final
     * render shows the restored or zero values, and pace starts as the placeholder.
     */
    private void initViews() {
        WorkOutDataType dataType = WorkOutTrainingType.getWorkOutDataType(getTrainingType());
        if (goalType == CRPGoalsType.NOT_GOALS) {
            setupNoGoalViews(dataType);
        } else {
            setupGoalViews(dataType);
        }
        if (trainingState != 0) {   //进行中或者暂停
            //恢复页面到上一次进行中或者暂停状态
            restoreFromRecord(new WorkOutRecordsProxy().getLatestRecord());
            startTimerTask();
        }
        updatePaceText(0);
        updateTime(trainingSeconds);
        updateSteps(stepCount);
        updateDistance((int) distance);
        updateCalories(calories);
    }

    /**
     * Goal text is set first, then the mapping. Types without a matching case keep the plain goal
     * mapping.
     */
    private void setupGoalViews(WorkOutDataType dataType) {
        updateGoalText(goalType, goalValue);
        bindGoalViews();
        switch (dataType) {
            case NO_PACE_AND_DISTANCE:
                bindNoPaceDistanceViews(goalType);
                break;
            case NO_STEPS_PACE_DISTANCE:
                bindNoStepsPaceViews(goalType);
                break;
            case ALL:
                bindAllDataViews(goalType);
                break;
        }
    }

    /**
     * Like the default mapping but with the progress bar shown, and with no distance unit view,
     * since the goal text keeps the goal.
     */
    private void bindGoalViews() {
        binding.progressbarTrainingGoal.setVisibility(View.VISIBLE);
        mainValueView = binding.tvMainValue;

        goalUnitView = null;
        timeView = binding.tvCountTime;
        timeUnitView = null;

        caloriesValueView = binding.tvWorkoutDataOneValue;
        caloriesUnitView = binding.tvWorkoutDataOneUnit;

        paceValueView = binding.tvWorkoutDataTwoValue;
        paceUnitView = binding.tvWorkoutDataTwoUnit;

        stepsValueView = binding.tvWorkoutDataThreeValue;
        stepsUnitView = binding.tvWorkoutDataThreeUnit;

        heartRateValueView = binding.tvWorkoutDataFourValue;
        heartRateUnitView = binding.tvWorkoutDataFourUnit;
    }

    /**
     * A TIME goal puts time in the main value. A CALORIES goal puts calories there and moves steps
     * into slot one, hiding slot three.
     */
    private void bindNoPaceDistanceViews(CRPGoalsType goal) {
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        mainValueView = null;
        switch (goal) {
            case TIME:
                timeView = binding.tvMainValue;

                binding.tvCountTime.setVisibility(View.INVISIBLE);
                break;
            case CALORIES:
                this.stepsValueView = binding.tvWorkoutDataOneValue;
                this.stepsUnitView = binding.tvWorkoutDataOneUnit;

                binding.layoutWorkoutDataThree.setVisibility(View.GONE);

                caloriesValueView = binding.tvMainValue;
                this.caloriesUnitView = null;
                break;
        }
    }

    /**
     * With a CALORIES goal, time moves into slot one and gets its own unit label.
     */
    private void bindNoStepsPaceViews(CRPGoalsType goal) {
        binding.layoutWorkoutDataTwo.setVisibility(View.GONE);
        binding.layoutWorkoutDataThree.setVisibility(View.GONE);
        binding.glStatisticsData.setColumnCount(4);
        mainValueView = null;
        switch (goal) {
            case TIME:
                timeView = binding.tvMainValue;

                binding.tvCountTime.setVisibility(View.INVISIBLE);
                break;
            case CALORIES:
                timeView = binding.tvWorkoutDataOneValue;
                timeUnitView = binding.tvWorkoutDataOneUnit;

                caloriesValueView = binding.tvMainValue;
                binding.tvCountTime.setVisibility(View.INVISIBLE);
                caloriesUnitView = null;
                break;
        }
    }

    /**
     * Whatever the goal measures takes the main value. Distance moves into the spot the goal
     * metric left, with goalUnitView as its unit; a DISTANCE goal keeps the default mapping.
     */
    private void bindAllDataViews(CRPGoalsType goal) {
        binding.glStatisticsData.setColumnCount(2);
        switch (goal) {
            case TIME:
                mainValueView = binding.tvCountTime;

                binding.tvDistanceUnit.setVisibility(View.VISIBLE);
                goalUnitView = binding.tvDistanceUnit;
                timeView = binding.tvMainValue;
                break;
            case PACE:
                mainValueView = binding.tvWorkoutDataTwoValue;

                goalUnitView = binding.tvWorkoutDataTwoUnit;
                paceUnitView = null;
                paceValueView = binding.tvMainValue;

                binding.progressbarTrainingGoal.setSecondaryProgress(50);
                break;
            case CALORIES:
                mainValueView = binding.tvWorkoutDataOneValue;

                goalUnitView = binding.tvWorkoutDataOneUnit;
                caloriesValueView = binding.tvMainValue;
                caloriesUnitView = null;
                break;
            default:
                break;
        }
    }

    /**
     * Builds the "/goal" suffix: a TIME goal of 30 gives "/" plus 1800 s formatted, and a DISTANCE
     * goal of 5 gives "/5.00" plus the unit. Without a goal the text is only the distance unit,
     * with no slash.
     */
    public void updateGoalText(CRPGoalsType mode, float goal) {
        String finalValueStr;
        finalValueStr = isImperial ? getString(R.string.unit_miles) : getString(R.string.unit_km);
        if (mode != CRPGoalsType.NOT_GOALS) {
            switch (mode) {
                case DISTANCE: {
                    String distanceStr = isImperial ? getString(R.string.unit_miles)
                            : getString(R.string.unit_km);
                    finalValueStr = NumberFormatter.format(goal, "0.00") + distanceStr;
                }
                break;
                case TIME:
                    finalValueStr = WorkoutUtils.formatDuration(this, (int) goal * 60);
                    break;
                case PACE: {
                    int min = (int) goal;
                    finalValueStr = TrackFileParser.formatPace(min, 0);
                }
                break;
                case CALORIES: {
                    finalValueStr = (int) goal + getString(R.string.unit_calorie);
                }
                break;
                default:
                    break;
            }
            finalValueStr = "/" + finalValueStr;
        }
        setGoalText(finalValueStr);
    }

    /**
     * Handler() binds to the calling thread's Looper, and both callers run on the main thread, so
     * ticks run there. The first tick fires at once, and ticks while paused are skipped, so
     * trainingSeconds counts only active time.
     */
    public void startTimerTask() {//开启计时器
        Handler handler = new Handler();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    if (trainingState == 2) {//暂停
                        return;
                    }
                    onTick();
                });
            }
        };
        timer = new Timer();
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return super.isStatusBarTranslucent();
    }

    /**
     * Only a fresh session shows the countdown; a resumed one was already restored in initViews.
     */
    @Override
    protected void loadData() {
        if (trainingState == 0) {
            binding.clCountDownTimer.setVisibility(View.VISIBLE);
            scheduleCountdown();
        }
    }

    /**
     * beginTraining sends the start command and attaches observers before the timer starts, and
     * the GPS service is started for this training type.
     */
    private void startTraining() {
        StatusBarUtil.setStatusBarTransparent(this);
        binding.clCountDownTimer.setVisibility(View.GONE);

        ActivityHelper.getInstance().startTracking(this);
        beginTraining(getTrainingType());
        trainingState = 1;
        startTimerTask();
        GPSTrainingService.start(this, getTrainingType());
    }

    /**
     * Reached from the last countdown value or the start-now button; disposing the countdown keeps
     * the later value from starting training a second time.
     */
    private void startNow() {
        binding.clCountDownTimer.setVisibility(View.GONE);
        countdownSubscription.dispose();
        startTraining();
    }

    /**
     * TIME goal progress uses goal minutes times 60: 900 s of a 30-minute goal gives 50.
     */
    public void updateTime(int seconds) {
        if (goalType == CRPGoalsType.TIME) {
            float percent = (seconds * 1.0f / (goalValue * 60)) * 100f;
            binding.progressbarTrainingGoal.setProgress((int) percent);
        }

        timeView.setText(WorkoutUtils.formatDuration(this, seconds));
        if (timeUnitView != null) {
            timeUnitView.setText(R.string.heart_rate_zone_total_time_title);
        }
    }

    /**
     * distance is in km or miles; 0 shows a blank. A DISTANCE goal of 5 with 2.5 covered gives 50.
     * CALORIES and PACE layouts show distance in a grid slot, so they use a labelled unit string
     * instead of the bare unit.
     */
    public void updateDistanceText(double distance) {
        if (mainValueView == null) {
            return;
        }
        if (distance == 0) {
            mainValueView.setText(R.string.data_blank);
        } else {
            mainValueView.setText(NumberFormatter.format(distance, "#.##"));
        }
        if (goalType == CRPGoalsType.DISTANCE) {
            int percent = (int) ((distance / goalValue) * 100);
            binding.progressbarTrainingGoal.setProgress(percent);
        }
        if (goalUnitView == null) {
            return;
        }
        if (goalType == CRPGoalsType.CALORIES || goalType == CRPGoalsType.PACE) {
            if (isImperial) {
                goalUnitView.setText(R.string.training_in_training_distance_miles);
            } else {
                goalUnitView.setText(R.string.training_in_training_distance_km);
            }
        } else {
            if (isImperial) {
                goalUnitView.setText(R.string.unit_miles);
            } else {
                goalUnitView.setText(R.string.unit_km);
            }
        }
    }

    public void updateSteps(int steps) {
        if (stepsValueView != null) {
            WorkoutUtils.setIntegerOrBlank(stepsValueView, steps);
        }
        if (stepsUnitView != null) {
            stepsUnitView.setText(R.string.training_total_steps);
        }
    }

    /**
     * PACE progress measures against twice the goal: a 6-minute goal gives a 720 s limit, so 360 s
     * gives 50, and 720 s or more gives 0. The text shows only paces from 1 to 199 whole minutes;
     * 333 s shows as 5 and 33.
     */
    public void updatePaceText(int paceSeconds) {
        if (goalType == CRPGoalsType.PACE) {
            int percentRemaining = 0;
            if (paceSeconds > 0) {
                int limitSeconds = (int) (goalValue * 60) * 2;
                Logger.info("seconds: " + paceSeconds);
                float percent = (limitSeconds - paceSeconds) * 1f / limitSeconds;
                percentRemaining = (int) (percent * 100);
                if (percentRemaining < 0) {
                    percentRemaining = 0;
                }
            }
            Logger.info("renderPace: " + percentRemaining);
            binding.progressbarTrainingGoal.setProgress(percentRemaining);
        }

        int minutes = paceSeconds / 60;
        int remainder = paceSeconds % 60;
        if (paceValueView != null) {
            if (minutes < 200 && minutes != 0) {
                paceValueView.setText(TrackFileParser.formatPace(minutes, remainder));
            } else {
                paceValueView.setText("--'--\"");
            }
        }

        if (paceUnitView != null) {
            if (isImperial) {
                paceUnitView.setText(R.string.training_in_training_imperial_pace);
            } else {
                paceUnitView.setText(R.string.training_in_training_pace);
            }
        }
    }

    /**
     * Converts meters to miles or km (1500 m gives 1.5 km) before display.
     */
    public void updateDistance(int meter) {
        double distance;
        if (isImperial) {
            distance = UnitConverter.metersToMiles(meter);
        } else {
            distance = meter / 1000.0;
        }
        updateDistanceText(distance);
    }

    /**
     * Negative values are shown as 0, and 0 as a blank; values are shown with no decimals. A
     * CALORIES goal of 300 with 150 burned gives 50.
     */
    public void updateCalories(float calories) {
        if (caloriesValueView == null) {
            return;
        }
        if (calories < 0) {
            calories = 0;
        }

        if (calories == 0) {
            caloriesValueView.setText(R.string.data_blank);
        } else {
            caloriesValueView.setText(NumberFormatter.format(calories, "0"));
        }

        if (caloriesUnitView != null) {
            caloriesUnitView.setText(R.string.training_in_training_calories);
        }

        if (goalType == CRPGoalsType.CALORIES) {
            int percent = (int) ((calories / goalValue) * 100);
            binding.progressbarTrainingGoal.setProgress(percent);
        }
    }

    /**
     * A value is shown only while saveMode is 2; otherwise the field is blanked.
     */
    public void updateHeartRate(int heartRate) {

        if (heartRateValueView != null) {
            if (saveMode == 2) {
                WorkoutUtils.setIntegerOrBlank(heartRateValueView, heartRate);
            } else {
                heartRateValueView.setText(R.string.data_blank);
            }
        }
        if (heartRateUnitView != null) {
            heartRateUnitView.setText(R.string.training_in_training_heart_rate);
        }
    }

    /**
     * Needs a record stored near startDate, since its id is passed on to the statistics screen.
     * Other screens observing finishLive are signalled before this one finishes and clears the
     * stack.
     */
    public void openTrainingDetails() {
        RingApplication.events.finishLive.postValue(true);
        startActivity(BandDataStatisticsActivity.newIntentWithTraining(this, new WorkOutRecordsProxy().getNearTime(startDate.getTime()).getId().intValue(), getTrainingType(), 12, false));
        finish();
        ActivityUtils.clearActivityStack(this);
    }

    /**
     * Setting state 0 first means background saves queued after this write nothing, and any tick
     * already posted only adds time.
     */
    public void endTraining() {
        trainingState = 0;
        BandCommandManager.getInstance().updateTrainingState(CRPTrainingState.END, buildGoalsInfo());
        HealthMeasureState.setMeasuring(false);
        stopTimer();
    }

    /**
     * The save runs after endTraining so the stored record is marked ended; it must come before
     * openTrainingDetails, which reads that record back.
     */
    public void renderStop() {
        Logger.info("PopularWorkoutActivity renderStop ");
        endTraining();

        saveRecord();
        openTrainingDetails();
        GPSTrainingService.stop(this);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {

    }

    /**
     * Nulling the field makes a second call do nothing.
     */
    public void stopTimer() {
        if (null != timer) {
            Logger.info("PopularWorkoutActivity stopTimer trainingTimeSeconds: " + trainingSeconds);
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Number of 10 ms unlock ticks a hold needs.
     */
    private static final int UNLOCK_PROGRESS_MAX = 100;

    /**
     * Checks run in order: 60 s or less offers only discarding, even when disconnected; then a
     * disconnected band offers to save; then too little data offers to discard. Only then is the
     * normal end dialog shown, so 45 s always goes to the discard dialog.
     */
    private void onFinishClicked() {
        if (trainingSeconds <= 60) {
            showEndConfirmDialog(R.string.training_end_less_than_dialog_title);
        } else if (!BleConnectionManager.getInstance().isConnected()) {
            showBleDisconnectedDialog(R.string.dialog_ble_disconnected_when_stop_content);
        } else if (canFinishTraining()) {
            showTrainingEndDialog();
        }
    }

    public void onResumeClicked() {
        resumeTraining();
    }

    public void onPauseClicked() {
        pauseTraining();
    }

    public void setGoalText(String goalText) {
        binding.tvGoalValue.setText(goalText);
    }
}
