/*
 * One shared instance looks up and saves a day's stress series, and save replaces the day's row
 * rather than adding a second.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.common.db.gen.TimingStressEntityDao;

import java.util.Date;

import db.DbManager;

/**
 * The ring's stress series, one row per day.
 */
public class TimingStressDao {
    private static final TimingStressDao instance = new TimingStressDao();
    private final TimingStressEntityDao dao = DbManager.getInstance().getDaoSession().getTimingStressEntityDao();

    public static TimingStressDao getInstance() {
        return instance;
    }

    public TimingStressEntity getByDay(Date date) {
        return DayQuery.first(dao, TimingStressEntityDao.Properties.Date, date);
    }

    /** Replaces what the entity's day had. */
    public void save(TimingStressEntity entity) {
        TimingStressEntity stored = getByDay(entity.getDate());
        // The caller's id is discarded: the day's stored id is taken, or null when there is none,
        // which makes insertOrReplace insert a new row.
        entity.setId(stored == null ? null : stored.getId());
        dao.insertOrReplace(entity);
    }
}
