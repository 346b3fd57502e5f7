/*
 * Every method builds its Calendar through getCalendar, in the default time zone with Sunday as
 * the first day. The day, week and month bounds start from dayStart, which zeroes the clock
 * fields. The is-same checks compare such starts, so two instants match when they fall within the
 * same bound.
 */
package dates;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar arithmetic on dates in the default time zone, day bounds, and a clock time in minutes
 * placed on a day. Weeks start on Sunday, so Saturday (7) is a week's last day.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** The date's day start plus the minutes; 1440 or more runs into the following days. */
    public static long combineDateAndTime(long dateMillis, int minutesOfDay) {
        // Adds plain milliseconds, not clock fields: 90 gives 01:30, but on a day whose clocks
        // jump forward an hour at 02:00, 180 lands at 04:00.
        return getStartOfDayMillis(new Date(dateMillis)) + minutesOfDay * 60000L;
    }

    public static Date getStartOfDay(Date date) {
        return startOfDay(date);
    }

    public static Date getEndOfDay(Date date) {
        return getDayEnd(date);
    }

    public static String format(Date date, String pattern) {
        // A new formatter on each call, so no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(date);
        return calendar;
    }

    private static Calendar dayStart(Date date) {
        Calendar calendar = getCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Date startOfDay(Date date) {
        return dayStart(date).getTime();
    }

    public static Date getDayStart(Date date) {
        return startOfDay(date);
    }

    public static long getStartOfDayMillis(Date date) {
        return startOfDay(date).getTime();
    }

    /** The last millisecond of the date's day. */
    public static Date getDayEnd(Date date) {
        Calendar calendar = dayStart(date);
        calendar.add(Calendar.DATE, 1);
        // Next midnight minus 1 ms gives 23:59:59.999, so the end stays within the same day.
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = getCalendar(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /** Calendar days from the first date to the second: dated the 3rd, the 4th gives 1. */
    public static int daysBetween(Date from, Date to) {
        long diff = getStartOfDayMillis(to) - getStartOfDayMillis(from);
        // Rounding absorbs days that are not 24 hours long: a 23-hour day gives 0.958, which
        // rounds to 1. A second date before the first gives a negative count.
        return (int) Math.round(diff / 86400000d);
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isSameDay(Date a, Date b) {
        // Date.equals compares instants, so any two times in the same local day match.
        return startOfDay(a).equals(startOfDay(b));
    }

    public static boolean isSameWeek(Date a, Date b) {
        // Calendar.equals also compares settings such as the zone and the first weekday; both
        // calendars come from dayStart, so only the instant differs.
        return getWeekStart(a).equals(getWeekStart(b));
    }

    public static boolean isSameMonth(Date a, Date b) {
        return getMonthStart(a).equals(getMonthStart(b));
    }

    public static int getHour(long millis) {
        return getCalendar(new Date(millis)).get(Calendar.HOUR_OF_DAY);
    }

    public static int getDayOfMonth(Date date) {
        return getCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /** Calendar.DAY_OF_WEEK: 1 is Sunday, 7 Saturday. */
    public static int getDayOfWeek(Date date) {
        return getCalendar(date).get(Calendar.DAY_OF_WEEK);
    }

    public static int getMonthDayCount(Date date) {
        return getCalendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static Calendar getWeekStart(Date date) {
        Calendar calendar = dayStart(date);
        // With Sunday as the first day, setting Sunday moves back within the same week: a Saturday
        // goes back six days and a Sunday stays.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return calendar;
    }

    public static Calendar getMonthStart(Date date) {
        Calendar calendar = dayStart(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    public static Calendar getFirstDayOfMonth(Date date) {
        return getMonthStart(date);
    }

    public static Calendar getLastDayOfMonth(Date date) {
        Calendar calendar = dayStart(date);
        // getActualMaximum gives the month's real length, such as 30 for April, or 28 or 29 for
        // February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar;
    }
}
