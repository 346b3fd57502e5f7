/*
 * Links the ring's custom display slot to a stored index: the index is the ordinal of a
 * CRPDisplayFeature, saved under "custom_display_function" and sent back to the ring as the enum
 * constant at that ordinal.
 */
package app.settings;

import com.crrepa.ble.conn.type.CRPDisplayFeature;

import app.ble.command.DeviceCommander;
import app.temperature.PreferenceStore;

/**
 * The function the ring shows in its custom display slot, as an index of display_settings_custom.
 */
public abstract class CustomDisplayChecker {
    public static int getCustomDisplay(CRPDisplayFeature feature) {
        // Null maps to -1, which no ordinal can be.
        return feature == null ? -1 : feature.ordinal();
    }

    public static void saveCustomDisplay(int index) {
        PreferenceStore.getInstance().putInt("custom_display_function", index);
    }

    public static void setCustomFunctionIndex(int index) {
        saveCustomDisplay(index);
    }

    public static int getCustomFunctionIndex() {
        return PreferenceStore.getInstance().getInt("custom_display_function", 0);
    }

    /** Present once the ring has told the function in its custom slot. */
    public static boolean hasDisplayCustom() {
        return PreferenceStore.getInstance().contains("custom_display_function");
    }

    public static void sendCustomFunction(int index) {
        // The index must lie within CRPDisplayFeature.values(), or the array lookup throws.
        DeviceCommander.getInstance().sendDisplayFeature(CRPDisplayFeature.values()[index]);
    }
}
