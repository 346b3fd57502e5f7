/*
 * Stores single stress readings with ids it assigns itself, and finds the newest reading by date.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.gen.StressEntityDao;

import java.util.List;

import db.DbManager;

/**
 * Single stress readings.
 */
public class StressDao {
    private final StressEntityDao dao = DbManager.getInstance().getDaoSession().getStressEntityDao();

    /** Stores a reading under the next id: the table keeps no key of its own. */
    public void save(StressEntity entity) {
        List<StressEntity> last = dao.queryBuilder().orderDesc(StressEntityDao.Properties.Id).limit(1).list();
        // Example: when the highest stored id is 7, the new reading gets 8, and an empty table
        // starts at 1.
        entity.setId(last.isEmpty() ? 1 : last.get(0).getId() + 1);
        dao.insert(entity);
    }

    public StressEntity getLatest() {
        // The newest reading is chosen by date, not by id.
        List<StressEntity> list = dao.queryBuilder()
                .orderDesc(StressEntityDao.Properties.Date)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }
}
