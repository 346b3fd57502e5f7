/*
 * Binds one notification id and hands each builder to SendingNotification with that id and a null
 * third argument, returning what its build produces.
 */
package notification;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

/** One notification id of the app: what is built for it is posted at once. */
public class NotificationBuilder {
    private final int id;

    public NotificationBuilder(int id) {
        this.id = id;
    }

    public Notification post(NotificationCompat.Builder builder) {
        return new SendingNotification(builder, id, null).build();
    }
}
