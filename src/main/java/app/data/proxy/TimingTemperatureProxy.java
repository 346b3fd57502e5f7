/*
 * Reads and writes scheduled temperature records through one shared instance and groups them into
 * day, week and month spans. Every span query goes through listBetween, which includes both bounds
 * and returns results oldest first.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import db.DbManager;
import logging.Logger;
import dates.DateUtils;

public class TimingTemperatureProxy {
    private final TimingTemperatureEntityDao dao = DbManager.getInstance().getDaoSession().getTimingTemperatureEntityDao();

    /**
     * Initialized on the first getInstance call, so the instance and its DAO are created then.
     */
    private static abstract class InstanceHolder {
        private static final TimingTemperatureProxy instance = new TimingTemperatureProxy();

        static TimingTemperatureProxy getInstance() {
            return instance;
        }
    }

    public static TimingTemperatureProxy getInstance() {
        return InstanceHolder.getInstance();
    }

    public void updateEntity(TimingTemperatureEntity entity) {
        // update only changes an existing row, while saveEntity inserts or overwrites and returns
        // the key the DAO reports.
        dao.update(entity);
    }

    public long saveEntity(TimingTemperatureEntity entity) {
        return dao.insertOrReplace(entity);
    }

    public List listForMonth(Date date) {
        Calendar calendar = DateUtils.getMonthStart(date);
        Date monthFirst = calendar.getTime();
        // The end bound is the same moment one month later. Because listBetween includes it, a
        // record stamped exactly at the next month's start falls into both months.
        calendar.add(Calendar.MONTH, 1);
        return listBetween(monthFirst, calendar.getTime());
    }

    public List listForWeek(Date date) {
        Calendar calendar = DateUtils.getWeekStart(date);
        Date sinceDate = calendar.getTime();
        // Adding one WEEK_OF_MONTH moves the calendar forward seven days, and the end bound is
        // again included.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        Date endDate = calendar.getTime();
        return listBetween(sinceDate, endDate);

    }

    private List listBetween(Date sinceDate, Date endDate) {
        return dao.queryBuilder().where(
                        TimingTemperatureEntityDao.Properties.Date.le(endDate),
                        TimingTemperatureEntityDao.Properties.Date.ge(sinceDate))
                .orderAsc(TimingTemperatureEntityDao.Properties.Date)
                .list();
    }

    public TimingTemperatureEntity getByDay(Date date) {
        // Results come oldest first, so this returns the earliest record of that day, or null when
        // the day has none.
        List all = listBetween(
                DateUtils.getDayStart(date),
                DateUtils.getDayEnd(date)
        );
        if (all != null && !all.isEmpty()) {
            Logger.info("TimingTemperatureDaoProxy getTimingTemperatureEntityList get = " + all.get(0));
            return (TimingTemperatureEntity) all.get(0);
        }
        return null;
    }

    /**
     * Returns every record dated up to now, oldest first.
     */
    public List listFromNow() {
        return dao.queryBuilder()
                .where(TimingTemperatureEntityDao.Properties.Date.le(new Date()))
                .orderAsc(TimingTemperatureEntityDao.Properties.Date)
                .list();
    }
}
