/*
 * Reads and writes the bound band's identity and firmware details in the PreferenceStore
 * singleton: MAC address, device name, version, firmware type and info, hash, MCU platform,
 * colour, size and active flag. Most string getters go through getStoredString, so a missing key
 * yields an empty string, while the hash yields "--". There are two reset paths: clearBandSettings
 * drops firmware keys along with feature settings held by other settings classes, and
 * clearBandData drops the binding and firmware keys. getDeviceColorName turns a stored colour code
 * into a localized label.
 */
package app.settings;

import android.content.Context;

import com.tomfitpro.ring.R;

import app.temperature.PreferenceStore;

public abstract class BandSettings {
    /**
     * Removes version, hash and firmware info, then calls the training type, notification,
     * GomorePrefs, stress and BloodOxygenPrefs clearers and removes two more keys; mac_addr,
     * bound_device_name and band_state survive, so the binding itself stays.
     */
    public static void clearBandSettings() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.remove("band_version");
        preferenceStore.remove("band_hash");
        preferenceStore.remove("firmware_version_info");
        TrainingTypeSettings.clearTrainingTypes();
        BandNotificationSettings.clearNotificationList();
        GomorePrefs.clear();
        StressSettings.clearStressSettings();
        BloodOxygenPrefs.clear();
        preferenceStore.remove("custom_display_function");
        preferenceStore.remove("bluetooth_range");
    }

    public static String getMacAddress() {
        return getStoredString("mac_addr");
    }

    public static String getBoundDeviceName() {
        return getStoredString("bound_device_name");
    }

    public static String getBandVersion() {
        return getStoredString("band_version");
    }

    /**
     * An unset key gives "" rather than null, so callers can use the result without a null check.
     */
    private static String getStoredString(final String key) {
        return PreferenceStore.getInstance().getString(key, "");
    }

    /**
     * Maps the numeric colour code to a string resource. Codes 8 and 9, and anything outside 0 to
     * 11, fall to the default branch and give "". For example, color 10 yields the titanium black
     * label.
     */
    public static String getDeviceColorName(final Context context, final int color) {
        final String name;
        switch (color) {
            // Listing default first does not change matching; it runs only when no case matches.
            default:
                name = "";
                break;
            case 0:
                name = context.getString(R.string.device_color_gun);
                break;
            case 1:
                name = context.getString(R.string.device_color_silver);
                break;
            case 2:
                name = context.getString(R.string.device_color_rose_gold);
                break;
            case 3:
                name = context.getString(R.string.device_color_gold);
                break;
            case 4:
                name = context.getString(R.string.device_color_coffee_gold);
                break;
            case 5:
                name = context.getString(R.string.device_color_coffee_white);
                break;
            case 6:
                name = context.getString(R.string.device_color_transparent);
                break;
            case 7:
                name = context.getString(R.string.device_color_brushed_silver);
                break;
            case 10:
                name = context.getString(R.string.device_color_titanium_black);
                break;
            case 11:
                name = context.getString(R.string.device_color_pink);
                break;
        }

        return name;
    }

    public static String getBandFirmwareType() {
        return getStoredString("band_firmware_type");
    }

    public static String getFirmwareVersionInfo() {
        return PreferenceStore.getInstance().getString("firmware_version_info", "");
    }

    /**
     * Returns 0 when no platform has been stored.
     */
    public static int getMcuPlatform() {
        return PreferenceStore.getInstance().getInt("band_mcu_platform", 0);
    }

    public static boolean isBandActive() {
        return PreferenceStore.getInstance().getBoolean("band_state", false);
    }

    /**
     * An unset colour reads as 0, which getDeviceColorName labels as the gun colour.
     */
    public static int getDeviceColor() {
        return PreferenceStore.getInstance().getInt("device_color", 0);
    }

    /**
     * An unset size reads as 9.
     */
    public static int getDeviceSize() {
        return PreferenceStore.getInstance().getInt("device_size", 9);
    }

    /**
     * Unlike the other string getters, an unset hash returns "--" rather than "".
     */
    public static String getBandHash() {
        return PreferenceStore.getInstance().getString("band_hash", "--");
    }

    /**
     * Leaves band_mcu_platform and all feature settings in place. Only binding and firmware keys
     * are removed.
     */
    public static void clearBandData() {
        // After this call getDeviceColor reads 0, getDeviceSize reads 9 and isBandActive reads
        // false, because those getters fall back to their defaults.
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.remove("mac_addr");
        preferenceStore.remove("bound_device_name");
        preferenceStore.remove("band_version");
        preferenceStore.remove("band_firmware_type");
        preferenceStore.remove("band_hash");
        preferenceStore.remove("device_color");
        preferenceStore.remove("device_size");
        preferenceStore.remove("band_state");
        preferenceStore.remove("firmware_version_info");
    }

    /**
     * Stores both halves of the binding; getMacAddress and getBoundDeviceName read them back.
     */
    public static void saveBoundDevice(final String name, final String macAddress) {
        putString("mac_addr", macAddress);
        putString("bound_device_name", name);
    }

    public static void saveBoundDeviceName(final String name) {
        putString("bound_device_name", name);
    }

    public static void saveBandVersion(final String version) {
        putString("band_version", version);
    }

    public static void setBandActive(final boolean active) {
        PreferenceStore.getInstance().putBoolean("band_state", active);
    }

    public static void setDeviceColor(final int color) {
        PreferenceStore.getInstance().putInt("device_color", color);
    }

    public static void setDeviceSize(final int size) {
        PreferenceStore.getInstance().putInt("device_size", size);
    }

    public static void saveBandFirmwareType(final String type) {
        putString("band_firmware_type", type);
    }

    public static void saveFirmwareVersionInfo(final String version) {
        PreferenceStore.getInstance().putString("firmware_version_info", version);
    }

    public static void saveBandHash(final String hash) {
        PreferenceStore.getInstance().putString("band_hash", hash);
    }

    public static void setMcuPlatform(final int platform) {
        PreferenceStore.getInstance().putInt("band_mcu_platform", platform);
    }

    private static void putString(final String key, final String value) {
        PreferenceStore.getInstance().putString(key, value);
    }

    /** 255 marks an unset one-byte value. Every other int, including negatives, counts as set. */
    public static boolean isAssigned(int key) {
        // The whole int is compared, not its low byte: isAssigned(255) is false, while
        // isAssigned(0) and isAssigned(256) are true.
        return 255 != key;
    }
}
