/*
 * Reads and writes two flags in the shared PreferenceStore: whether gesture photos are supported,
 * false until stored, and whether the control is switched on.
 */
package util;

import app.temperature.PreferenceStore;

/**
 * Whether the ring can take photos by gesture, and whether that camera control is on.
 */
public abstract class GestureCameraSupport {
    public static boolean isSupported() {
        return PreferenceStore.getInstance().getBoolean("support_gesture_camera", false);
    }

    public static void setSupported(boolean supported) {
        PreferenceStore.getInstance().putBoolean("support_gesture_camera", supported);
    }

    public static void setEnabled(boolean enabled) {
        PreferenceStore.getInstance().putBoolean("gesture_camera_enabled", enabled);
    }
}
