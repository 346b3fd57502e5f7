/*
 * Keeps the ring's alarm settings in the shared preference store: whether the ring supports an
 * alarm, the alarm time in minutes of the day, and whether it is on. Support and enabled both read
 * as false until saved.
 */
package app.settings;

import app.temperature.PreferenceStore;

public abstract class AlarmFeature {
    public static boolean isSupported() {
        return PreferenceStore.getInstance().getBoolean("support_alarm", false);
    }

    public static void setSupported(boolean supported) {
        PreferenceStore.getInstance().putBoolean("support_alarm", supported);
    }

    /** The alarm's time in minutes of the day; 7:00 until one is set. */
    public static int getAlarmTime() {
        return PreferenceStore.getInstance().getInt("alarm_time", 7 * 60);
    }

    public static boolean isAlarmEnabled() {
        return PreferenceStore.getInstance().getBoolean("alarm_enabled", false);
    }

    /**
     * Each put commits on its own, so time and flag are two separate disk writes; a time of 6:30
     * is passed as 390.
     */
    public static void saveAlarm(int minutes, boolean enabled) {
        PreferenceStore.getInstance().putInt("alarm_time", minutes);
        PreferenceStore.getInstance().putBoolean("alarm_enabled", enabled);
    }
}
