/*
 * Handles blood-oxygen data from the band: single readings, history lists, the supported measuring
 * type, per-day timing records and the timing interval. Timing records drive a day-by-day sync
 * chain. Each onTimingBloodOxygen marks and saves its day, then syncTimingBloodOxygen moves to the
 * next day. It either skips that day by recursing or asks the band for it, and the band's reply
 * comes back into onTimingBloodOxygen. The chain ends when the next day has no date, and only then
 * is the blood-oxygen progress marked complete.
 */
package app.ble.listener;

import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.type.CRPBloodOxygenType;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.user.healthconnect.HealthConnectManager;

import app.ble.command.BandCommandManager;
import app.data.proxy.BloodOxygenProxy;
import app.data.proxy.DeviceDataQueryProxy;
import app.data.proxy.TimingBloodOxygenDao;
import app.settings.BandSettings;
import app.settings.BloodOxygenPrefs;
import app.temperature.BloodOxygenChartHelper;
import app.util.CollectionUtils;
import dates.DateUtils;
import logging.Logger;
import app.workout.sync.BloodOxygenMapper;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class BloodOxygenListener implements CRPBloodOxygenChangeListener {
    /**
     * One DAO per listener instance, used for single readings and history.
     */
    private final BloodOxygenProxy bloodOxygenDao = new BloodOxygenProxy();

    private final TimingBloodOxygenDao timingBloodOxygenDao = new TimingBloodOxygenDao();

    @Override
    public void onBloodOxygen(int oxygen) {
        Logger.info("onBloodOxygenChange: " + oxygen);
        // The mapper may return null. In that case an empty entity dated now is posted, so
        // observers still get a result for the measurement.
        BloodOxygenEntity bloodOxygenEntity = BloodOxygenMapper.toEntity(oxygen);
        if (bloodOxygenEntity != null) {
            // A duplicate returns early, so it is neither stored again nor posted nor sent to
            // Health Connect.
            boolean isRecorded = bloodOxygenDao.isDuplicateEntity(bloodOxygenEntity);
            if (isRecorded) {
                return;
            }
            bloodOxygenDao.saveEntity(bloodOxygenEntity);

            RingApplication.events.bloodOxygen.postValue(bloodOxygenEntity);
            HealthConnectManager.getInstance().updateBloodOxygen(bloodOxygenEntity);
        } else {
            BloodOxygenEntity emptyEntity = new BloodOxygenEntity();
            emptyEntity.setDate(new Date());
            RingApplication.events.bloodOxygen.postValue(emptyEntity);
        }
    }

    @Override
    public void onHistoryBloodOxygen(List list) {
        Logger.info("onHistoryBloodOxygen ");
        // The raw list goes straight to the DAO without being checked or logged item by item.
        bloodOxygenDao.saveHistory(list);
    }

    @Override
    public void onSupportBloodOxygenType(CRPBloodOxygenType oxygenType) {
        Logger.info("onSupportBloodOxygenType: " + oxygenType);

        // A timing type stores 2 and a sleep type stores 1. Both notify the command manager, post
        // the number and add blood oxygen to today's progress. Any other type changes nothing.
        switch (oxygenType) {
            case TIMING_OXYGEN:
                BloodOxygenPrefs.saveType(2);
                BandCommandManager.getInstance().onBloodOxygenTypeSupported();
                RingApplication.events.bloodOxygenType.postValue(2);
                TodayProgressBarHelper.getInstance().addInfoType(TodayProgressBarHelper.InfoType.BLOOD_OXYGEN);
                break;
            case SLEEP_OXYGEN:
                BloodOxygenPrefs.saveType(1);
                BandCommandManager.getInstance().onBloodOxygenTypeSupported();
                RingApplication.events.bloodOxygenType.postValue(1);
                TodayProgressBarHelper.getInstance().addInfoType(TodayProgressBarHelper.InfoType.BLOOD_OXYGEN);
                break;
            default:
        }
    }

    @Override
    public void onTimingBloodOxygen(CRPTimingBloodOxygenInfo timingBloodOxygenInfo) {
        Logger.info("onTimingBloodOxygen: " + timingBloodOxygenInfo);
        CRPHistoryDay historyDay = timingBloodOxygenInfo.getHistoryDay();
        // The day is marked before mapping, so it is marked even when no entity results.
        DeviceDataQueryProxy.getInstance().markBloodOxygen(historyDay);

        TimingBloodOxygenEntity entity = BloodOxygenMapper.toTimingEntity(timingBloodOxygenInfo);
        if (Objects.nonNull(entity)) {
            BloodOxygenChartHelper.save(entity);

            // Only today's record is posted live; records for other days are just saved.
            if (historyDay == CRPHistoryDay.TODAY) {
                RingApplication.events.todayTimingBloodOxygen.postValue(entity);
            }
        }

        // The chain continues whether or not this day produced an entity.
        syncTimingBloodOxygen(historyDay);
    }

    // Moves on to the next history day; days already stored completely for the bound band are skipped,
    // otherwise the band is asked for that day's data
    private void syncTimingBloodOxygen(CRPHistoryDay historyDay) {
        // When toDate returns null, there is no further day to sync, so the progress type is
        // completed and the recursion stops.
        CRPHistoryDay crpHistoryDay = historyDay.nextDay();
        Date datePointer = CollectionUtils.toDate(crpHistoryDay);
        if (Objects.isNull(datePointer)) {
            TodayProgressBarHelper.getInstance().completeInfoType(TodayProgressBarHelper.InfoType.BLOOD_OXYGEN);
            return;
        }

        TimingBloodOxygenEntity stored = timingBloodOxygenDao.getByDate(datePointer);

        // With no stored row, a day the proxy already reports as recorded is skipped by recursing.
        // Otherwise the band is queried, and its reply continues the chain.
        if (Objects.isNull(stored)) {
            if (DeviceDataQueryProxy.getInstance().isBloodOxygenRecorded(crpHistoryDay)) {
                syncTimingBloodOxygen(crpHistoryDay);
            } else {
                BandCommandManager.getInstance().queryTimingBloodOxygen(crpHistoryDay);
            }
        } else {
            String dbAddress = stored.getAddress();
            String bindAddress = BandSettings.getMacAddress();
            Date update = stored.getUpdateDate();
            Date date = stored.getDate();

            // A stored day is skipped only if it came from the bound band's address and was
            // updated at least one day after its own date. For example, a record for Monday
            // updated on Tuesday gives daysBetween 1 and is skipped. One updated on Monday gives 0
            // and is queried again.
            if (bindAddress.equals(dbAddress) && DateUtils.daysBetween(date, update) >= 1) {
                syncTimingBloodOxygen(crpHistoryDay);
            } else {
                BandCommandManager.getInstance().queryTimingBloodOxygen(crpHistoryDay);
            }
        }
    }

    @Override
    public void onTimingInterval(int interval) {
        Logger.info("BloodOxygen onTimingMeasure: " + interval);
        BloodOxygenPrefs.saveTimingInterval(interval);

        BandCommandManager.getInstance().onBloodOxygenIntervalChanged();

        // Any positive interval counts as timing enabled, while 0 or a negative value counts as
        // disabled. The heart-rate listener reads the sign the other way round.
        boolean continuous = interval > 0;
        RingApplication.events.bloodOxygenTimingEnabled.postValue(continuous);
    }

}
