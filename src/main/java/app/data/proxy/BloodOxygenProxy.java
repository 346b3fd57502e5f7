/*
 * Stores and reads blood oxygen readings through a DAO taken from the shared DbManager session.
 * Ring history enters through saveHistory, which drops readings of zero or below and
 * near-duplicates, inserts the rest one at a time, then publishes the newest stored reading on the
 * bloodOxygenData event. Both duplicate checks use a lookup by value, and the date queries list
 * readings dated at or before a given moment, newest first.
 */
package app.data.proxy;

import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;

import java.util.Date;
import java.util.List;

import db.DbManager;
import logging.Logger;

public class BloodOxygenProxy {
    private final BloodOxygenEntityDao dao = DbManager.getInstance().getDaoSession().getBloodOxygenEntityDao();

    /**
     * Compares the argument with the Id column and returns the first match, or null when nothing
     * matches.
     */
    public BloodOxygenEntity getByTimestamp(long timestamp) {
        List<BloodOxygenEntity> list = dao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.Id.eq(timestamp))
                .build()
                .list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public BloodOxygenEntity getLatest() {
        // Asking for one row at or before the current time gives the newest reading that is not
        // dated in the future.
        List<BloodOxygenEntity> list = listSince(new Date(), 1);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public List listRecent() {
        return dao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.Date.le(new Date()))
                .orderDesc(BloodOxygenEntityDao.Properties.Date)
                .build()
                .list();
    }

    /**
     * Despite the parameter name, since is an upper bound: the rows dated at or before it, newest
     * first, at most limit of them.
     */
    public List listSince(Date since, int limit) {
        return dao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.Date.le(since))
                .orderDesc(BloodOxygenEntityDao.Properties.Date)
                .limit(limit)
                .build()
                .list();
    }

    public void saveHistory(List<CRPHistoryBloodOxygenInfo> list) {
        if (list != null && !list.isEmpty()) {
            for (CRPHistoryBloodOxygenInfo info : list) {
                // Each accepted reading is inserted before the next one is checked, so a repeat
                // inside the same batch is also caught as a duplicate.
                if (info.getBo() > 0 && !isDuplicateInfo(info)) {
                    BloodOxygenEntity entity = new BloodOxygenEntity();
                    entity.setBloodOxygen(info.getBo());
                    entity.setDate(info.getDate());
                    entity.setRawTime(info.getRawTime());
                    Logger.info("onHistoryBloodOxygen:" + info.getDate());
                    saveEntity(entity);
                }
            }
        }
        // Runs even when the list is null or empty, so observers get the newest stored reading
        // after every call.
        BloodOxygenEntity entity = new BloodOxygenProxy().getLatest();
        if (entity != null) {
            RingApplication.events.bloodOxygenData.postValue(entity);
        }
    }

    /**
     * A reading is a duplicate when a stored row has the same value and a raw time less than 10000
     * away. For example, with a stored 98 at raw time 50000, a new 98 at 57000 differs by 7000 and
     * is dropped, while a 98 at 61000 is kept.
     */
    private boolean isDuplicateInfo(CRPHistoryBloodOxygenInfo info) {
        List<BloodOxygenEntity> duplicatesList = queryByBloodOxygen(info.getBo());
        if (duplicatesList == null || duplicatesList.isEmpty()) {
            return false;
        }
        for (BloodOxygenEntity oldEntity : duplicatesList) {
            long timeDiff = Math.abs(info.getRawTime() - oldEntity.getRawTime());
            if (timeDiff < 10000) {
                return true;
            }
        }
        return false;
    }

    private List<BloodOxygenEntity> queryByBloodOxygen(int bloodOxygen) {
        return dao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.BloodOxygen.eq(bloodOxygen))
                .orderDesc(BloodOxygenEntityDao.Properties.Date)
                .list();
    }

    /**
     * Applies the same rule as isDuplicateInfo to an entity that is already built.
     */
    public boolean isDuplicateEntity(BloodOxygenEntity info) {
        List<BloodOxygenEntity> duplicatesList = queryByBloodOxygen(info.getBloodOxygen());
        if (duplicatesList == null || duplicatesList.isEmpty()) {
            return false;
        }
        for (BloodOxygenEntity entity : duplicatesList) {
            long timeDiff = Math.abs(info.getRawTime() - entity.getRawTime());
            if (timeDiff < 10000) {
                return true;
            }
        }
        return false;
    }

    public void saveEntity(BloodOxygenEntity entity) {
        dao.insertOrReplace(entity);
    }
}
