/*
 * Reads and writes one boolean preference, "step_length_set", which reads as false until something
 * is stored.
 */
package guard;

import app.temperature.PreferenceStore;

/**
 * Whether the user set the step length, which a new height then no longer replaces.
 */
public abstract class StepLengthGuard {
    public static boolean isSet() {
        return PreferenceStore.getInstance().getBoolean("step_length_set", false);
    }

    public static void set(boolean set) {
        PreferenceStore.getInstance().putBoolean("step_length_set", set);
    }
}
