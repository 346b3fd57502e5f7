/*
 * Holds the daily goals for steps, calories and exercise minutes, a second set for training days,
 * and the weekday mask that picks training days. The pickers list evenly spaced options, and
 * indexOf turns a stored value into the nearest picker position. The getTodayGoal methods read the
 * training-day set only when training days are on and today's bit is set, and otherwise read the
 * daily set. Training-day values never saved fall back to the current daily values.
 */
package app.settings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.temperature.PreferenceStore;

/**
 * The daily goals and the training-day goals, which replace them on the chosen weekdays. Training
 * days are a bit mask: bit 0 is Sunday.
 */
public abstract class GoalConfig {
    /**
     * Returned until saveDailyGoals stores values.
     */
    private static final int DEFAULT_STEPS = 10000;
    private static final int DEFAULT_CALORIES = 300;
    private static final int DEFAULT_EXERCISE_TIME = 30;

    public static List<Integer> getStepOptions() {
        // 40 options: 1000, 2000, up to 40000.
        return range(1000, 40000, 1000);
    }

    public static List<Integer> getCalorieOptions() {
        // 40 options: 50, 100, up to 2000.
        return range(50, 2000, 50);
    }

    public static List<Integer> getHourOptions() {
        return range(0, 23, 1);
    }

    public static List<Integer> getMinuteOptions() {
        return range(0, 59, 1);
    }

    /**
     * Both ends are included, and a last value off the step grid is skipped: range(0, 5, 2) gives
     * 0, 2, 4.
     */
    private static List<Integer> range(int first, int last, int step) {
        List<Integer> options = new ArrayList<>();
        for (int value = first; value <= last; value += step) {
            options.add(value);
        }
        return options;
    }

    /**
     * The option nearest to the value; values outside the options give the first or last.
     */
    public static int getStepIndex(int steps) {
        return indexOf(getStepOptions(), steps);
    }

    public static int getCalorieIndex(int calories) {
        return indexOf(getCalorieOptions(), calories);
    }

    public static int getHourIndex(int hours) {
        return indexOf(getHourOptions(), hours);
    }

    public static int getMinuteIndex(int minutes) {
        return indexOf(getMinuteOptions(), minutes);
    }

    private static int indexOf(List<Integer> options, int value) {
        // The step is taken from the first two options, so the list needs at least two evenly
        // spaced entries.
        int step = options.get(1) - options.get(0);
        // Rounds to the nearest option, half up: for steps, 2400 gives 1.4, so index 1 (2000), and
        // 2500 gives 1.5, so index 2 (3000).
        int index = Math.round((value - options.get(0)) / (float) step);
        // Clamping keeps the index inside the list: 50000 steps gives 49, clamped to 39.
        return Math.max(0, Math.min(options.size() - 1, index));
    }

    public static int getDailySteps() {
        return PreferenceStore.getInstance().getInt("goal_daily_steps", DEFAULT_STEPS);
    }

    public static int getDailyCalories() {
        return PreferenceStore.getInstance().getInt("goal_daily_calories", DEFAULT_CALORIES);
    }

    /**
     * Minutes.
     */
    public static int getDailyExerciseTime() {
        return PreferenceStore.getInstance().getInt("goal_daily_exercise_time", DEFAULT_EXERCISE_TIME);
    }

    public static void saveDailyGoals(int steps, int calories, int exerciseTime) {
        PreferenceStore.getInstance().putInt("goal_daily_steps", steps);
        PreferenceStore.getInstance().putInt("goal_daily_calories", calories);
        PreferenceStore.getInstance().putInt("goal_daily_exercise_time", exerciseTime);
    }

    /**
     * Training-day goals never stored read as the daily goals.
     */
    public static int getTrainingDaySteps() {
        // The default is read on every call, so changing the daily goal also changes a
        // training-day goal that was never saved.
        return PreferenceStore.getInstance().getInt("goal_training_steps", getDailySteps());
    }

    public static int getTrainingDayCalories() {
        return PreferenceStore.getInstance().getInt("goal_training_calories", getDailyCalories());
    }

    public static int getTrainingDayExerciseTime() {
        return PreferenceStore.getInstance().getInt("goal_training_exercise_time", getDailyExerciseTime());
    }

    public static void saveTrainingDayGoals(int steps, int calories, int exerciseTime) {
        PreferenceStore.getInstance().putInt("goal_training_steps", steps);
        PreferenceStore.getInstance().putInt("goal_training_calories", calories);
        PreferenceStore.getInstance().putInt("goal_training_exercise_time", exerciseTime);
    }

    /**
     * After removal the training-day getters read the daily goals again.
     */
    public static void clearTrainingDayGoals() {
        PreferenceStore.getInstance().remove("goal_training_steps");
        PreferenceStore.getInstance().remove("goal_training_calories");
        PreferenceStore.getInstance().remove("goal_training_exercise_time");
    }

    public static boolean isTrainingDayEnabled() {
        return PreferenceStore.getInstance().getBoolean("goal_training_day_enabled", false);
    }

    public static void setTrainingDayEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("goal_training_day_enabled", enabled);
    }

    public static int getTrainingDays() {
        return PreferenceStore.getInstance().getInt("goal_training_days", 0);
    }

    public static void setTrainingDays(int mask) {
        PreferenceStore.getInstance().putInt("goal_training_days", mask);
    }

    /**
     * Index 0 is Sunday: a mask of 3 gives Sunday and Monday.
     */
    public static boolean[] toWeekdayFlags(int mask) {
        boolean[] flags = new boolean[7];
        for (int i = 0; i < 7; i++) {
            // Bit i sets flag i and bits 7 and up are ignored: mask 65 gives Sunday and Saturday.
            flags[i] = (mask & (1 << i)) != 0;
        }
        return flags;
    }

    private static boolean isTrainingDay() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 lines up with the
        // mask's bit 0 for Sunday.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // The enabled check comes first, so the mask is read only while training days are on.
        return isTrainingDayEnabled() && toWeekdayFlags(getTrainingDays())[today];
    }

    public static int getTodayGoalSteps() {
        return isTrainingDay() ? getTrainingDaySteps() : getDailySteps();
    }

    public static int getTodayGoalCalories() {
        return isTrainingDay() ? getTrainingDayCalories() : getDailyCalories();
    }

    public static int getTodayGoalDuration() {
        return isTrainingDay() ? getTrainingDayExerciseTime() : getDailyExerciseTime();
    }
}
