/*
 * Keeps the mode as one int preference, "skin_temp_type"; getMode returns 0 until saveMode has
 * run.
 */
package settings;

import app.temperature.PreferenceStore;

/**
 * What skin-temperature measuring the ring supports: 2 is timed all day, 0 unknown.
 */
public abstract class SkinTempPrefs {
    public static void saveMode(int mode) {
        PreferenceStore.getInstance().putInt("skin_temp_type", mode);
    }

    public static int getMode() {
        return PreferenceStore.getInstance().getInt("skin_temp_type", 0);
    }
}
