/*
 * Null-tolerant collection helpers: an emptiness check, a filter that drops zero and null
 * readings, and a conversion of a ring history day to a date.
 */
package app.util;

import com.crrepa.ble.conn.type.CRPHistoryDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/** Collection checks. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The readings without the zeros (and nulls) that stand for no reading. */
    public static List<Integer> filterList(List<Integer> values) {
        List<Integer> result = new ArrayList<>();
        if (values != null) {
            for (Integer value : values) {
                // For example, [72, 0, null, 68] gives [72, 68]; a null list gives an empty list,
                // never null.
                if (value != null && value != 0) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    /** The date of a day the ring keeps (today, yesterday, ...), now's time of day; null for none. */
    public static Date toDate(CRPHistoryDay day) {
        if (day == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // The enum's position is the number of days back: ordinal 0 is today and 1 is yesterday.
        // The time of day stays at now, not midnight.
        calendar.add(Calendar.DAY_OF_YEAR, -day.ordinal());
        return calendar.getTime();
    }
}
