/*
 * Keeps the low-battery reminder toggle in PreferenceStore. It reads as on until a value is
 * stored, and clearing the key restores that default.
 */
package app.settings;

import app.temperature.PreferenceStore;

public abstract class LowBatterySettings {
    public static void clearLowBatteryReminder() {
        PreferenceStore.getInstance().remove("low_battery_reminder");
    }

    public static boolean isLowBatteryReminderEnabled() {
        return PreferenceStore.getInstance().getBoolean("low_battery_reminder", true);
    }

    public static void setLowBatteryReminder(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("low_battery_reminder", enabled);
    }
}
