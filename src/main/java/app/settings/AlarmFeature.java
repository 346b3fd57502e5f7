package app.settings;

import app.temperature.PreferenceStore;

public abstract class AlarmFeature {
    public static boolean isSupported() {
        return PreferenceStore.getInstance().getBoolean("support_alarm", false);
    }
}
