/*
 * Lets the user view and edit daily goals and training-day goals (steps, calories, exercise time)
 * on wheel pickers, and commits them when leaving the screen. initBinding styles the pickers and
 * wires listeners, then loadData restores the training switch and fills the pickers from
 * GoalConfig; the training pickers are filled only while the switch is on. The exercise-time
 * handlers share four index fields and keep a minimum of minute position 10 whenever the hour
 * position is 0. On back, saveGoals stores and uploads both goal sets, then the switch and day
 * mask are stored and today's ActivityEntity gets its completion ratios recomputed.
 */
package com.dravelio.ring.user.goalsetting;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.AppBarTitleHelper;
import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.databinding.ActivityGoalSettingBinding;
import com.tomfitpro.ring.R;

import app.data.proxy.ActivityRepository;
import app.settings.GoalConfig;

import util.DensityUtil;
import app.util.NumberFormatter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.activity.ActivityUtils;

import analytics.AnalyticsTracker;

import app.util.ActivityHelper;

import app.ble.command.DeviceCommander;

import app.rx.IoSchedulers;

public class GoalSettingActivity extends BaseGrayStatusBarVbActivity<ActivityGoalSettingBinding>
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Picker positions, not hour or minute values; loadDailyGoals and loadTrainingGoals seed them
     * from GoalConfig and the selection handlers overwrite them, so the minimum-time check always
     * compares indices.
     */
    private int dailyExerciseHour = 0;
    private int dailyExerciseMinute = 0;
    private int trainingExerciseHour = 0;
    private int trainingExerciseMinute = 0;

    /**
     * Only the switch and the four exercise-time pickers get their own handlers; the step and
     * calorie pickers have none and are read directly in saveGoals. All seven day checkboxes share
     * this activity's onCheckedChanged.
     */
    private void bindListeners() {
        binding.sbtnTrainingDay.setOnCheckedChangeListener((buttonView, isChecked) -> onTrainingSwitchChanged(buttonView, isChecked));
        binding.dailyGoal.wpDailyExerciseMin.setOnItemSelectedListener((picker, data, position) -> onDailyMinuteSelected(picker, data, position));
        binding.dailyGoal.wpDailyExerciseHour.setOnItemSelectedListener((picker, data, position) -> onDailyHourSelected(picker, data, position));
        binding.trainingDayGoal.wpTrainingExerciseMin.setOnItemSelectedListener((picker, data, position) -> onTrainingMinuteSelected(picker, data, position));
        binding.trainingDayGoal.wpTrainingExerciseHour.setOnItemSelectedListener((picker, data, position) -> onTrainingHourSelected(picker, data, position));
        binding.cbMonday.setOnCheckedChangeListener(this);
        binding.cbTuesday.setOnCheckedChangeListener(this);
        binding.cbWednesday.setOnCheckedChangeListener(this);
        binding.cbThursday.setOnCheckedChangeListener(this);
        binding.cbFriday.setOnCheckedChangeListener(this);
        binding.cbSaturday.setOnCheckedChangeListener(this);
        binding.cbSunday.setOnCheckedChangeListener(this);
    }

    /**
     * Styles all eight pickers identically; their data and selection are set later in loadData.
     */
    private void initView() {
        setupWheelPicker(binding.dailyGoal.wpDailyStep);
        setupWheelPicker(binding.dailyGoal.wpDailyCalories);
        setupWheelPicker(binding.dailyGoal.wpDailyExerciseHour);
        setupWheelPicker(binding.dailyGoal.wpDailyExerciseMin);
        setupWheelPicker(binding.trainingDayGoal.wpTrainingStep);
        setupWheelPicker(binding.trainingDayGoal.wpTrainingCalories);
        setupWheelPicker(binding.trainingDayGoal.wpTrainingExerciseHour);
        setupWheelPicker(binding.trainingDayGoal.wpTrainingExerciseMin);
    }

    private void setupWheelPicker(MyWheelPicker wheelPicker) {
        // 循环滚动
        wheelPicker.setCyclic(true);
        // 设置透明
        wheelPicker.setAtmospheric(true);
        // 不显示幕布
        wheelPicker.setCurtain(false);
        // 设置弧形
        wheelPicker.setCurved(true);
        // 设置字体颜色
        wheelPicker.setItemTextColor(ContextCompat.getColor(this, R.color.main_main));
        wheelPicker.setSelectedItemTextColor(ContextCompat.getColor(this, R.color.main_main));
        // 设置字体大小
        wheelPicker.setItemTextSize(DensityUtil.dpToPx(this, 18.0F));
        // No spacing, no indicator and one visible item apply to every picker this method styles.
        wheelPicker.setItemSpace(0);
        wheelPicker.setIndicator(false);
        wheelPicker.setVisibleItemCount(1);
    }

    /**
     * Elements are cast to Integer, so any other element type throws ClassCastException here; the
     * resulting strings are turned back into numbers with Integer.parseInt in saveGoals, so the
     * labels must stay plain digits.
     */
    private List toTwoDigitList(List arrayList) {
        List<String> formattedList = new ArrayList<>();
        for (Integer value : (List<Integer>) arrayList) {
            formattedList.add(NumberFormatter.format(value, "00"));
        }
        return formattedList;
    }

    // 每一位对应一周中的一天，周日为第 0 位
    private int buildTrainingDaysMask() {
        // Returns 0 whenever the switch is off, whatever the checkboxes show. Math.pow yields a
        // double and += narrows it back to int, so Sunday plus Wednesday gives 1 + 8 = 9; all
        // seven days give 127, which still fits the byte cast in uploadTrainingGoal.
        int mask = 0;
        if (!binding.sbtnTrainingDay.isChecked()) {
            return mask;
        }
        if (binding.cbSunday.isChecked()) {
            mask += Math.pow(2, 0);
        }
        if (binding.cbMonday.isChecked()) {
            mask += Math.pow(2, 1);
        }
        if (binding.cbTuesday.isChecked()) {
            mask += Math.pow(2, 2);
        }
        if (binding.cbWednesday.isChecked()) {
            mask += Math.pow(2, 3);
        }
        if (binding.cbThursday.isChecked()) {
            mask += Math.pow(2, 4);
        }
        if (binding.cbFriday.isChecked()) {
            mask += Math.pow(2, 5);
        }
        if (binding.cbSaturday.isChecked()) {
            mask += Math.pow(2, 6);
        }
        return mask;
    }

    /**
     * Stored goals are values, so GoalConfig maps each one to a picker position. Exercise time is
     * stored as total minutes and split before mapping, e.g. 90 becomes hour 1 and minute 30, and
     * those two positions are also kept in the fields for the minimum-time check.
     */
    private void loadDailyGoals() {
        List stepList = GoalConfig.getStepOptions();
        int normalizedStepIndex = GoalConfig.getStepIndex(GoalConfig.getDailySteps());
        setDailySteps(stepList, normalizedStepIndex);

        List calorieList = GoalConfig.getCalorieOptions();
        int normalizedCalorieIndex = GoalConfig.getCalorieIndex(GoalConfig.getDailyCalories());
        setDailyCalories(calorieList, normalizedCalorieIndex);

        List hourList = GoalConfig.getHourOptions();
        List minuteList = GoalConfig.getMinuteOptions();
        int totalMinutes = GoalConfig.getDailyExerciseTime();
        dailyExerciseHour = GoalConfig.getHourIndex(totalMinutes / 60);
        dailyExerciseMinute = GoalConfig.getMinuteIndex(totalMinutes % 60);
        setDailyExerciseTime(hourList, dailyExerciseHour, minuteList, dailyExerciseMinute);
    }

    /**
     * Both the collapsed and expanded title views get the text; setActionBar links them to the app
     * bar.
     */
    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.goal_setting_title);
        binding.bar.tvExpandedTitle.setText(R.string.goal_setting_title);
        binding.bar.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    /**
     * The step list must hold Integers, because saveGoals casts the selected item straight to int.
     */
    public void setDailySteps(List stepList, int selectedIndex) {
        binding.dailyGoal.wpDailyStep.setData(stepList);
        binding.dailyGoal.wpDailyStep.setSelectedItemPosition(selectedIndex);
    }

    public void setDailyCalories(List calorieList, int selectedIndex) {
        binding.dailyGoal.wpDailyCalories.setData(calorieList);
        binding.dailyGoal.wpDailyCalories.setSelectedItemPosition(selectedIndex);
    }

    /**
     * Data is replaced before selecting, so each index refers to the new two-digit list.
     */
    public void setDailyExerciseTime(List hourList, int hourIndex, List minuteList, int minuteIndex) {
        binding.dailyGoal.wpDailyExerciseHour.setData(toTwoDigitList(hourList));
        binding.dailyGoal.wpDailyExerciseMin.setData(toTwoDigitList(minuteList));
        binding.dailyGoal.wpDailyExerciseHour.setSelectedItemPosition(hourIndex);
        binding.dailyGoal.wpDailyExerciseMin.setSelectedItemPosition(minuteIndex);
    }

    /**
     * Training-day counterpart of setDailySteps; list elements must likewise be Integers.
     */
    public void setTrainingSteps(List stepList, int selectedIndex) {
        binding.trainingDayGoal.wpTrainingStep.setData(stepList);
        binding.trainingDayGoal.wpTrainingStep.setSelectedItemPosition(selectedIndex);
    }

    /**
     * Training-day counterpart of setDailyCalories, read back by the same int cast in saveGoals.
     */
    public void setTrainingCalories(List calorieList, int selectedIndex) {
        binding.trainingDayGoal.wpTrainingCalories.setData(calorieList);
        binding.trainingDayGoal.wpTrainingCalories.setSelectedItemPosition(selectedIndex);
    }

    /**
     * Data is set before selection, as in setDailyExerciseTime, so the indices match the new
     * lists.
     */
    public void setTrainingExerciseTime(List hourList, int hourIndex, List minuteList, int minuteIndex) {
        binding.trainingDayGoal.wpTrainingExerciseHour.setData(toTwoDigitList(hourList));
        binding.trainingDayGoal.wpTrainingExerciseMin.setData(toTwoDigitList(minuteList));
        binding.trainingDayGoal.wpTrainingExerciseHour.setSelectedItemPosition(hourIndex);
        binding.trainingDayGoal.wpTrainingExerciseMin.setSelectedItemPosition(minuteIndex);
    }

    /**
     * Index 0 is Sunday through 6 for Saturday, the same order as the bits in
     * buildTrainingDaysMask. A shorter array leaves the remaining boxes unchanged, and entries
     * past index 6 are ignored.
     */
    public void setTrainingDays(boolean[] trainingDays) {
        for (int i = 0; i < trainingDays.length; i++) {
            boolean checked = trainingDays[i];
            switch (i) {
                case 0:
                    // Detaching the listener while setting keeps a programmatic load from being
                    // reported as a user interaction by onCheckedChanged.
                    binding.cbSunday.setOnCheckedChangeListener(null);
                    binding.cbSunday.setChecked(checked);
                    binding.cbSunday.setOnCheckedChangeListener(this);
                    break;
                case 1:
                    binding.cbMonday.setOnCheckedChangeListener(null);
                    binding.cbMonday.setChecked(checked);
                    binding.cbMonday.setOnCheckedChangeListener(this);
                    break;
                case 2:
                    binding.cbTuesday.setOnCheckedChangeListener(null);
                    binding.cbTuesday.setChecked(checked);
                    binding.cbTuesday.setOnCheckedChangeListener(this);
                    break;
                case 3:
                    binding.cbWednesday.setOnCheckedChangeListener(null);
                    binding.cbWednesday.setChecked(checked);
                    binding.cbWednesday.setOnCheckedChangeListener(this);
                    break;
                case 4:
                    binding.cbThursday.setOnCheckedChangeListener(null);
                    binding.cbThursday.setChecked(checked);
                    binding.cbThursday.setOnCheckedChangeListener(this);
                    break;
                case 5:
                    binding.cbFriday.setOnCheckedChangeListener(null);
                    binding.cbFriday.setChecked(checked);
                    binding.cbFriday.setOnCheckedChangeListener(this);
                    break;
                case 6:
                    binding.cbSaturday.setOnCheckedChangeListener(null);
                    binding.cbSaturday.setChecked(checked);
                    binding.cbSaturday.setOnCheckedChangeListener(this);
                    break;
            }
        }
    }

    /**
     * Runs on the io scheduler through uploadDailyGoal and hands the assembled info to
     * DeviceCommander.
     */
    private static void sendDailyGoalInfo(CRPDailyGoalsInfo goalsInfo, String content) {
        DeviceCommander.getInstance().sendDailyGoals(goalsInfo);
    }

    /**
     * Switching on refills the training pickers and days from stored goals; switching off only
     * hides the section, because loadTrainingGoals returns early.
     */
    private void onTrainingSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        ActivityHelper.getInstance().onUserInteraction(this);
        setExerciseDayVisible(isChecked);
        // Must follow the switch change, since loadTrainingGoals reads the switch state to decide
        // whether to fill anything.
        loadTrainingGoals();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden day section and its separator take no layout
     * space.
     */
    private void setExerciseDayVisible(boolean visible) {
        if (visible) {
            // 设置锻炼日为可视
            binding.layoutExerciseDay.setVisibility(View.VISIBLE);
            binding.vLine.setVisibility(View.VISIBLE);
        } else {
            // 设置锻炼日为不可视
            binding.layoutExerciseDay.setVisibility(View.GONE);
            binding.vLine.setVisibility(View.GONE);
        }
    }

    // 运动时长为 0 小时时，分钟不能少于第 10 项
    private void onDailyMinuteSelected(MyWheelPicker picker, Object data, int position) {
        // The field is updated before the check, so moving the minute to position 5 while the hour
        // is at position 0 snaps the minute to position 10.
        dailyExerciseMinute = position;
        if (dailyExerciseMinute < 10 && dailyExerciseHour == 0) {
            binding.dailyGoal.wpDailyExerciseMin.setSelectedItemPosition(10);
        }
    }

    /**
     * Applies the same rule from the hour side: at 1 hour and minute position 5, moving the hour
     * to position 0 pushes the minute to position 10.
     */
    private void onDailyHourSelected(MyWheelPicker picker, Object data, int position) {
        dailyExerciseHour = position;
        if (dailyExerciseMinute < 10 && dailyExerciseHour == 0) {
            binding.dailyGoal.wpDailyExerciseMin.setSelectedItemPosition(10);
        }
    }

    /**
     * Training-day counterpart of onDailyMinuteSelected, using the training index fields and
     * picker.
     */
    private void onTrainingMinuteSelected(MyWheelPicker picker, Object data, int position) {
        trainingExerciseMinute = position;
        if (trainingExerciseMinute < 10 && trainingExerciseHour == 0) {
            binding.trainingDayGoal.wpTrainingExerciseMin.setSelectedItemPosition(10);
        }
    }

    /**
     * Training-day counterpart of onDailyHourSelected; either picker moving can trigger the snap
     * to minute position 10.
     */
    private void onTrainingHourSelected(MyWheelPicker picker, Object data, int position) {
        trainingExerciseHour = position;
        if (trainingExerciseMinute < 10 && trainingExerciseHour == 0) {
            binding.trainingDayGoal.wpTrainingExerciseMin.setSelectedItemPosition(10);
        }
    }

    /**
     * Reads each picker's current position and looks it up in its data. Steps and calories come
     * back as Integers, while the time pickers hold two-digit strings that are parsed back into
     * numbers.
     */
    private void saveGoals() {
        int dailyStepIndex = binding.dailyGoal.wpDailyStep.getCurrentItemPosition();
        int dailySteps = (int) binding.dailyGoal.wpDailyStep.getData().get(dailyStepIndex);

        int dailyCaloriesIndex = binding.dailyGoal.wpDailyCalories.getCurrentItemPosition();
        int dailyCalories = (int) binding.dailyGoal.wpDailyCalories.getData().get(dailyCaloriesIndex);

        int dailyExerciseHourIndex = binding.dailyGoal.wpDailyExerciseHour.getCurrentItemPosition();
        String dailyExerciseHourValue = (String) binding.dailyGoal.wpDailyExerciseHour.getData().get(dailyExerciseHourIndex);
        int dailyExerciseMinIndex = binding.dailyGoal.wpDailyExerciseMin.getCurrentItemPosition();
        String dailyExerciseMinValue = (String) binding.dailyGoal.wpDailyExerciseMin.getData().get(dailyExerciseMinIndex);
        // Total minutes, e.g. hour "01" and minute "30" give 1 * 60 + 30 = 90.
        int dailyTrainingTime = Integer.parseInt(dailyExerciseHourValue) * 60 + Integer.parseInt(dailyExerciseMinValue);

        GoalConfig.saveDailyGoals(dailySteps, dailyCalories, dailyTrainingTime);
        uploadDailyGoal(dailySteps, dailyCalories, dailyTrainingTime);

        // Training values are uploaded and stored only while the switch is on. When it is off, the
        // stored training goals are cleared and the device is told to stop them.
        if (binding.sbtnTrainingDay.isChecked()) {
            // Guarded by the switch, so the training pickers are only read once loadTrainingGoals
            // has filled them, either at load or when the switch was turned on.
            int trainingStepIndex = binding.trainingDayGoal.wpTrainingStep.getCurrentItemPosition();
            int trainingSteps = (int) binding.trainingDayGoal.wpTrainingStep.getData().get(trainingStepIndex);

            int trainingCaloriesIndex = binding.trainingDayGoal.wpTrainingCalories.getCurrentItemPosition();
            int trainingCalories = (int) binding.trainingDayGoal.wpTrainingCalories.getData().get(trainingCaloriesIndex);

            int trainingExerciseHourIndex = binding.trainingDayGoal.wpTrainingExerciseHour.getCurrentItemPosition();
            String trainingExerciseHourValue = (String) binding.trainingDayGoal.wpTrainingExerciseHour.getData().get(trainingExerciseHourIndex);
            int trainingExerciseMinIndex = binding.trainingDayGoal.wpTrainingExerciseMin.getCurrentItemPosition();
            String trainingExerciseMinValue = (String) binding.trainingDayGoal.wpTrainingExerciseMin.getData().get(trainingExerciseMinIndex);
            int trainingMinutes = Integer.parseInt(trainingExerciseHourValue) * 60 + Integer.parseInt(trainingExerciseMinValue);

            uploadTrainingGoal(trainingSteps, trainingCalories, trainingMinutes);
            GoalConfig.saveTrainingDayGoals(trainingSteps, trainingCalories, trainingMinutes);
        } else {
            // uploadTrainingGoal reads the switch itself, so this call sends enable false with an
            // empty day mask.
            uploadTrainingGoal(0, 0, 0);
            GoalConfig.clearTrainingDayGoals();
        }
    }

    /**
     * View setup only; picker data and selections come from loadData.
     */
    @Override
    protected void initBinding() {
        setTitle();
        initView();
        bindListeners();
    }

    @Override
    protected void loadData() {
        // Must run first because loadTrainingGoals checks the switch to decide whether to fill the
        // training pickers.
        initTrainingSwitch();
        loadDailyGoals();
        loadTrainingGoals();
    }

    /**
     * Saving is done on leaving the screen, so any exit through this method commits the current
     * picker values.
     */
    @Override
    public void onBackPressed() {
        saveGoals();
        // uploadTrainingGoal inside saveGoals builds its mask from the checkboxes, not from
        // storage, so storing the switch and mask afterwards does not change what was sent.
        GoalConfig.setTrainingDayEnabled(binding.sbtnTrainingDay.isChecked());
        GoalConfig.setTrainingDays(buildTrainingDaysMask());

        ActivityRepository activityDao = new ActivityRepository();
        // Only today's record is refreshed; with no record for today, nothing is updated.
        ActivityEntity activity = activityDao.getByDate(new Date());
        if (activity != null) {
            activity.setGoalSteps(GoalConfig.getTodayGoalSteps());
            // Completion is actual over goal, capped at 1.0: 4000 steps against an 8000 goal gives
            // 0.5, while 9000 steps gives 1.0.
            float percentage = (float) activity.getSteps() / GoalConfig.getTodayGoalSteps();
            activity.setStepCompletion(
                    activity.getSteps() >= GoalConfig.getTodayGoalSteps() ? 1.0f : percentage);

            activity.setGoalDuration(GoalConfig.getTodayGoalDuration());
            // A null time counts as 0 for both the ratio and the cap check.
            float timePercentage = (float) (activity.getTime() == null ? 0
                    : activity.getTime()) / GoalConfig.getTodayGoalDuration();
            activity.setTimeCompletion(
                    (activity.getTime() == null ? 0 : activity.getTime()) >= GoalConfig.getTodayGoalDuration()
                            ? 1.0f : timePercentage);

            activity.setGoalCalories(GoalConfig.getTodayGoalCalories());
            // Same capped ratio for calories, e.g. 300 of a 600 goal gives 0.5.
            float calPercentage = (float) activity.getCalories() / GoalConfig.getTodayGoalCalories();
            activity.setCaloriesCompletion(
                    activity.getCalories() >= GoalConfig.getTodayGoalCalories() ? 1.0f : calPercentage);

            // Persists the new goals and completion ratios in one update.
            activityDao.update(activity);
        }
        // Both notifications go out after storage is written, so listeners read the new goals.
        ActivityUtils.onGoalsSaved(this);
        RingApplication.events.goalUpdateEvent.setValue(true);
        // Called last so saving and notifications finish before the base class handles the back
        // action.
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ActivityHelper.getInstance().onUserInteraction(this);
    }

    @Override
    public void onResume() {
        // Reports the page view on every resume, not just the first creation.
        super.onResume();
        AnalyticsTracker.getInstance().trackPage("GoalSettingActivity", "目标设置页");
    }

    /**
     * Runs on the io scheduler through uploadTrainingGoal and hands the info to DeviceCommander.
     */
    private static void sendTrainingGoalInfo(CRPTrainingDayGoalsInfo trainingDayGoalsInfo, String
            content) {
        DeviceCommander.getInstance().sendTrainingDayGoals(trainingDayGoalsInfo);
    }

    /**
     * Mirrors loadDailyGoals for the training pickers and also restores the day checkboxes. When
     * the switch is off, nothing is filled, so the training pickers keep whatever data they had.
     */
    public void loadTrainingGoals() {
        if (!binding.sbtnTrainingDay.isChecked()) {
            return;
        }

        List stepList = GoalConfig.getStepOptions();
        int normalizedStepIndex = GoalConfig.getStepIndex(GoalConfig.getTrainingDaySteps());
        setTrainingSteps(stepList, normalizedStepIndex);

        List calorieList = GoalConfig.getCalorieOptions();
        int normalizedCalorieIndex = GoalConfig.getCalorieIndex(GoalConfig.getTrainingDayCalories());
        setTrainingCalories(calorieList, normalizedCalorieIndex);

        List hourList = GoalConfig.getHourOptions();
        List minuteList = GoalConfig.getMinuteOptions();
        int totalMinutes = GoalConfig.getTrainingDayExerciseTime();
        trainingExerciseHour = GoalConfig.getHourIndex(totalMinutes / 60);
        trainingExerciseMinute = GoalConfig.getMinuteIndex(totalMinutes % 60);
        setTrainingExerciseTime(hourList, trainingExerciseHour, minuteList, trainingExerciseMinute);

        // The stored mask is turned into per-day flags in the order setTrainingDays expects,
        // Sunday first.
        boolean[] trainingDays = GoalConfig.toWeekdayFlags(GoalConfig.getTrainingDays());
        setTrainingDays(trainingDays);
    }

    /**
     * Sets the switch and the visibility of the day section together, so the screen opens
     * consistent with the stored setting.
     */
    public void initTrainingSwitch() {
        boolean trainingDayEnabled = GoalConfig.isTrainingDayEnabled();
        // Uses setCheckedNoEvent so that restoring the stored state goes through a different call
        // than setChecked.
        binding.sbtnTrainingDay.setCheckedNoEvent(trainingDayEnabled);
        setExerciseDayVisible(trainingDayEnabled);
    }

    /**
     * Builds the info on the calling thread, then sends it from the io scheduler so the device
     * command does not run on the caller's thread.
     */
    public void uploadDailyGoal(int steps, int calories, int time) {
        CRPDailyGoalsInfo info = new CRPDailyGoalsInfo();
        info.setSteps(steps);
        info.setCalories(calories);
        info.setTrainingTime(time);

        // The single emission only triggers the send; its value is passed along but plays no part
        // in the info.
        Observable
                .just("")
                .observeOn(IoSchedulers.io())
                .subscribe(s -> sendDailyGoalInfo(info, s));
    }

    /**
     * Enable flag and day mask come from the current screen state, not from the arguments.
     */
    public void uploadTrainingGoal(int steps, int calories, int time) {
        CRPTrainingDayGoalsInfo info = new CRPTrainingDayGoalsInfo();
        // enable and the day mask follow the switch: off sends no training days.
        info.setEnable(binding.sbtnTrainingDay.isChecked());
        // The mask is at most 127, so the byte cast keeps every day bit.
        info.setTrainingDays((byte) buildTrainingDaysMask());
        info.setSteps(steps);
        info.setCalories(calories);
        info.setTrainingTime(time);

        Observable
                .just("")
                .observeOn(IoSchedulers.io())
                .subscribe(s -> sendTrainingGoalInfo(info, s));
    }

    /**
     * Wires the toolbar and title views; the back arrow goes through onBackPressed.
     */
    @Override
    protected void setActionBar() {
        AppBarTitleHelper actionBarController = new AppBarTitleHelper(binding.bar.appbar);
        actionBarController.bindTitles(binding.bar.tvTitle, binding.bar.tvExpandedTitle);
        setSupportActionBar(binding.bar.toolbar);
        // Routing the arrow through onBackPressed makes it save goals exactly like the system back
        // action.
        binding.bar.ivTitleBack.setOnClickListener(v -> onBackPressed());
    }
}
