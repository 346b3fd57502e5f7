/*
 * Builds a notification from a NotificationCompat.Builder and posts it through
 * NotificationManagerCompat under a stored id and optional tag. build saves its result in the
 * notification field and the notify methods post that field, so build must run before posting. The
 * Context comes from the NotificationHelper singleton, which must already exist.
 */
package notification;

import android.app.Notification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public abstract class BaseNotification {
    protected NotificationCompat.Builder builder;

    protected Notification notification;

    protected int id;

    protected String tag;

    public BaseNotification(NotificationCompat.Builder builder, int id, String tag) {
        this.builder = builder;
        this.id = id;
        this.tag = tag;
    }

    /** build通知内容 **/
    public Notification build(){
        return notification = builder.build();
    }

    protected Notification postNotification(){
        // A non-null tag posts under the (tag, id) pair, so one id with two tags gives two
        // separate notifications.
        if (tag != null)
            return notifyByTag(tag, id);
        else
            return notifyById(id);
    }

    protected Notification notifyById(int id){

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(NotificationHelper.instance.context);

        notificationManager.notify(id, notification);

        return notification;
    }


    protected Notification notifyByTag(String tag, int id){

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(NotificationHelper.instance.context);
        notificationManager.notify(tag, id, notification);

        return notification;

    }
}
