/*
 * Stores single HRV readings, looks up the newest by date, and saves the ring's history after a
 * value check and a duplicate check. Unlike the heart-rate store, it posts nothing.
 */
package app.data.proxy;

import com.crrepa.ble.conn.bean.CRPHistoryHrvInfo;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.gen.HrvEntityDao;

import java.util.List;

import db.DbManager;

/**
 * Single HRV readings.
 */
public class HrvDao {
    private final HrvEntityDao dao = DbManager.getInstance().getDaoSession().getHrvEntityDao();

    /**
     * The same test as BloodOxygenProxy's: a stored row with the same value and a raw time less
     * than 10000 away.
     */
    public boolean isDuplicateEntity(HrvEntity entity) {
        // Every row with the same value is loaded and its raw time compared in memory. Example:
        // 1000 and 12000 differ by 11000, so the reading is not a duplicate.
        List<HrvEntity> list = dao.queryBuilder()
                .where(HrvEntityDao.Properties.Hrv.eq(entity.getHrv()))
                .list();
        for (HrvEntity old : list) {
            if (Math.abs(entity.getRawTime() - old.getRawTime()) < 10000) {
                return true;
            }
        }
        return false;
    }

    public void saveEntity(HrvEntity entity) {
        dao.insertOrReplace(entity);
    }

    public HrvEntity getLatest() {
        List<HrvEntity> list = dao.queryBuilder()
                .orderDesc(HrvEntityDao.Properties.Date)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The ring's stored readings, but those of 0 or below and those stored already.
     */
    public void saveHistory(List<CRPHistoryHrvInfo> list) {
        for (CRPHistoryHrvInfo info : list) {
            HrvEntity entity = new HrvEntity(null, info.getHrv(), info.getDate(), info.getRawTime());
            // The check sees rows saved earlier in this loop, so repeats within one list are
            // skipped.
            if (info.getHrv() > 0 && !isDuplicateEntity(entity)) {
                saveEntity(entity);
            }
        }
    }
}
