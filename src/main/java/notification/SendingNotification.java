/*
 * Makes build also post: it builds through the base class, then posts under the stored id and tag,
 * returning the posted Notification.
 */
package notification;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

/**
 * 构建通知后立即发送
 */
public class SendingNotification extends BaseNotification {


    public SendingNotification(NotificationCompat.Builder builder, int id, String tag) {
        super(builder, id, tag);
    }

    @Override
    public Notification build() {
        super.build();
        return super.postNotification();
    }

}
