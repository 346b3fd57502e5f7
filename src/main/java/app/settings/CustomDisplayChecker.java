package app.settings;

import com.crrepa.ble.conn.type.CRPDisplayFeature;

import app.temperature.PreferenceStore;

/**
 * The function the ring shows in its custom display slot, as an index of display_settings_custom.
 */
public abstract class CustomDisplayChecker {
    public static int getCustomDisplay(CRPDisplayFeature feature) {
        return feature == null ? -1 : feature.ordinal();
    }

    public static void saveCustomDisplay(int index) {
        PreferenceStore.getInstance().putInt("custom_display_function", index);
    }
}
