/*
 * Stores stress from the ring in two forms. onStress saves a single positive reading stamped now
 * and posts it. onTimingStress saves one day's list with its summary in place of that day's row.
 * When that day is today, it also posts the row with the latest single reading. It then asks for
 * the next day until nextDay returns null.
 */
package app.ble.listener;

import com.crrepa.ble.conn.bean.CRPTimingStressInfo;
import com.crrepa.ble.conn.listener.CRPStressChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;

import java.util.Date;
import java.util.List;

import app.ble.command.BandCommandManager;
import app.data.proxy.StressDao;
import app.data.proxy.TimingStressDao;
import app.settings.BandSettings;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import app.workout.sync.HeartRateDataHelper;
import logging.Logger;

/**
 * Stores the stress the ring measures and its timed stress by the half hour, walking back through
 * the days it keeps, and publishes them.
 */
public class StressListener implements CRPStressChangeListener {
    @Override
    public void onStress(int stress) {
        Logger.info("onStress: " + stress);
        // A value of zero or below is no reading and is neither stored nor posted.
        if (stress <= 0) {
            return;
        }
        Date now = new Date();
        // The date and the raw time come from one Date, so both name the same instant.
        StressEntity entity = new StressEntity(null, now, stress, now.getTime());
        new StressDao().save(entity);
        RingApplication.events.stressLiveData.postValue(entity);
    }

    @Override
    public void onTimingStress(CRPTimingStressInfo info) {
        Logger.info("onTimingStress: " + info.getHistoryDay());
        List<Integer> values = info.getStressList();
        // An empty list stores and posts nothing, yet the walk still moves on to the next day.
        if (!values.isEmpty()) {
            // {min, max, average} of the half hours with a reading.
            int[] summary = HeartRateDataHelper.getSummary(values);
            TimingStressEntity entity = new TimingStressEntity(null, CollectionUtils.toDate(info.getHistoryDay()),
                    JsonUtils.toJson(values), summary[2], summary[0], summary[1], BandSettings.getMacAddress(),
                    new Date(), 0, 0, 0, 0);
            TimingStressDao.getInstance().save(entity);
            // Only today's list feeds the live events, and older days are stored without posting.
            if (info.getHistoryDay() == CRPHistoryDay.TODAY) {
                RingApplication.events.timingStressLiveData.postValue(entity);
                RingApplication.events.stressSyncLiveData.postValue(new StressDao().getLatest());
            }
        }
        CRPHistoryDay next = info.getHistoryDay().nextDay();
        if (next != null) {
            BandCommandManager.getInstance().queryTimingStress(next);
        }
    }
}
