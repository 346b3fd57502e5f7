/*
 * Keeps three flags the ring reports about one sleep feature in the shared preference store, each
 * committed as it is set. isGomoreEnabled needs both the supported flag and the key-saved flag to
 * be true; the platform index is stored but plays no part in that check. clear removes all three,
 * so the feature reads as off until the ring reports again.
 */
package app.settings;

import app.temperature.PreferenceStore;

/**
 * The ring's GoMore sleep algorithm: whether the ring supports it, its platform index, and whether
 * its key is saved on the ring. It is on once both support and key are there.
 */
public abstract class GomorePrefs {
    public static void setSupported(boolean supported) {
        PreferenceStore.getInstance().putBoolean("gomore_supported", supported);
    }

    public static void setPlatformIndex(int index) {
        PreferenceStore.getInstance().putInt("gomore_platform_index", index);
    }

    public static void setKeySaved(boolean saved) {
        PreferenceStore.getInstance().putBoolean("gomore_key_saved", saved);
    }

    public static boolean isGomoreEnabled() {
        return PreferenceStore.getInstance().getBoolean("gomore_supported", false)
                && PreferenceStore.getInstance().getBoolean("gomore_key_saved", false);
    }

    public static void clear() {
        PreferenceStore.getInstance().remove("gomore_supported");
        PreferenceStore.getInstance().remove("gomore_platform_index");
        PreferenceStore.getInstance().remove("gomore_key_saved");
    }
}
