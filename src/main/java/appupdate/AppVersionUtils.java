/*
 * Decides whether an update check is due from two values that AppUpdateManager saves in
 * PreferenceStore.
 */
package appupdate;

import android.text.format.DateUtils;

import app.temperature.PreferenceStore;

public abstract class AppVersionUtils {
    public static boolean shouldCheckUpdate() {
        long lastRequestTime = PreferenceStore.getInstance().getLong("check_app_version_time", -1L);
        long newVersionCode = getNewVersionCode();
        // With no newer version known, a check is due after more than six hours; otherwise once
        // per calendar day. The -1 default makes the first check due in both branches.
        if (newVersionCode == 0) {
            long diffFromLastRequestTime = System.currentTimeMillis() - lastRequestTime;
            return DateUtils.MINUTE_IN_MILLIS * 360 < diffFromLastRequestTime;
        } else {
            return !DateUtils.isToday(lastRequestTime);
        }
    }

    public static long getNewVersionCode() {
        return PreferenceStore.getInstance().getInt("new_app_version_code", 0);
    }
}
