/*
 * Keeps one tag record per day, keyed by the start of that day. saveEntity normalizes the date
 * before writing, and getByDate normalizes its argument the same way so the two match. Saving a
 * tag dated today also publishes it on the dailyTagData event.
 */
package app.data.proxy;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.DailyTagEntity;
import com.dravelio.ring.common.db.gen.DailyTagEntityDao;

import java.util.Date;
import java.util.List;

import db.DbManager;
import logging.Logger;
import dates.DateUtils;

public class DailyTagProxy {
    private static final DailyTagProxy instance = new DailyTagProxy();
    private final DailyTagEntityDao dao = DbManager.getInstance().getDaoSession().getDailyTagEntityDao();

    private DailyTagProxy() {

    }

    public static DailyTagProxy getInstance() {
        return instance;
    }

    public List listAll() {
        return dao.queryBuilder()
                .where(DailyTagEntityDao.Properties.Date.le(new Date()))
                .orderAsc(DailyTagEntityDao.Properties.Date)
                .build()
                .list();
    }

    public DailyTagEntity getByDate(Date date) {
        // Rows are stored at day start, so an exact match on the normalized date finds the tag for
        // any time within that day.
        Date dateStart = DateUtils.getDayStart(date);
        List<DailyTagEntity> list = dao.queryBuilder()
                .where(DailyTagEntityDao.Properties.Date.eq(dateStart))
                .build()
                .list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public DailyTagEntity getLatest() {
        // Unlike listAll, this has no upper bound on the date, so a row dated in the future would
        // be returned.
        List<DailyTagEntity> list = dao.queryBuilder()
                .orderDesc(DailyTagEntityDao.Properties.Date)
                .limit(1)
                .build()
                .list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public void saveEntity(DailyTagEntity entity) {
        // The same-day check uses the caller's original date, before the line below replaces it
        // with the day start.
        if (DateUtils.isSameDay(entity.getDate(), new Date())) {
            RingApplication.events.dailyTagData.postValue(entity);
        }
        Logger.info("DailyTagLog:::insert:::entity" + entity);
        // Changes the date on the caller's own entity object, not on a copy.
        entity.setDate(DateUtils.getDayStart(entity.getDate()));
        dao.insertOrReplace(entity);
    }
}
