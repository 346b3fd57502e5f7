/*
 * Stores the last battery level the ring reported and derives from it whether the low-battery
 * reminder applies.
 */
package app.settings;

import app.temperature.PreferenceStore;

/**
 * The ring's last battery reading. A negative value or one above 100 means it is charging.
 */
public abstract class BatteryPrefs {
    public static void saveBattery(int battery) {
        PreferenceStore.getInstance().putInt("band_battery", battery);
    }

    /**
     * 100 until the ring has reported.
     */
    public static int getBattery() {
        return PreferenceStore.getInstance().getInt("band_battery", 100);
    }

    /**
     * Below 5 percent, the level at which the low-battery reminder shows; never while charging.
     */
    public static boolean isBatteryLow() {
        int battery = getBattery();
        // The lower bound keeps negative charging readings out: -1 gives false, 0 through 4 give
        // true, 5 gives false.
        return battery >= 0 && battery < 5;
    }
}
