/*
 * Reads and writes the alert row, and getAlert returns whichever row the database gives first.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.gen.HeartRateAlertEntityDao;

import java.util.List;

import db.DbManager;

/**
 * The one stored high heart-rate alert.
 */
public class HeartRateAlertRepository {
    private final HeartRateAlertEntityDao dao = DbManager.getInstance().getDaoSession().getHeartRateAlertEntityDao();

    /**
     * Returns the stored alert, or null when none was stored yet.
     */
    public HeartRateAlertEntity getAlert() {
        // No order is set, so with more than one row the database chooses which one is returned.
        List<HeartRateAlertEntity> list = dao.queryBuilder().limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void insert(HeartRateAlertEntity entity) {
        dao.insert(entity);
    }

    public void update(HeartRateAlertEntity entity) {
        // Writes over the row with the entity's id and adds no row.
        dao.update(entity);
    }
}
