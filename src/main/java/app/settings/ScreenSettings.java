/*
 * Stores the screen-enable flag and an off-screen time value in PreferenceStore.
 * OFF_SCREEN_MINUTES lists minute values; getOffScreenTimeByte maps an index to minutes as a byte,
 * and indexOfOffScreenTime maps minutes back to an index.
 */
package app.settings;

import app.temperature.PreferenceStore;

public abstract class ScreenSettings {
    private static final int[] OFF_SCREEN_MINUTES = {5, 10, 15, 20, 25, 30};

    public static void clearScreenSettings() {
        PreferenceStore.getInstance().remove("is_display_off_screen_time");
        PreferenceStore.getInstance().remove("is_display_screen_enable");
    }

    public static int getOffScreenTime() {
        return PreferenceStore.getInstance().getInt("is_display_off_screen_time", 0);
    }

    /**
     * Index 2 gives 15, and an out-of-range index gives 0. Masking with 255 keeps the low byte,
     * which for these table values is the number itself.
     */
    public static byte getOffScreenTimeByte(int index) {
        int minutes = 0;
        if (index >= 0 && index < OFF_SCREEN_MINUTES.length) {
            minutes = OFF_SCREEN_MINUTES[index];
        }

        return (byte) (minutes & 255);
    }

    /**
     * Linear search. Minutes not in the table, such as 7, map to index 0, the same as 5 minutes.
     */
    public static int indexOfOffScreenTime(int minutes) {
        int i = 0;
        while (i < OFF_SCREEN_MINUTES.length) {
            if (OFF_SCREEN_MINUTES[i] == minutes) {
                return i;
            }

            i++;
        }

        return 0;
    }

    /**
     * Values above 127 wrap to negative bytes: 200 becomes -56.
     */
    public static byte toByte(int value) {
        return (byte) (value & 0xff);
    }

    public static boolean isScreenEnabled() {
        return PreferenceStore.getInstance().getBoolean("is_display_screen_enable", false);
    }

    /**
     * Stores the int as given; getOffScreenTime returns it unchanged, or 0 when unset.
     */
    public static void setOffScreenTime(int index) {
        PreferenceStore.getInstance().putInt("is_display_off_screen_time", index);
    }

    public static void setScreenEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("is_display_screen_enable", enabled);
    }
}
