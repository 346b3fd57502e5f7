package dates;

import java.util.Date;

import utils.DateUtils2;

/**
 * Day bounds and a clock time in minutes placed on a day.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** The date's day start plus the minutes; 1440 or more runs into the following days. */
    public static long combineDateAndTime(long dateMillis, int minutesOfDay) {
        return DateUtils2.getStartOfDayMillis(new Date(dateMillis)) + minutesOfDay * 60000L;
    }

    public static Date getStartOfDay(Date date) {
        return DateUtils2.startOfDay(date);
    }

    public static Date getEndOfDay(Date date) {
        return DateUtils2.getDayEnd(date);
    }
}
