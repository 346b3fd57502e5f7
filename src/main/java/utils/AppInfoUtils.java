/*
 * Small helpers over the context: an id prefix built from the package name, the installed version
 * code, and tab settings.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.material.tabs.TabLayout;

/** Facts about the installed app, and a tab layout fixed to the width. */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /** The prefix of the ids this app gives to records it writes elsewhere: its package name. */
    public static String getClientId(Context context) {
        // The trailing underscore separates the package name from whatever the caller appends.
        return context.getPackageName() + "_";
    }

    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package reads as version 0.
            return 0;
        }
    }

    /** Tabs share the layout's width instead of scrolling. */
    public static void fixTabLayout(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}
