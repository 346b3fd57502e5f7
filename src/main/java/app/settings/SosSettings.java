/*
 * Keeps two independent SOS flags, supported and enabled, each false until stored;
 * clearSosSettings removes both so they read false again. setSosEnabled stores its value whatever
 * isSosSupported returns.
 */
package app.settings;

import app.temperature.PreferenceStore;

public abstract class SosSettings {
    public static void clearSosSettings() {
        PreferenceStore.getInstance().remove("support_sos");
        PreferenceStore.getInstance().remove("enable_sos");
    }

    public static boolean isSosEnabled() {
        return PreferenceStore.getInstance().getBoolean("enable_sos", false);
    }

    public static boolean isSosSupported() {
        return PreferenceStore.getInstance().getBoolean("support_sos", false);
    }

    public static void setSosEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("enable_sos", enabled);
    }

    public static void setSosSupported(boolean supported) {
        PreferenceStore.getInstance().putBoolean("support_sos", supported);
    }
}
