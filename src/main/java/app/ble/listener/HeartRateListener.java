/*
 * Handles heart-rate data from the band: live values, single measurements, history lists, per-day
 * timing records and the timing interval. Timing records drive a day-by-day sync. Each
 * onTimingHeartRate marks, saves, posts and forwards its day to Health Connect, then
 * syncTimingHeartRate either skips the next day by recursing or asks the band for it. The band's
 * reply re-enters onTimingHeartRate. When DAYS_AGO_7 is the next day, the sync time is stamped and
 * completion is posted.
 */
package app.ble.listener;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.user.healthconnect.HealthConnectManager;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.ble.command.BandCommandManager;
import app.data.mapper.HeartRateMapper;
import app.data.proxy.DeviceDataQueryProxy;
import app.data.proxy.HeartRateDao;
import app.data.proxy.TimingHeartRateDao;
import app.settings.HeartRateSettings;
import app.temperature.HeartRateArrayUtils;
import app.temperature.PreferenceStore;
import app.util.CollectionUtils;
import dates.DateUtils;
import app.util.JsonUtils;
import logging.Logger;
import app.workout.sync.HeartRateDataHelper;
import app.settings.BandSettings;

public class HeartRateListener implements CRPHeartRateChangeListener {
    @Override
    public void onRealtimeHeartRate(int rate) {
        Logger.info("heartRate: " + rate);
        HeartRateEntity entity = HeartRateMapper.toEntity(rate);
        // Live values are posted without being saved, and the mapper's result may be null.
        RingApplication.events.realtimeHeartRate.postValue(entity);
    }

    @Override
    public void onHeartRate(int heartRate) {
        Logger.info("onOnceMeasureComplete: " + heartRate);
        HeartRateEntity entity = HeartRateMapper.toEntity(heartRate);
        if (entity != null) {
            HeartRateDao heartRateDao = new HeartRateDao();
            // A duplicate returns before saving or posting.
            boolean heartRateExist = heartRateDao.isDuplicateEntity(entity);
            if (heartRateExist) {
                return;
            }

            heartRateDao.saveEntity(entity);

            Logger.debug("onHeartRate proxy.insert: " + JsonUtils.toJson(entity));
            RingApplication.events.heartRate.postValue(entity);
        } else {
            // An empty entity dated now tells observers the measurement gave no usable value.
            HeartRateEntity emptyEntity = new HeartRateEntity();
            emptyEntity.setDate(new Date());
            RingApplication.events.heartRate.postValue(emptyEntity);
        }
    }

    @Override
    public void onHistoryHeartRate(List list) {
        Logger.info("onHistoryHeartRate: " + JsonUtils.toJson(list));
        new HeartRateDao().saveHistory(list);
    }

    @Override
    public void onTimingHeartRate(CRPHeartRateInfo crpHeartRateInfo) {
        Logger.info("on24HourMeasureResult: " + crpHeartRateInfo.toString());
        CRPHistoryDay historyDay = crpHeartRateInfo.getHistoryDay();
        // The day is marked before mapping, so it counts even when no entity results.
        DeviceDataQueryProxy.getInstance().markHeartRate(historyDay);

        TimingHeartRateEntity entity = HeartRateDataHelper.toTimingEntity(crpHeartRateInfo);
        if (Objects.nonNull(entity)) {
            HeartRateArrayUtils.save(entity);

            if (historyDay == CRPHistoryDay.TODAY) {
                // Today's date is overwritten with now after the entity has been saved. Observers
                // and Health Connect then see the new date.
                entity.setDate(new Date());
                RingApplication.events.todayTimingHeartRate.postValue(entity);
            }

            if (historyDay == CRPHistoryDay.YESTERDAY) {
                RingApplication.events.yesterdayTimingHeartRate.postValue(entity);
            }

            // Every day's entity is sent to Health Connect, not only today's.
            HealthConnectManager.getInstance().updateHeartRate(entity);
        }

        // The chain continues whether or not this day produced an entity.
        syncTimingHeartRate(historyDay);
    }

    // Moves on to the next history day; days already stored completely for the bound band are skipped,
    // otherwise the band is asked for that day's data
    private void syncTimingHeartRate(CRPHistoryDay historyDay) {
        CRPHistoryDay crpHistoryDay = historyDay.nextDay();
        Date datePointer = CollectionUtils.toDate(crpHistoryDay);
        // When toDate returns null, the chain ends here with no further step.
        if (Objects.isNull(datePointer)) {
            return;
        }

        // Completion is recorded when DAYS_AGO_7 becomes the next day, before that day itself has
        // been queried.
        if (crpHistoryDay == CRPHistoryDay.DAYS_AGO_7) {
            PreferenceStore.getInstance().putLong("hr_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().completeInfoType(TodayProgressBarHelper.InfoType.HEART_RATE);

            RingApplication.events.historySyncCompleted.postValue(true);
        }

        TimingHeartRateDao timingHeartRateDao = new TimingHeartRateDao();
        TimingHeartRateEntity stored = timingHeartRateDao.getByDate(datePointer);

        // With no stored row, a day the proxy reports as recorded is skipped by recursing.
        // Otherwise the band is queried, and its reply continues the chain.
        if (Objects.isNull(stored)) {
            if (DeviceDataQueryProxy.getInstance().isHeartRateRecorded(crpHistoryDay)) {
                syncTimingHeartRate(crpHistoryDay);
            } else {
                BandCommandManager.getInstance().queryTimingHeartRate(crpHistoryDay);
            }
        } else {
            String dbAddress = stored.getAddress();
            String bindAddress = BandSettings.getMacAddress();
            Date update = stored.getUpdateDate();
            Date date = stored.getDate();

            // A stored day is skipped only if it came from the bound band and was updated at least
            // one day after its date. For example, Monday's row updated on Tuesday is skipped,
            // while one updated on Monday is queried again.
            if (bindAddress.equals(dbAddress) && DateUtils.daysBetween(date, update) >= 1) {
                syncTimingHeartRate(crpHistoryDay);
            } else {
                BandCommandManager.getInstance().queryTimingHeartRate(crpHistoryDay);
            }
        }
    }

    @Override
    public void onTimingInterval(int interval) {
        Logger.info("HeartRate onTimingInterval: " + interval);
        // Only a negative interval means continuous heart rate. 0 and positive values turn it off.
        if (interval < 0) {
            HeartRateSettings.setContinuousHeartRate(true);
            RingApplication.events.continuousHeartRate.postValue(true);
        } else {
            HeartRateSettings.setContinuousHeartRate(false);
            RingApplication.events.continuousHeartRate.postValue(false);
        }
    }

}
