/*
 * Stores one boolean connection flag in PreferenceStore, which the getter reads and the setter
 * overwrites.
 */
package app.settings;

import app.temperature.PreferenceStore;

public abstract class HealthConnectSettings {
    public static boolean isHealthConnectConnected() {
        // Defaults to false.
        return PreferenceStore.getInstance().getBoolean("health_connect_connected", false);
    }

    /**
     * Each call overwrites the flag; nothing here removes the key.
     */
    public static void setHealthConnectConnected(boolean connected) {
        PreferenceStore.getInstance().putBoolean("health_connect_connected", connected);
    }
}
