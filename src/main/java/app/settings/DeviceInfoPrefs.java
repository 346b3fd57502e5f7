/*
 * Writes the ring's reported details into the shared preference store, each committed at once;
 * only the name-editable flag is read here, and it reads false until saved.
 */
package app.settings;

import app.temperature.PreferenceStore;

/**
 * What the ring tells about itself: its maker and whether its name may be changed.
 */
public abstract class DeviceInfoPrefs {
    public static void saveManufacturer(String manufacturer) {
        PreferenceStore.getInstance().putString("device_manufacturer", manufacturer);
    }

    public static void saveAlertSupported(boolean supported) {
        PreferenceStore.getInstance().putBoolean("device_name_editable", supported);
    }

    public static boolean isNameEditable() {
        return PreferenceStore.getInstance().getBoolean("device_name_editable", false);
    }
}
