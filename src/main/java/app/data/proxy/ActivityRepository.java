/*
 * Holds one shared instance that reads and writes daily activity rows, and it finds a day's row
 * through DayQuery.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.gen.ActivityEntityDao;

import java.util.Date;

import db.DbManager;

/**
 * The daily activity totals, one row per day.
 */
public class ActivityRepository {
    /**
     * Created when the class loads, which is also when the DAO is taken from DbManager's session.
     */
    private static final ActivityRepository instance = new ActivityRepository();
    private final ActivityEntityDao dao = DbManager.getInstance().getDaoSession().getActivityEntityDao();

    public static ActivityRepository getInstance() {
        return instance;
    }

    /**
     * Returns the row whose date falls on the given day, or null.
     */
    public ActivityEntity getByDate(Date date) {
        return DayQuery.first(dao, ActivityEntityDao.Properties.Date, date);
    }

    /**
     * update writes over an existing row by its id, while save can also insert a new row.
     */
    public void update(ActivityEntity entity) {
        dao.update(entity);
    }

    /** Stores a new row or replaces the one with the same id. */
    public void save(ActivityEntity entity) {
        dao.insertOrReplace(entity);
    }
}
