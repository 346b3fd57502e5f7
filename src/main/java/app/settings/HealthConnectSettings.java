package app.settings;

import app.storage.HealthConnectPrefs;

public abstract class HealthConnectSettings {
    public static boolean isHealthConnectConnected() {
        // Kept in HealthConnectPrefs rather than PreferenceStore, and defaults to false.
        return HealthConnectPrefs.getInstance().getBoolean("health_connect_connected", false);
    }

    public static void setHealthConnectConnected(boolean connected) {
        HealthConnectPrefs.getInstance().putBoolean("health_connect_connected", connected);
    }
}
