/*
 * Resolves the time format as 0 for 12-hour or 1 for 24-hour, preferring a stored band setting and
 * falling back to the device clock setting.
 */
package app.settings;

import android.content.Context;
import android.text.format.DateFormat;

import app.temperature.PreferenceStore;

public abstract class TimeFormatSettings {
    public static int getTimeFormat(Context context) {
        int result = PreferenceStore.getInstance().getInt("band_time_system", -1);
        // -1 means no value is stored, so Android's 24-hour setting decides: 1 for 24-hour, 0 for
        // 12-hour.
        if (-1 == result) {
            if (DateFormat.is24HourFormat(context)) {
                result = 1;
            } else {
                result = 0;
            }
        }
        return result;
    }

    public static boolean is12HourFormat(Context context) {
        return getTimeFormat(context) == 0;
    }
}
