/*
 * Adds skin-temperature readings and lists them all by date, newest first.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.common.db.gen.TemperatureEntityDao;

import java.util.List;

import db.DbManager;

/**
 * Single skin-temperature readings.
 */
public class TemperatureRepository {
    private final TemperatureEntityDao dao = DbManager.getInstance().getDaoSession().getTemperatureEntityDao();

    public void save(TemperatureEntity entity) {
        // A plain insert, so each reading adds a row with no check for repeats.
        dao.insert(entity);
    }

    /**
     * Every reading, newest first.
     */
    public List<TemperatureEntity> queryAll() {
        return dao.queryBuilder().orderDesc(TemperatureEntityDao.Properties.Date).list();
    }
}
