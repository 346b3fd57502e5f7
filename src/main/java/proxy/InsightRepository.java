/*
 * Reads and writes daily InsightEntity rows through the shared greenDAO session. getByDate finds
 * the day's row via DayQuery.first, updateState changes the state of that row, and save inserts a
 * row or overwrites it by key.
 */
package proxy;

import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.gen.InsightEntityDao;

import java.util.Date;

import app.data.proxy.DayQuery;
import db.DbManager;

/**
 * The daily insights, one row per day.
 */
public class InsightRepository {
    /**
     * The DAO is fetched when the repository is built, so DbManager opens the database at that
     * moment.
     */
    private final InsightEntityDao dao = DbManager.getInstance().getDaoSession().getInsightEntityDao();

    public InsightEntity getByDate(Date date) {
        return DayQuery.first(dao, InsightEntityDao.Properties.Date, date);
    }

    /**
     * Sets the state of the day's insight card; a day without an insight is left as it is.
     */
    public void updateState(Date date, int state) {
        InsightEntity entity = getByDate(date);
        if (entity != null) {
            entity.setState(state);
            dao.update(entity);
        }
    }

    public void save(InsightEntity entity) {
        // insertOrReplace overwrites a row with the same key instead of failing.
        dao.insertOrReplace(entity);
    }
}
