/*
 * Stores recovery rows, lists them by date and finds a day's row through DayQuery.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.gen.RecoveryEntityDao;

import java.util.Date;
import java.util.List;

import db.DbManager;

/**
 * The daily recovery advice, one row per day.
 */
public class RecoveryDao {
    private final RecoveryEntityDao dao = DbManager.getInstance().getDaoSession().getRecoveryEntityDao();

    /**
     * Every stored day, oldest first.
     */
    public List<RecoveryEntity> getAll() {
        return dao.queryBuilder().orderAsc(RecoveryEntityDao.Properties.Date).list();
    }

    public RecoveryEntity getByDate(Date date) {
        // Returns null when the day has no row.
        return DayQuery.first(dao, RecoveryEntityDao.Properties.Date, date);
    }

    /**
     * A second advice for the same day replaces the first.
     */
    public void save(RecoveryEntity entity) {
        // The day's stored row lends its id, so insertOrReplace overwrites it; when the day has no
        // row, the entity keeps its own id.
        RecoveryEntity stored = getByDate(entity.getDate());
        if (stored != null) {
            entity.setId(stored.getId());
        }
        dao.insertOrReplace(entity);
    }
}
