/*
 * Looks up a day's heart-rate series row: the first one dated within that day, or null when the
 * day has none.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;

import java.util.Date;

import db.DbManager;

/**
 * The ring's heart-rate series, one row per day.
 */
public class TimingHeartRateDao {
    private final TimingHeartRateEntityDao dao = DbManager.getInstance().getDaoSession().getTimingHeartRateEntityDao();

    public TimingHeartRateEntity getByDate(Date date) {
        return DayQuery.first(dao, TimingHeartRateEntityDao.Properties.Date, date);
    }
}
