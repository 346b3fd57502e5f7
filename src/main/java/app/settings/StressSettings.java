/*
 * Stores the stress measuring interval. A positive interval means timed measuring is on, and an
 * unset key reads as 0, which is off. hasStressInterval tells unset apart from a stored 0, and
 * clearStressSettings also removes support_stress.
 */
package app.settings;

import app.temperature.PreferenceStore;

public abstract class StressSettings {
    public static void clearStressSettings() {
        PreferenceStore.getInstance().remove("support_stress");
        PreferenceStore.getInstance().remove("timing_stress_interval");
    }

    public static boolean isStressTimingEnabled() {
        return getStressInterval() > 0;
    }

    public static int getStressInterval() {
        return PreferenceStore.getInstance().getInt("timing_stress_interval", 0);
    }

    public static boolean hasStressInterval() {
        return PreferenceStore.getInstance().contains("timing_stress_interval");
    }

    public static void setStressInterval(int interval) {
        PreferenceStore.getInstance().putInt("timing_stress_interval", interval);
    }
}
