/*
 * Stores the chosen brightness position and converts between position and ring level, which are
 * the same number; the position reads as 0 until saved.
 */
package app.settings;

import app.temperature.PreferenceStore;

/**
 * The ring's screen brightness, kept as the position in the brightness list; the ring's level is
 * that position.
 */
public abstract class BrightnessPrefs {
    public static int getBrightnessIndex() {
        return PreferenceStore.getInstance().getInt("display_brightness", 0);
    }

    public static void setBrightnessIndex(int index) {
        PreferenceStore.getInstance().putInt("display_brightness", index);
    }

    public static byte toBrightnessLevel(int index) {
        // The narrowing cast keeps only the low 8 bits, so positions 0 to 127 pass unchanged.
        return (byte) index;
    }

    public static int indexOfBrightness(int level) {
        return level;
    }
}
