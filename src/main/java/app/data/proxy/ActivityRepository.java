package app.data.proxy;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.gen.ActivityEntityDao;

import java.util.Date;
import java.util.List;

import db.DbManager;
import utils.DateUtils2;

/**
 * The daily activity totals, one row per day.
 */
public class ActivityRepository {
    private static final ActivityRepository instance = new ActivityRepository();
    private final ActivityEntityDao dao = DbManager.getInstance().getDaoSession().getActivityEntityDao();

    public static ActivityRepository getInstance() {
        return instance;
    }

    /**
     * Returns the row whose date falls on the given day, or null.
     */
    public ActivityEntity getByDate(Date date) {
        List<ActivityEntity> list = dao.queryBuilder()
                .where(ActivityEntityDao.Properties.Date.between(DateUtils2.getDayStart(date), DateUtils2.getDayEnd(date)))
                .orderDesc(ActivityEntityDao.Properties.Date)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void update(ActivityEntity entity) {
        dao.update(entity);
    }
}
