/*
 * Looks up a day's HRV series row: the first one dated within that day, or null when none is
 * stored.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.gen.TimingHrvEntityDao;

import java.util.Date;

import db.DbManager;

/**
 * The ring's HRV series, one row per day.
 */
public class TimingHrvDao {
    private final TimingHrvEntityDao dao = DbManager.getInstance().getDaoSession().getTimingHrvEntityDao();

    public TimingHrvEntity getByDate(Date date) {
        return DayQuery.first(dao, TimingHrvEntityDao.Properties.Date, date);
    }
}
