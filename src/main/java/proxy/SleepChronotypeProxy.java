/*
 * Eagerly created singleton over the sleep chronotype table; getLatest returns the row with the
 * greatest date, or null for an empty table.
 */
package proxy;

import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.gen.SleepChronotypeEntityDao;

import java.util.List;

import db.DbManager;

/**
 * The sleep chronotypes found, one per day.
 */
public class SleepChronotypeProxy {
    /**
     * Built at class load, which also opens the database through DbManager.
     */
    private static final SleepChronotypeProxy instance = new SleepChronotypeProxy();
    private final SleepChronotypeEntityDao dao = DbManager.getInstance().getDaoSession().getSleepChronotypeEntityDao();

    public static SleepChronotypeProxy getInstance() {
        return instance;
    }

    public SleepChronotypeEntity getLatest() {
        // Sorting by date descending with limit 1 loads only the newest row instead of the whole
        // table.
        List<SleepChronotypeEntity> list = dao.queryBuilder()
                .orderDesc(SleepChronotypeEntityDao.Properties.Date)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }
}
