/*
 * Reads and writes sleep records through a shared instance. Day lists come from DayQuery and are
 * split into naps and long sleeps by nap time. The month list fetches the whole month in one query
 * and sorts the records into buckets by day of month.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.gen.SleepEntityDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import db.DbManager;
import dates.DateUtils;

/**
 * The sleep records. A record with nap time is a nap; one without is a long sleep.
 */
public class SleepRepository {
    private static final SleepRepository instance = new SleepRepository();
    private final SleepEntityDao dao = DbManager.getInstance().getDaoSession().getSleepEntityDao();

    public static SleepRepository getInstance() {
        return instance;
    }

    /**
     * Every record of the day, naps included, oldest first.
     */
    public List<SleepEntity> getSleepListByDate(Date date) {
        return DayQuery.list(dao, SleepEntityDao.Properties.Date, date);
    }

    public List<SleepEntity> queryLongSleepList(Date date) {
        return filter(getSleepListByDate(date), false);
    }

    public List<SleepEntity> queryNapSleepList(Date date) {
        return filter(getSleepListByDate(date), true);
    }

    /** Stores a new record or replaces the one with the same id. */
    public void save(SleepEntity entity) {
        dao.insertOrReplace(entity);
    }

    private static List<SleepEntity> filter(List<SleepEntity> list, boolean nap) {
        List<SleepEntity> result = new ArrayList<>();
        for (SleepEntity entity : list) {
            // A nap time above 0 makes a record a nap, and 0 or below counts as long sleep.
            if ((entity.getNapTime() > 0) == nap) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * The month's records by day: index 0 is the 1st. Empty when the month has no record.
     */
    public List<List<SleepEntity>> getMonthSleepList(Date date) {
        Calendar start = DateUtils.getMonthStart(date);
        int dayCount = DateUtils.getMonthDayCount(date);
        // The range runs from the month's first day to the end of its last day. Example: for a
        // 30-day month, dayCount - 1 = 29 days are added to the 1st to reach the 30th.
        List<SleepEntity> all = dao.queryBuilder()
                .where(SleepEntityDao.Properties.Date.between(start.getTime(),
                        DateUtils.getDayEnd(DateUtils.addDays(start.getTime(), dayCount - 1))))
                .orderAsc(SleepEntityDao.Properties.Date)
                .list();
        List<List<SleepEntity>> days = new ArrayList<>();
        // A month with no record returns an empty list, not dayCount empty lists, so callers must
        // check the size before indexing.
        if (all.isEmpty()) {
            return days;
        }
        for (int i = 0; i < dayCount; i++) {
            days.add(new ArrayList<>());
        }
        for (SleepEntity entity : all) {
            // Day of month counts from 1, so a record on the 15th goes to index 14.
            days.get(DateUtils.getDayOfMonth(entity.getDate()) - 1).add(entity);
        }
        return days;
    }

    /**
     * Every record, oldest first.
     */
    public List<SleepEntity> getAllSleepEntities() {
        return dao.queryBuilder().orderAsc(SleepEntityDao.Properties.Date).list();
    }
}
