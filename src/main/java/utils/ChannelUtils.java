/*
 * Reads the debuggable flag from the application info, and the language and country of the default
 * locale, which is read afresh on each call.
 */
package utils;

import android.content.pm.ApplicationInfo;

import com.dravelio.ring.RingApplication;

import java.util.Locale;

/** The build's channel and the device's language and region. */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    /** An internal build is a debuggable one. */
    public static boolean isInternalChannel() {
        return (RingApplication.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isChinese() {
        // Compares only the language code, so Chinese in any region counts.
        return "zh".equals(getLanguage());
    }

    /** The regions that measure in miles and pounds: the United States, Liberia and Myanmar. */
    public static boolean isImperialRegion() {
        String country = Locale.getDefault().getCountry();
        // An empty or unlisted country code is not imperial.
        return "US".equals(country) || "LR".equals(country) || "MM".equals(country);
    }
}
