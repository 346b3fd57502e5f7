/*
 * Reads and writes blood pressure rows through a DAO from the shared DbManager session. Its
 * newest-first listings only include entries dated at or before a given moment, so rows dated in
 * the future never appear in them.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.common.db.gen.BloodPressureEntityDao;

import java.util.Date;
import java.util.List;

import db.DbManager;

public class BloodPressureProxy {
    private final BloodPressureEntityDao dao = DbManager.getInstance().getDaoSession().getBloodPressureEntityDao();

    public BloodPressureProxy() {

    }

    /**
     * Includes every row dated up to now, newest first.
     */
    public List listAll() {
        return dao.queryBuilder()
                .where(BloodPressureEntityDao.Properties.Date.le(new Date()))
                .orderDesc(BloodPressureEntityDao.Properties.Date)
                .build()
                .list();
    }


    public BloodPressureEntity getById(long id) {
        List<BloodPressureEntity> list = dao.queryBuilder()
                .where(BloodPressureEntityDao.Properties.Id.eq(id))
                .build()
                .list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Returns the newest row dated at or before the current time, or null when there is none.
     */
    public BloodPressureEntity getLatest() {
        List<BloodPressureEntity> list = listSince(new Date(), 1);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * since acts as an upper bound: the rows dated at or before it, newest first, capped at limit.
     */
    public List listSince(Date since, int limit) {
        return dao.queryBuilder()
                .where(BloodPressureEntityDao.Properties.Date.le(since))
                .orderDesc(BloodPressureEntityDao.Properties.Date)
                .limit(limit)
                .build()
                .list();
    }

    /**
     * insertOrReplace overwrites a row with the same key instead of failing.
     */
    public void saveEntity(BloodPressureEntity info) {
        dao.insertOrReplace(info);
    }
}
