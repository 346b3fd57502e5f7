/*
 * Records, for each calendar day, which kinds of history have already been fetched from the
 * device, so a sync can skip them. Each day maps to one row keyed by toDayKey, with a nullable
 * flag for each data kind. The is-methods only read a flag, and the mark-methods set one flag to
 * true and write the row back. clear removes every row, so every day reads as not fetched again.
 */
package app.data.proxy;

import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.common.db.entity.DeviceDataQueryEntity;
import com.dravelio.ring.common.db.gen.DeviceDataQueryEntityDao;

import java.util.Calendar;
import java.util.Date;

import db.DbManager;
import app.util.CollectionUtils;

public class DeviceDataQueryProxy {
    private final DeviceDataQueryEntityDao dao = DbManager.getInstance().getDaoSession().getDeviceDataQueryEntityDao();

    private DeviceDataQueryProxy() {

    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance and
     * its DAO are created at that point and only once.
     */
    private static abstract class InstanceHolder {
        static final DeviceDataQueryProxy instance = new DeviceDataQueryProxy();
    }

    public static DeviceDataQueryProxy getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * After this, every is-method returns false until the matching mark-method runs again.
     */
    public void clear() {
        dao.deleteAll();
    }

    /**
     * Looks up the row for one day key. When there is none, it returns a new, unsaved entity that
     * holds only the key and has every flag null. Nothing is written here, so calling an is-method
     * for an unseen day leaves the table unchanged.
     */
    private DeviceDataQueryEntity getOrCreate(int days) {
        DeviceDataQueryEntity entity = dao.queryBuilder()
                .where(DeviceDataQueryEntityDao.Properties.Days.eq(days))
                .build()
                .unique();
        if (entity == null) {
            entity = new DeviceDataQueryEntity();
            entity.setDays((long) days);
        }
        return entity;
    }


    public boolean isActionRecorded(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        // A null flag, as on a new entity, counts as not recorded.
        return entity.getAction() != null && entity.getAction();
    }

    public boolean isBloodOxygenRecorded(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        return entity.getBloodOxygen() != null && entity.getBloodOxygen();
    }

    public boolean isHeartRateRecorded(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        return entity.getHeartRate() != null && entity.getHeartRate();
    }

    public boolean isHrvRecorded(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        return entity.getHrv() != null && entity.getHrv();
    }

    public boolean isStepsRecorded(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        return entity.getSteps() != null && entity.getSteps();
    }

    public boolean isStepsDetailsRecorded(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        return entity.getStepsDetails() != null && entity.getStepsDetails();
    }

    public boolean isStressRecorded(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        return entity.getStress() != null && entity.getStress();
    }

    public boolean isBodyTemperatureRecorded(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        return entity.getBodyTemperature() != null && entity.getBodyTemperature();
    }

    public void markAction(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        // The other flags of the same day stay as they were loaded, so marks for different data
        // kinds build up on one row.
        entity.setAction(true);
        // insertOrReplace inserts the new entity on the first mark for a day and overwrites the
        // stored row on later marks.
        dao.insertOrReplace(entity);
    }

    public void markBloodOxygen(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        entity.setBloodOxygen(true);
        dao.insertOrReplace(entity);
    }

    public void markHeartRate(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        entity.setHeartRate(true);
        dao.insertOrReplace(entity);
    }

    public void markHrv(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        entity.setHrv(true);
        dao.insertOrReplace(entity);
    }

    public void markStepsDetails(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        entity.setStepsDetails(true);
        dao.insertOrReplace(entity);
    }

    public void markSteps(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        entity.setSteps(true);
        dao.insertOrReplace(entity);
    }

    public void markStress(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        entity.setStress(true);
        dao.insertOrReplace(entity);
    }

    public void markBodyTemperature(CRPHistoryDay crpHistoryDay) {
        DeviceDataQueryEntity entity = getOrCreate(toDayKey(crpHistoryDay));
        entity.setBodyTemperature(true);
        dao.insertOrReplace(entity);
    }

    /**
     * The key is built from the local calendar. For example, 1 February 2024 is day 32, giving
     * 2024 * 1000 + 32 = 2024032, so each day of each year has its own key. The result depends on
     * the default time zone.
     */
    private int toDayKey(CRPHistoryDay crpHistoryDay) {
        Date date = CollectionUtils.toDate(crpHistoryDay);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        return year * 1000 + dayOfYear;
    }
}
