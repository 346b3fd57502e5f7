/*
 * Looks up the sleep-action row of a day: the first one dated on it, or null.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.gen.SleepActionEntityDao;

import java.util.Date;

import db.DbManager;

/**
 * The ring's sleep actions, one row per day.
 */
public class SleepActionRepository {
    /**
     * Read from DbManager's session once per repository object.
     */
    private final SleepActionEntityDao dao = DbManager.getInstance().getDaoSession().getSleepActionEntityDao();

    public SleepActionEntity getByDate(Date date) {
        return DayQuery.first(dao, SleepActionEntityDao.Properties.Date, date);
    }
}
