package app.util;

import android.content.Context;

import app.settings.BandSettings;
import ring.ble.BandStateManager;
import ring.ble.BleConnectionManager;

/**
 * The app's one ActivityHelper. Its members (onBindCancelled, unbindDevice, onSettingChanged,
 * onUserInteraction, prepare, startTracking) act on the ring and the app's settings: the area that
 * owns each caller adds it here.
 */
public final class ActivityHelper {
    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    /** Binding was given up: the ring is let go and forgotten. */
    public static void onBindCancelled(Context context) {
        BleConnectionManager.getInstance().disconnect(false);
        BandSettings.clearBandData();
        BandStateManager.getInstance().setCurrentBand(null);
    }
}
