/*
 * Looks up and saves a day's step series, and keeps one row per day when saves go through save.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.gen.TimingStepsEntityDao;

import java.util.Date;

import db.DbManager;

/**
 * The ring's step series, one row per day.
 */
public class TimingStepsDao {
    private final TimingStepsEntityDao dao = DbManager.getInstance().getDaoSession().getTimingStepsEntityDao();

    public TimingStepsEntity getByDate(Date date) {
        return DayQuery.first(dao, TimingStepsEntityDao.Properties.Date, date);
    }

    /** Replaces what the entity's day had. */
    public void save(TimingStepsEntity entity) {
        TimingStepsEntity stored = getByDate(entity.getDate());
        // Any id the caller set is overwritten: the stored row's id replaces it, and when there is
        // no row, the null id makes insertOrReplace add a new one.
        entity.setId(stored == null ? null : stored.getId());
        dao.insertOrReplace(entity);
    }
}
