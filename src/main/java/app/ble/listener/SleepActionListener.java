/*
 * Stores the band's per-day sleep action details and walks through the history days one at a time.
 * Each onActionDetails marks its day, saves the mapped entity, then lets syncSleepHistory either
 * skip the next day by recursing or ask the band for it. The band's reply re-enters
 * onActionDetails. Unlike the other history listeners, no events are posted and no progress or
 * sync time is recorded.
 */
package app.ble.listener;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;
import com.crrepa.ble.conn.listener.CRPActionDetailsListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.common.db.entity.SleepActionEntity;

import java.util.Date;
import java.util.Objects;

import app.ble.command.BandCommandManager;
import app.data.proxy.DeviceDataQueryProxy;
import app.data.proxy.SleepActionRepository;
import app.settings.BandSettings;
import app.temperature.SleepActionDbWriter;
import app.util.CollectionUtils;
import dates.DateUtils;
import logging.Logger;
import app.workout.sync.SleepActionMapper;

public class SleepActionListener implements CRPActionDetailsListener {

    @Override
    public void onActionDetails(CRPActionDetailsInfo info) {
        CRPHistoryDay historyDay = info.getHistoryDay();
        // The day is marked before mapping, so it counts even when no entity results.
        DeviceDataQueryProxy.getInstance().markAction(historyDay);
        Logger.info("onActionDetails: " + info);
        SleepActionEntity entity = SleepActionMapper.toEntity(info);
        if (Objects.nonNull(entity)) {
            SleepActionDbWriter.save(entity);
        }
        // The chain continues whether or not this day produced an entity.
        syncSleepHistory(historyDay);
    }

    // Moves on to the next history day; days already stored completely for the bound band are skipped,
    // otherwise the band is asked for that day's data
    private void syncSleepHistory(CRPHistoryDay historyDay) {
        CRPHistoryDay crpHistoryDay = historyDay.nextDay();
        Date datePointer = CollectionUtils.toDate(crpHistoryDay);
        // When toDate returns null, the chain ends silently.
        if (Objects.isNull(datePointer)) {
            return;
        }

        SleepActionEntity actionEntity = new SleepActionRepository().getByDate(datePointer);

        // With no stored row, a day the proxy reports as recorded is skipped by recursing.
        // Otherwise the band is queried, and its reply continues the chain.
        if (Objects.isNull(actionEntity)) {
            if (DeviceDataQueryProxy.getInstance().isActionRecorded(crpHistoryDay)) {
                syncSleepHistory(crpHistoryDay);
            } else {
                BandCommandManager.getInstance().querySleepAction(crpHistoryDay);
            }
        } else {
            String dbAddress = actionEntity.getAddress();
            String bindAddress = BandSettings.getMacAddress();
            Date update = actionEntity.getUpdateDate();
            Date date = actionEntity.getDate();

            // A stored day is skipped only if it came from the bound band and was updated at least
            // one day after its date. For example, Monday's row updated on Tuesday gives 1 and is
            // skipped.
            if (bindAddress.equals(dbAddress) && DateUtils.daysBetween(date, update) >= 1) {
                syncSleepHistory(crpHistoryDay);
            } else {
                BandCommandManager.getInstance().querySleepAction(crpHistoryDay);
            }
        }
    }
}
