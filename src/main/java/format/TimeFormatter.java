/*
 * Two overloads turn times into text: a clock time in the device's locale format, and a minute and
 * second pair padded to two digits.
 */
package format;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;
import java.util.Locale;

/** Times as text. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** The time of day, in the 12- or 24-hour form the device is set to. */
    public static String formatTime(Context context, Date date) {
        return DateFormat.getTimeFormat(context).format(date);
    }

    /** A duration as minutes and seconds, "mm:ss". */
    public static String formatTime(Context context, int minute, int second) {
        // Minute 5 and second 7 give "05:07"; 125 minutes gives "125:07", since %02d only pads and
        // never wraps.
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }
}
