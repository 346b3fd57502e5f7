/*
 * Reads and writes the activity-reminder switch under the "activity_reminder" preference; it reads
 * as off until first saved.
 */
package app.settings;

import app.temperature.PreferenceStore;

public abstract class ActivityReminderSettings {
    public static boolean isEnabled() {
        return PreferenceStore.getInstance().getBoolean("activity_reminder", false);
    }

    public static void setEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("activity_reminder", enabled);
    }
}
