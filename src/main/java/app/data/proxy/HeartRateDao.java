/*
 * Stores single heart-rate readings and looks up the newest by date. saveHistory runs each reading
 * of the ring's history through a value check and a time check before saving it, then posts the
 * newest stored reading.
 */
package app.data.proxy;

import com.crrepa.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;

import java.util.List;

import db.DbManager;

/**
 * Single heart-rate readings.
 */
public class HeartRateDao {
    private final HeartRateEntityDao dao = DbManager.getInstance().getDaoSession().getHeartRateEntityDao();

    public HeartRateEntity queryLatest() {
        List<HeartRateEntity> list = dao.queryBuilder()
                .orderDesc(HeartRateEntityDao.Properties.Date)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The same test as BloodOxygenProxy's: a stored row with the same value and a raw time less
     * than 10000 away.
     */
    public boolean isDuplicateEntity(HeartRateEntity entity) {
        // Loads every row with the same value and compares raw times in memory. Example: raw times
        // 500000 and 508000 differ by 8000, which is under 10000, so the reading is a duplicate.
        List<HeartRateEntity> list = dao.queryBuilder()
                .where(HeartRateEntityDao.Properties.HeartRate.eq(entity.getHeartRate()))
                .list();
        for (HeartRateEntity old : list) {
            if (Math.abs(entity.getRawTime() - old.getRawTime()) < 10000) {
                return true;
            }
        }
        return false;
    }

    public void saveEntity(HeartRateEntity entity) {
        dao.insertOrReplace(entity);
    }

    /**
     * The ring's stored readings, but those of 0 or below and those stored already. The latest
     * stored reading is posted after.
     */
    public void saveHistory(List<CRPHistoryHeartRateInfo> list) {
        for (CRPHistoryHeartRateInfo info : list) {
            HeartRateEntity entity = new HeartRateEntity(null, info.getHeartRate(), info.getDate(), info.getRawTime());
            // The check sees rows saved earlier in this loop, so repeats inside one list are
            // dropped too.
            if (info.getHeartRate() > 0 && !isDuplicateEntity(entity)) {
                saveEntity(entity);
            }
        }
        // Posted even when nothing new was saved, as long as any reading is stored.
        HeartRateEntity latest = queryLatest();
        if (latest != null) {
            RingApplication.events.latestHeartRate.postValue(latest);
        }
    }
}
