/*
 * Starts the system notification-access screen from the given activity; no result is awaited, so
 * access has to be checked again afterwards.
 */
package phone;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** The system page where the user gives the app access to notifications. */
public abstract class NotificationListenerSettings {
    public static void open(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
