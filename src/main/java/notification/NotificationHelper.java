/*
 * Keeps one process-wide helper bound to the application Context, created lazily by getInstance
 * with double-checked locking on a volatile field. Notification classes read instance.context
 * directly, so getInstance must run before they post. It also cancels notifications by id and
 * creates NotificationBuilder objects for a given id.
 */
package notification;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelper {

    public static volatile NotificationHelper instance;
    public final Context context;

    public NotificationHelper(Context context){
        this.context = context;
    }


    /** 获取单例，使用应用级 Context 创建 **/
    public static NotificationHelper getInstance(Context context) {

        if (instance == null) {
            synchronized (NotificationHelper.class) {
                // Later calls skip this branch and return the first instance, ignoring their own
                // context argument.
                if (instance == null) {
                    instance = new InstanceBuilder(context).build();
                }
            }
        }

        return instance;

    }

    public void cancelNotification(int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }


    public NotificationBuilder newNotification(int id) {
        return new NotificationBuilder(id);
    }

    private static class InstanceBuilder {

        private final Context appContext;

        public InstanceBuilder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            // Storing the application Context rather than the caller's lets the singleton outlive
            // any Activity passed in.
            appContext = context.getApplicationContext();
        }


        public NotificationHelper build(){
            return new NotificationHelper(appContext);
        }
    }
}
