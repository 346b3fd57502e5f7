/*
 * Stores the menstrual cycle toggle. isMenstrualCycleEnabled reads false when unset, and
 * hasMenstrualCycleState tells an unset key apart from a stored false.
 */
package app.settings;

import app.temperature.PreferenceStore;

public abstract class MenstrualSettings {
    public static boolean isMenstrualCycleEnabled() {
        return PreferenceStore.getInstance().getBoolean("menstrual_cycle_state", false);
    }

    public static boolean hasMenstrualCycleState() {
        return PreferenceStore.getInstance().contains("menstrual_cycle_state");
    }

    public static void setMenstrualCycleEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("menstrual_cycle_state", enabled);
    }
}
