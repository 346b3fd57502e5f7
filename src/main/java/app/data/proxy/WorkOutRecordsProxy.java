/*
 * Stores workout records and finds them by raw time, the TimeStamp column, start date or id. Some
 * lookups are exact, and others use a window around a time. updateTypeByTimestamp falls back to
 * plus or minus 1000 around RawTime, while getNearRawTime and getNearTime search plus or minus
 * 60000 around RawTime and StartDate. Of all the methods here, only updateTypeByTimestamp
 * publishes workOutRecordsUpdated after changing rows.
 */
package app.data.proxy;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.db.gen.WorkOutRecordsEntityDao;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import db.DbManager;
import logging.Logger;
import dates.DateUtils;

public class WorkOutRecordsProxy {
    private final WorkOutRecordsEntityDao dao = DbManager.getInstance().getDaoSession().getWorkOutRecordsEntityDao();

    public WorkOutRecordsProxy() {

    }

    /**
     * Returns the first row whose RawTime equals the argument exactly, or null.
     */
    public WorkOutRecordsEntity findByRawTime(long rawTime) {
        Logger.info("query:" + rawTime);
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.RawTime.eq(rawTime))
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    public List listAll() {
        // Has no date bound, so records dated in the future are included, newest start first.
        return dao.queryBuilder()
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .build()
                .list();
    }

    public WorkOutRecordsEntity getById(long id) {
        Logger.info("query:" + id);
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.Id.eq(id))
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    /**
     * A null entity is ignored, and insert does not replace an existing row with the same key.
     */
    public void saveRecordIfNotNull(WorkOutRecordsEntity entity) {
        if (entity != null) {
            dao.insert(entity);
        }
    }

    /**
     * 判断该条数据是否已经记录
     */
    public boolean hasRecord(long rawTime) {
        // The argument is compared with the TimeStamp column, not RawTime, so the caller must pass
        // a value from that column.
        List<WorkOutRecordsEntity> entities = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.TimeStamp.eq(rawTime))
                .build()
                .list();
        return entities.size() != 0;
    }

    /**
     * 修改数据库的运动记录
     */
    public void updateRecord(WorkOutRecordsEntity records) {
        if (records != null) {
            // update writes over the stored row that has the entity's key.
            dao.update(records);
        }
    }

    /**
     * 更新数据是否展示
     */
    public void updateShow(long rawTime, boolean isShow) {
        List<WorkOutRecordsEntity> entities = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.RawTime.eq(rawTime))
                .list();
        // An empty list passes this check, and the loop below then does nothing.
        if (null == entities) {
            return;
        }

        Logger.info("updateIsShow: " + entities.toString());
        // Every row sharing that RawTime gets the same show flag.
        for (WorkOutRecordsEntity entity : entities) {
            entity.setShow(isShow);
            dao.update(entity);
        }
    }


    public void updateTypeByTimestamp(long timeStamp, int saveType, String intensity) {
        // 首先尝试精确匹配
        List<WorkOutRecordsEntity> entities = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.RawTime.eq(timeStamp))
                .list();

        // 如果精确匹配不到，则进行模糊搜索 (+/- 1000ms)
        if (entities == null || entities.isEmpty()) {
            // Both window ends are included. For a timeStamp of 100000 the search covers RawTime
            // 99000 to 101000, and every row in that range is updated, not only the closest one.
            long start = timeStamp - 1000;
            long end = timeStamp + 1000;
            entities = dao.queryBuilder()
                    .where(WorkOutRecordsEntityDao.Properties.RawTime.ge(start),
                            WorkOutRecordsEntityDao.Properties.RawTime.le(end))
                    .list();
            Logger.info("updateOnlySaveType: Exact match failed for " + timeStamp + ". Fuzzy search found " + (entities != null ? entities.size() : 0));
        }

        if (entities != null && !entities.isEmpty()) {
            Logger.info("updateOnlySaveType: " + entities.toString());
            for (WorkOutRecordsEntity entity : entities) {

                // 如果当前数据库里的类型是 3，改为 17
                if (entity.getTrainingType() == 3) {
                    entity.setTrainingType(17);
                }

                entity.setSaveType(saveType);
                entity.setIntensity(intensity);
                Logger.info("updateOnlySaveType: " + entity.toString());
                dao.update(entity);
            }
            // Posted once per call, after all matching rows are written, and only when at least
            // one row was found.
            RingApplication.events.workOutRecordsUpdated.postValue(true);
        } else {
            Logger.warn("updateOnlySaveType: Failed to find record for timeStamp " + timeStamp);
        }
    }

    public void updateRecordDetails(long timeStamp, Date startDate, Date endDate, Integer type, int saveType, String intensity) {
        // Unlike updateTypeByTimestamp, this matches the TimeStamp column exactly, has no fallback
        // window and posts no event.
        List<WorkOutRecordsEntity> entities = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.TimeStamp.eq(timeStamp))
                .list();
        if (null == entities) {
            return;
        }

        Logger.info("updateSaveType: " + entities.toString());
        for (WorkOutRecordsEntity entity : entities) {
            // All five fields of each matching row are overwritten, including both dates and the
            // training type.
            entity.setStartDate(startDate);
            entity.setEndDate(endDate);
            entity.setTrainingType(type);
            entity.setSaveType(saveType);
            entity.setIntensity(intensity);
            Logger.info("updateSaveType update: " + entity.toString());
            dao.update(entity);
        }
    }

    public void deleteRecord(WorkOutRecordsEntity entity) {
        Logger.info("WorkOutRecordsDapProxy delete:" + entity);
        dao.delete(entity);
    }

    /**
     * 获取最新添加的数据
     */
    public WorkOutRecordsEntity getLatestRecord() {
        // Only records with an end date count, so a workout still in progress is never returned.
        // Among the rest, the one with the latest start wins.
        List<WorkOutRecordsEntity> entities = dao.queryBuilder()
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .where(WorkOutRecordsEntityDao.Properties.EndDate.isNotNull())
                .limit(1)
                .build()
                .list();
        return entities == null || entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * 获取 RawTime 附近的数据
     */
    public WorkOutRecordsEntity getNearRawTime(long rawTime) {
        // 向前向后各推 +/- 1 分钟
        long leftDate = rawTime - (60 * 1000);
        // For a rawTime of 600000 the window runs from 540000 to 660000, both ends included. Of
        // the matches, the one with the latest start date is returned, which need not be the
        // closest in raw time.
        long rightDate = rawTime + (60 * 1000);
        Logger.info("getWorkOutForRawTime leftDate: " + leftDate);
        Logger.info("getWorkOutForRawTime rightDate: " + rightDate);

        List<WorkOutRecordsEntity> entities = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.RawTime.ge(leftDate),
                        WorkOutRecordsEntityDao.Properties.RawTime.le(rightDate))
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .build()
                .list();
        return entities == null || entities.isEmpty() ? null : entities.get(0);
    }

    /**
     * 根据 Time 获取附近最新的数据
     */
    public WorkOutRecordsEntity getNearTime(long time) {
        // The two Calendar instances only supply fresh Date objects, whose times are then replaced
        // by the window ends.
        Calendar calendar1 = Calendar.getInstance();
        Date dateLeft = calendar1.getTime();
        Calendar calendar2 = Calendar.getInstance();
        Date endDate = calendar2.getTime();
        // 向前向后各推 +/- 1 分钟
        dateLeft.setTime(time - 60 * 1000);
        endDate.setTime(time + 60 * 1000);

        // Uses the same 60000-wide margin on each side as getNearRawTime, but on StartDate rather
        // than RawTime.
        List<WorkOutRecordsEntity> entities = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.StartDate.ge(dateLeft), WorkOutRecordsEntityDao.Properties.StartDate.le(endDate))
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .build()
                .list();
        return entities == null || entities.isEmpty() ? null : entities.get(0);
    }

    public List listByDate(Date date) {
        // 取出当天的运动数据
        Date dateLeft = DateUtils.getDayStart(date);
        Date endDate = DateUtils.getDayEnd(date);
        // Both day bounds are included, and records are matched by when they started, so a workout
        // that began the previous evening is not listed.
        return dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.StartDate.ge(dateLeft),
                        WorkOutRecordsEntityDao.Properties.StartDate.le(endDate))
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .build()
                .list();
    }

    public List<WorkOutRecordsEntity> listYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);
        // The bound is the start of yesterday as a millisecond value, and there is no upper bound,
        // so today's records are returned as well.
        long oneDayAgo = DateUtils.getDayStart(calendar.getTime()).getTime();
        // gt is strict, so a record that starts exactly at yesterday's start is left out. Results
        // come newest first.
        return dao.queryBuilder()
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .where(WorkOutRecordsEntityDao.Properties.StartDate.gt(oneDayAgo))
                .build()
                .list();
    }

    /**
     * This uses the same day bound as listYesterday, and also matches the save type to workOutType.
     */
    public List<WorkOutRecordsEntity> listYesterdayByType(int workOutType) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);
        long oneDayAgo = DateUtils.getDayStart(calendar.getTime()).getTime();
        // Unlike listYesterday, the results here come oldest first.
        return dao.queryBuilder()
                .orderAsc(WorkOutRecordsEntityDao.Properties.StartDate)
                .where(WorkOutRecordsEntityDao.Properties.StartDate.gt(oneDayAgo),
                        WorkOutRecordsEntityDao.Properties.SaveType.eq(workOutType))
                .build()
                .list();
    }
}
