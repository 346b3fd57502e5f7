/*
 * Stores the timed heart-rate interval and the continuous heart-rate flag in PreferenceStore.
 * HR_INTERVALS lists minute values: getHrIntervalOption maps any index to minutes with a bounds
 * check, while getHrSampleCount uses the stored interval directly as an index.
 */
package app.settings;

import app.temperature.PreferenceStore;

public abstract class HeartRateSettings {
    /**
     * Minute values, so index 0 is 5 minutes and index 6 is 60.
     */
    private static final int[] HR_INTERVALS = {5, 10, 15, 20, 25, 30, 60};

    public static void clearHeartRateSettings() {
        PreferenceStore.getInstance().remove("timing_hr_interval");
        PreferenceStore.getInstance().remove("support_continuous_heart_rate");
    }

    public static boolean isContinuousHeartRateSupported() {
        return PreferenceStore.getInstance().getBoolean("support_continuous_heart_rate", false);
    }

    /**
     * An out-of-range index, such as -1 or 7, gives 0 instead of throwing.
     */
    public static int getHrIntervalOption(int index) {
        int result = 0;
        if (index >= 0 && index < HR_INTERVALS.length) {
            result = HR_INTERVALS[index];
        }
        return result;
    }

    // Number of 5-minute steps in the selected interval.
    public static int getHrSampleCount() {
        int index = getHrInterval();
        // For example, a stored 3 selects 20 minutes, giving 4. There is no range check here, so
        // the stored value must be 0 to 6 or an ArrayIndexOutOfBoundsException is thrown.
        return HR_INTERVALS[index] / 5;
    }

    public static int getHrInterval() {
        // Unset reads as 5, which getHrSampleCount treats as index 5, 30 minutes, giving 6.
        return PreferenceStore.getInstance().getInt("timing_hr_interval", 5);
    }

    /**
     * Reads the same key as isContinuousHeartRateSupported, so the two always agree.
     */
    public static boolean isContinuousHeartRateEnabled() {
        return PreferenceStore.getInstance().getBoolean("support_continuous_heart_rate", false);
    }

    /**
     * True once the ring has told its heart-rate interval, continuous or not.
     */
    public static boolean isIntervalSupported() {
        // Checks presence only, so a stored false still returns true.
        return PreferenceStore.getInstance().contains("support_continuous_heart_rate");
    }

    public static void setContinuousHeartRate(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("support_continuous_heart_rate", enabled);
    }

    public static void setHrInterval(int interval) {
        PreferenceStore.getInstance().putInt("timing_hr_interval", interval);
    }
}
