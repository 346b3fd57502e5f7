/*
 * Stores a smart touch model string and an on/off flag in PreferenceStore. The model reads as an
 * empty string and the flag as false until set, and no method here removes either key.
 */
package app.settings;

import app.temperature.PreferenceStore;

public abstract class SmartTouchSettings {
    public static String getSmartTouchModel() {
        return PreferenceStore.getInstance().getString("smart_touch_model", "");
    }

    public static boolean isSmartTouchEnabled() {
        return PreferenceStore.getInstance().getBoolean("is_smart_touch", false);
    }

    public static void setSmartTouchModel(String model) {
        PreferenceStore.getInstance().putString("smart_touch_model", model);
    }

    public static void setSmartTouchEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("is_smart_touch", enabled);
    }
}
