/*
 * Writes a date into a text view in the device's locale format, picking the time-only or date-only
 * form by whether the date falls on today.
 */
package datetext;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import java.util.Date;

import dates.DateUtils;

/** When a reading was taken: its time of day if today, else its date. */
public final class DateTextUtil {
    private DateTextUtil() {
    }

    public static void setDateText(Context context, TextView textView, Date date) {
        // A reading from yesterday at 23:00 shows its date, not "23:00", and both forms follow the
        // device's own settings.
        textView.setText(DateUtils.isToday(date)
                ? DateFormat.getTimeFormat(context).format(date)
                : DateFormat.getDateFormat(context).format(date));
    }
}
