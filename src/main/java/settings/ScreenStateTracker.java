/*
 * Asks PowerManager.isInteractive through the application context, so callers need no activity.
 */
package settings;

import android.os.PowerManager;

import com.dravelio.ring.RingApplication;

/** Whether the phone's screen is on ("on") or off ("off"). */
public final class ScreenStateTracker {
    private ScreenStateTracker() {
    }

    public static String getState() {
        return RingApplication.getAppContext().getSystemService(PowerManager.class).isInteractive() ? "on" : "off";
    }
}
