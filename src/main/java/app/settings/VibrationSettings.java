/*
 * Stores the vibration intensity as an index into VIBRATION_LEVELS, ordered from strongest to off,
 * and converts between that index and CRPVibrationLevel values.
 */
package app.settings;

import com.crrepa.ble.conn.type.CRPVibrationLevel;

import app.temperature.PreferenceStore;

public abstract class VibrationSettings {
    /**
     * Index order: 0 STRONG, 1 MEDIUM, 2 WEAK, 3 OFF.
     */
    private static final CRPVibrationLevel[] VIBRATION_LEVELS = {
            CRPVibrationLevel.STRONG,
            CRPVibrationLevel.MEDIUM,
            CRPVibrationLevel.WEAK,
            CRPVibrationLevel.OFF
    };

    public static void clearVibrationSettings() {
        PreferenceStore.getInstance().remove("vibration_intensity");
    }

    public static int getVibrationIntensity() {
        // Unset reads as 1, which is MEDIUM.
        return PreferenceStore.getInstance().getInt("vibration_intensity", 1);
    }

    public static CRPVibrationLevel getVibrationLevel() {
        int intensity = getVibrationIntensity();
        // There is no range check, so the stored intensity must be 0 to 3 or an
        // ArrayIndexOutOfBoundsException is thrown.
        return VIBRATION_LEVELS[intensity];
    }

    /**
     * Returns 0 (STRONG's index) for null or for a level not in the table, the same result as a
     * real STRONG.
     */
    public static int getVibrationLevelIndex(final CRPVibrationLevel crpVibrationLevel) {
        int level = 0;
        if (crpVibrationLevel != null) {
            int i = 0;

            while (true) {
                if (i >= VIBRATION_LEVELS.length) {
                    break;
                }

                if (crpVibrationLevel == VIBRATION_LEVELS[i]) {
                    level = i;
                    break;
                }

                ++i;
            }
        }
        return level;
    }

    /**
     * An out-of-range index falls back to OFF, while getVibrationLevelIndex falls back to STRONG's
     * index.
     */
    public static CRPVibrationLevel getVibrationLevelAt(int index) {
        CRPVibrationLevel item = CRPVibrationLevel.OFF;
        if (index >= 0 && index < VIBRATION_LEVELS.length) {
            item = VIBRATION_LEVELS[index];
        }

        return item;
    }

    public static boolean hasVibrationIntensity() {
        return PreferenceStore.getInstance().contains("vibration_intensity");
    }

    public static void setVibrationIntensity(int intensity) {
        PreferenceStore.getInstance().putInt("vibration_intensity", intensity);
    }
}
