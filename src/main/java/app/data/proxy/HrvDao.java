package app.data.proxy;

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
}
