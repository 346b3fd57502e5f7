package app.activity;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.tomfitpro.ring.R;

/**
 * What screens and listeners do with activities: reminders shown as notifications while no screen
 * is open, toasts, results, and closing the screens behind one.
 */
public final class ActivityUtils {
    private static final String CHANNEL_ID = "reminders";
    private static final int LOW_BATTERY_ID = 1;
    private static final int ACTIVITY_REMINDER_ID = 2;
    private static final int HEART_RATE_ID = 3;
    private static final int APP_DOWNLOAD_ID = 4;

    private ActivityUtils() {
    }

    public static void showLowBatteryReminder(Context context) {
        notify(context, LOW_BATTERY_ID, context.getString(R.string.dialog_low_battery_content, "5%"));
    }

    public static void showActivityReminder(Context context) {
        notify(context, ACTIVITY_REMINDER_ID, context.getString(R.string.notification_activity_reminder));
    }

    public static void showHeartRateNotification(Context context, int heartRate) {
        notify(context, HEART_RATE_ID, context.getString(R.string.dialog_high_heart_rate_content, heartRate));
    }

    /** The app update's download, with how far it has come. */
    public static void showDownloadProgress(Context context, int soFarBytes, int totalBytes) {
        int percent = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
        notify(context, APP_DOWNLOAD_ID, context.getString(R.string.app_update_downloading, percent));
    }

    /** Closes the app update's download notification. */
    public static void dismiss(Context context) {
        context.getSystemService(NotificationManager.class).cancel(APP_DOWNLOAD_ID);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The goal screen reports the goals saved to the screen that opened it. */
    public static void onGoalsSaved(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
    }

    /** Finishes every open screen but the one given. */
    public static void clearActivityStack(Activity keep) {
        for (Activity activity : ActivityTracker.getInstance().getActivities()) {
            if (activity != keep) {
                activity.finish();
            }
        }
    }

    /** A reminder that opens the app when tapped. */
    private static void notify(Context context, int id, String text) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.notification_channel_reminders), NotificationManager.IMPORTANCE_HIGH));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }
}
