/*
 * Handles heart-rate-variability data from the band: history lists, single readings and per-day
 * timing records. The interval callback is only logged. Timing records drive a day-by-day sync.
 * Each onTimingHrv marks and caches its day, then syncTimingHrv either skips the next day by
 * recursing or asks the band for it, and the band's reply re-enters onTimingHrv. When DAYS_AGO_7
 * is the next day, the sync time is stamped and completion is posted.
 */
package app.ble.listener;

import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.crrepa.ble.conn.listener.CRPHrvChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.user.healthconnect.HealthConnectManager;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.ble.command.BandCommandManager;
import app.data.mapper.HrvMapper;
import app.data.proxy.DeviceDataQueryProxy;
import app.data.proxy.HrvDao;
import app.data.proxy.TimingHrvDao;
import app.settings.BandSettings;
import app.temperature.HrvRecordCache;
import app.temperature.PreferenceStore;
import app.util.CollectionUtils;
import dates.DateUtils;
import app.util.JsonUtils;
import logging.Logger;
import app.workout.sync.HrvDataHelper;

public class HrvListener implements CRPHrvChangeListener {

    /**
     * One cache per listener instance; it receives every mapped timing record.
     */
    private final HrvRecordCache hrvRecordCache = new HrvRecordCache();

    @Override
    public void onHistoryHrv(List list) {
        Logger.info("onHistoryHrv: " + JsonUtils.toJson(list));
        HrvDao hrvDao = new HrvDao();
        hrvDao.saveHistory(list);
    }

    @Override
    public void onHrv(int hrv) {
        Logger.info("BandHrvChangeListener onHrv : " + hrv);
        HrvEntity hrvEntity = HrvMapper.toEntity(hrv);
        if (hrvEntity != null) {
            HrvDao proxy = new HrvDao();
            // Health Connect is updated before the duplicate check, so a repeated reading is still
            // sent there even though it is not saved or posted.
            HealthConnectManager.getInstance().updateHeartRateVariability(hrvEntity);
            boolean isRecorded = proxy.isDuplicateEntity(hrvEntity);
            if (isRecorded) {
                return;
            }

            proxy.saveEntity(hrvEntity);
            RingApplication.events.hrv.postValue(hrvEntity);
        } else {
            // An empty entity dated now tells observers the measurement gave no usable value.
            HrvEntity emptyEntity = new HrvEntity();
            emptyEntity.setDate(new Date());
            RingApplication.events.hrv.postValue(emptyEntity);
        }
    }

    @Override
    public void onTimingHrv(CRPTimingHrvInfo crpTimingHrvInfo) {
        Logger.info("crpTimingHrvInfo " + crpTimingHrvInfo);
        CRPHistoryDay historyDay = crpTimingHrvInfo.getHistoryDay();
        // The day is marked before mapping, so it counts even when no entity results.
        DeviceDataQueryProxy.getInstance().markHrv(historyDay);

        TimingHrvEntity entity = HrvDataHelper.toTimingEntity(crpTimingHrvInfo);
        if (entity != null) {
            hrvRecordCache.save(entity);

            // Only today's and yesterday's records are posted; other days are only cached.
            if (historyDay == CRPHistoryDay.TODAY) {
                RingApplication.events.todayTimingHrv.postValue(entity);
            }

            if (historyDay == CRPHistoryDay.YESTERDAY) {
                RingApplication.events.yesterdayTimingHrv.postValue(entity);
            }
        }

        syncTimingHrv(historyDay);
    }

    // Moves on to the next history day; days already stored completely for the bound band are skipped,
    // otherwise the band is asked for that day's data
    private void syncTimingHrv(CRPHistoryDay historyDay) {
        CRPHistoryDay crpHistoryDay = historyDay.nextDay();
        Date datePointer = CollectionUtils.toDate(crpHistoryDay);
        // When toDate returns null, the chain ends with no further step.
        if (Objects.isNull(datePointer)) {
            return;
        }

        // Completion is recorded when DAYS_AGO_7 becomes the next day, before that day is queried.
        // The same historySyncCompleted event as heart rate is posted.
        if (crpHistoryDay == CRPHistoryDay.DAYS_AGO_7) {
            PreferenceStore.getInstance().putLong("hrv_last_sync_time", System.currentTimeMillis());
            TodayProgressBarHelper.getInstance().completeInfoType(TodayProgressBarHelper.InfoType.HRV);
            RingApplication.events.historySyncCompleted.postValue(true);
        }

        TimingHrvDao timingHrvDao = new TimingHrvDao();
        TimingHrvEntity stored = timingHrvDao.getByDate(datePointer);

        // With no stored row, a day the proxy reports as recorded is skipped by recursing.
        // Otherwise the band is queried, and its reply continues the chain.
        if (Objects.isNull(stored)) {
            if (DeviceDataQueryProxy.getInstance().isHrvRecorded(crpHistoryDay)) {
                syncTimingHrv(crpHistoryDay);
            } else {
                BandCommandManager.getInstance().queryTimingHrv(crpHistoryDay);
            }
        } else {
            String dbAddress = stored.getAddress();
            String bindAddress = BandSettings.getMacAddress();
            Date update = stored.getUpdateDate();
            Date date = stored.getDate();

            // A stored day is skipped only if it came from the bound band and was updated at least
            // one day after its own date. A daysBetween of 0 means the band is queried again.
            if (bindAddress.equals(dbAddress) && DateUtils.daysBetween(date, update) >= 1) {
                syncTimingHrv(crpHistoryDay);
            } else {
                BandCommandManager.getInstance().queryTimingHrv(crpHistoryDay);
            }
        }
    }

    @Override
    public void onTimingInterval(int interval) {
        Logger.info(" hrv interval " + interval);
    }
}
