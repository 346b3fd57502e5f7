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

    public StressEntity getLatest() {
        List<StressEntity> list = dao.queryBuilder()
                .orderDesc(StressEntityDao.Properties.Date)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }
}
