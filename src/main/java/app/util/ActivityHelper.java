/*
 * Holds the ring and settings actions that screens call. The static unbind path disconnects the
 * ring, wipes its stored band, vibration and SOS settings, resets the device events and drops the
 * current band. Removal by the user does all of that and then posts a false bind result. The
 * instance methods only forward to the activity or set the measuring flag.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.dravelio.ring.RingApplication;

import app.settings.BandSettings;
import app.settings.HealthMeasureState;
import app.settings.SosSettings;
import app.settings.VibrationSettings;
import ring.ble.BandStateManager;
import ring.ble.BleConnectionManager;

/**
 * The app's one ActivityHelper. Its members (onBindCancelled, unbindDevice, onSettingChanged,
 * onUserInteraction, prepare, startTracking) act on the ring and the app's settings: the area that
 * owns each caller adds it here.
 */
public final class ActivityHelper {
    /**
     * Created eagerly when the class loads, so getInstance always returns the same object.
     */
    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    /** The user changed a setting on the activity's screen. */
    public void onSettingChanged(Activity activity) {
        activity.onUserInteraction();
    }

    /** Binding was given up: the ring is let go and forgotten, with what it reported and posted. */
    public static void onBindCancelled(Context context) {
        BleConnectionManager.getInstance().disconnect(false);
        BandSettings.clearBandData();
        BandSettings.clearBandSettings();
        VibrationSettings.clearVibrationSettings();
        SosSettings.clearSosSettings();
        // Resetting these events keeps a later ring's observers from receiving the values this
        // ring posted.
        RingApplication.events.alertDeviceInfoSupported.reset();
        RingApplication.events.deviceNameEvent.reset();
        RingApplication.events.smartTouchEvent.reset();
        // The current band is set to null last, after its settings and events are cleared, so
        // nothing remains that counts as bound.
        BandStateManager.getInstance().setCurrentBand(null);
    }

    /** A workout started on the activity's screen: the ring measures for it until it ends. */
    public void startTracking(Activity activity) {
        // Sets only the measuring flag; the activity is not used, and nothing in this class sets
        // the flag back to false.
        HealthMeasureState.setMeasuring(true);
    }

    /** The user removed the ring: it is let go and forgotten, and the screens are told. */
    public static void unbindDevice(Context context) {
        // Runs the full cancel path first, so by the time bindResult reports false the ring's
        // stored data is already gone.
        onBindCancelled(context);
        RingApplication.events.bindResult.postValue(false);
    }

    /** The user changed something on the activity's screen. */
    public void onUserInteraction(Activity activity) {
        // Forwards to the activity's own onUserInteraction, the same as onSettingChanged does.
        activity.onUserInteraction();
    }

    /** Before a measurement on the ring: nothing of the app's needs setting up for it. */
    public void prepare(Context context) {
    }
}
