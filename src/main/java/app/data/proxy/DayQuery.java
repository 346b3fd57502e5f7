/*
 * Builds the one query the day-based stores share: rows dated between the start and end of the
 * given day, sorted by date.
 */
package app.data.proxy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.Date;
import java.util.List;

import dates.DateUtils;

/**
 * Finds the rows whose date falls on one calendar day, oldest first.
 */
public final class DayQuery {
    private DayQuery() {
    }

    public static <T> List<T> list(AbstractDao<T, ?> dao, Property dateProperty, Date day) {
        // greenDAO's between is inclusive, so rows stamped exactly at the day's start or end are
        // included.
        return dao.queryBuilder()
                .where(dateProperty.between(DateUtils.getDayStart(day), DateUtils.getDayEnd(day)))
                .orderAsc(dateProperty)
                .list();
    }

    /**
     * Returns the day's first row, or null when the day has none.
     */
    public static <T> T first(AbstractDao<T, ?> dao, Property dateProperty, Date day) {
        List<T> list = list(dao, dateProperty, day);
        return list.isEmpty() ? null : list.get(0);
    }
}
