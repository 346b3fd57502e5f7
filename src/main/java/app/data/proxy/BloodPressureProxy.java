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
     * The bound is read from the clock on each call, so results can change between calls without
     * any new data.
     */
    public List listAll() {
        return dao.I()
                .o(BloodPressureEntityDao.Properties.Date.e(new Date()))
                .n(BloodPressureEntityDao.Properties.Date)
                .c()
                .d();
    }


    public BloodPressureEntity getById(long id) {
        List<BloodPressureEntity> list = dao.I()
                .o(BloodPressureEntityDao.Properties.Id.a(id))
                .c()
                .d();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public BloodPressureEntity getLatest() {
        // The current time and a limit of 1 are passed, so this returns at most one row, or null
        // when there is none.
        List<BloodPressureEntity> list = listSince(new Date(), 1);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public List listSince(Date since, int limit) {
        return dao.I()
                .o(BloodPressureEntityDao.Properties.Date.e(since))
                .n(BloodPressureEntityDao.Properties.Date)
                .j(limit)
                .c()
                .d();
    }

    public void saveEntity(BloodPressureEntity info) {
        dao.w(info);
    }
}
