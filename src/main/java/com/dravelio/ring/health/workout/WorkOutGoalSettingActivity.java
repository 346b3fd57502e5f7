/*
 * Builds one radio button per goal into rgGoals, each backed by a GoalItem at the same position in
 * goals, so a button's id minus one is its list index. Checking a button marks that goal selected
 * and fills the value field with its default, and Done reads the field and returns the selected
 * goal. initBinding must add every goal before the first check, because the listener indexes
 * goals.
 */
package com.dravelio.ring.health.workout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.crrepa.ble.conn.type.CRPGoalsType;
import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.databinding.ActivityWorkoutGoalSettingBinding;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.settings.MeasurementSystemSettings;
import app.workout.GoalItem;

/**
 * Picks one goal for a workout: a time in minutes, a distance in kilometres or miles, a pace in
 * minutes per kilometre or mile, or calories. A workout without pace and distance offers time and
 * calories only. Done returns the goal type and its value in these display units.
 */
public class WorkOutGoalSettingActivity extends BaseDbActivity<ActivityWorkoutGoalSettingBinding> {
    /**
     * Runs parallel to the radio buttons: index i belongs to the button with id i + 1.
     */
    private final List<GoalItem> goals = new ArrayList<>();

    /**
     * Only the training type travels in the intent, and it decides whether distance and pace are
     * offered.
     */
    public static Intent createIntent(Context context, int trainingType, int mode) {
        return new Intent(context, WorkOutGoalSettingActivity.class).putExtra("training_type", trainingType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workout_goal_setting;
    }

    @Override
    protected void initBinding() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setNavigationOnClickListener(v -> finish());
        binding.bar.tvToolbarTitle.setText(R.string.workout_goal_setting);
        boolean imperial = MeasurementSystemSettings.isImperial();
        addGoal(CRPGoalsType.TIME, R.string.workout_goal_time, getString(R.string.unit_minute), 30);
        // A missing extra reads as -1, which getWorkOutDataType maps to ALL, so all four goals
        // appear.
        if (WorkOutTrainingType.getWorkOutDataType(getIntent().getIntExtra("training_type", -1)) == WorkOutDataType.ALL) {
            addGoal(CRPGoalsType.DISTANCE, R.string.workout_goal_distance, getString(imperial ? R.string.unit_miles : R.string.unit_km), 5);
            addGoal(CRPGoalsType.PACE, R.string.workout_goal_pace, getString(imperial ? R.string.training_in_training_imperial_pace : R.string.training_in_training_pace), 6);
        }
        addGoal(CRPGoalsType.CALORIES, R.string.workout_goal_calories, getString(R.string.unit_calorie), 300);
        // For cycling the buttons are time (id 1) and calories (id 2), so checking id 2 selects
        // index 1, which is calories.
        binding.rgGoals.setOnCheckedChangeListener((group, checkedId) -> onGoalChecked(checkedId - 1));
        // Selects time and, through the listener, fills the field with its default of 30.
        binding.rgGoals.check(1);
        binding.tvDone.setOnClickListener(v -> onDone());
    }

    private void addGoal(CRPGoalsType type, int titleRes, String unit, int defaultValue) {
        GoalItem goal = new GoalItem();
        goal.setGoalType(type);
        goal.setTitle(getString(titleRes));
        goal.setSubtitle(unit);
        goal.setCount(defaultValue);
        RadioButton button = new RadioButton(this);
        // Ids count from 1 in the order goals are added.
        button.setId(goals.size() + 1);
        button.setText(goal.getTitle() + " (" + unit + ")");
        binding.rgGoals.addView(button);
        goals.add(goal);
    }

    private void onGoalChecked(int index) {
        for (GoalItem goal : goals) {
            // Clears every other goal so at most one stays selected, which onDone relies on.
            goal.setSelected(goals.indexOf(goal) == index);
        }
        // Each switch resets the field to that goal's default and discards whatever was typed.
        binding.etGoalValue.setText(String.valueOf(goals.get(index).getCount()));
    }

    /** An empty or zero value sets no goal. */
    private void onDone() {
        String text = binding.etGoalValue.getText().toString();
        int value = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        if (value <= 0) {
            return;
        }
        for (GoalItem goal : goals) {
            if (goal.isSelected()) {
                // The value leaves as a float in the units the row showed, e.g. 5 with imperial
                // set means 5 miles.
                setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("training_goal_type", goal.getGoalType())
                        .putExtra("training_goal_value", (float) value));
                finish();
            }
        }
    }

    @Override
    protected void loadData() {
    }
}
