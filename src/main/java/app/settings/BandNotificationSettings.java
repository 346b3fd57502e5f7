/*
 * Keeps the band's notification list as a JSON array of Integers under one preference key,
 * converting with JsonUtils on save and read; hasNotificationList also requires the stored text to
 * come back as a non-null list.
 */
package app.settings;

import java.util.List;

import app.temperature.PreferenceStore;
import app.util.JsonUtils;

public abstract class BandNotificationSettings {
    public static void clearNotificationList() {
        PreferenceStore.getInstance().remove("band_notification_list");
    }

    public static List getNotificationList() {
        return JsonUtils.toList(PreferenceStore.getInstance().getString("band_notification_list", null), Integer[].class);
    }

    public static boolean hasNotificationList() {
        // The contains check alone is not enough: a stored value that getNotificationList returns
        // as null still counts as absent.
        return PreferenceStore.getInstance().contains("band_notification_list") && getNotificationList() != null;
    }

    public static void saveNotificationList(Integer[] notifications) {
        String notificationJson = JsonUtils.toJson(notifications);
        PreferenceStore.getInstance().putString("band_notification_list", notificationJson);
    }
}
