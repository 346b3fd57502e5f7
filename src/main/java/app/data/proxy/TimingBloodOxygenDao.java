/*
 * Gives one shared instance for looking up a day's blood-oxygen series row.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.gen.TimingBloodOxygenEntityDao;

import java.util.Date;

import db.DbManager;

/**
 * The ring's blood-oxygen series, one row per day.
 */
public class TimingBloodOxygenDao {
    /**
     * Built when the class loads, which is also when the DAO is taken from DbManager's session.
     */
    private static final TimingBloodOxygenDao instance = new TimingBloodOxygenDao();
    private final TimingBloodOxygenEntityDao dao = DbManager.getInstance().getDaoSession().getTimingBloodOxygenEntityDao();

    public static TimingBloodOxygenDao getInstance() {
        return instance;
    }

    public TimingBloodOxygenEntity getByDate(Date date) {
        // Returns the first row dated on the day, or null.
        return DayQuery.first(dao, TimingBloodOxygenEntityDao.Properties.Date, date);
    }
}
