/*
 * Keeps two values the ring reports about blood oxygen in the shared preference store, both
 * reading as 0 until saved; clear removes both, so they read as 0 again.
 */
package app.settings;

import app.temperature.PreferenceStore;

/**
 * What blood-oxygen measuring the ring supports (1 during sleep, 2 all day, 0 unknown) and its
 * timed interval (0 or less is off).
 */
public abstract class BloodOxygenPrefs {
    public static void saveType(int type) {
        PreferenceStore.getInstance().putInt("blood_oxygen_type", type);
    }

    /**
     * Reads the key that saveType writes, so it returns the saved type.
     */
    public static int getMode() {
        return PreferenceStore.getInstance().getInt("blood_oxygen_type", 0);
    }

    public static void saveTimingInterval(int interval) {
        PreferenceStore.getInstance().putInt("blood_oxygen_timing_interval", interval);
    }

    public static int getTimingInterval() {
        return PreferenceStore.getInstance().getInt("blood_oxygen_timing_interval", 0);
    }

    public static void clear() {
        PreferenceStore.getInstance().remove("blood_oxygen_type");
        PreferenceStore.getInstance().remove("blood_oxygen_timing_interval");
    }
}
