/*
 * Handles the ring's skin temperature in three ways. A positive single reading is saved and
 * posted. The mode the ring reports is kept in preferences and posted. Each day's list is saved
 * through the helper with its average, and then the next day is requested until nextDay returns
 * null.
 */
package app.ble.listener;

import com.crrepa.ble.conn.bean.CRPTimingTemperatureInfo;
import com.crrepa.ble.conn.listener.CRPTemperatureChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import java.util.Date;
import java.util.List;

import app.ble.command.BandCommandManager;
import app.data.proxy.TemperatureRepository;
import app.temperature.TimingTemperatureHelper;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import logging.Logger;
import settings.SkinTempPrefs;

/**
 * Stores the skin temperature the ring measures, what skin temperature it measures, and its timed
 * temperatures by the half hour, walking back through the days it keeps.
 */
public class TemperatureListener implements CRPTemperatureChangeListener {
    @Override
    public void onTemperature(float temperature) {
        Logger.info("onTemperature: " + temperature);
        // A reading of 0 or below is skipped, so it is neither saved nor posted.
        if (temperature <= 0) {
            return;
        }
        TemperatureEntity entity = new TemperatureEntity(null, new Date(), temperature);
        new TemperatureRepository().save(entity);
        RingApplication.events.temperature.postValue(entity);
    }

    @Override
    public void onTemperatureMode(int mode) {
        Logger.info("onTemperatureMode: " + mode);
        // The mode is saved before it is posted, so a reader of the preference already sees the
        // new mode.
        SkinTempPrefs.saveMode(mode);
        RingApplication.events.skinTempMode.postValue(mode);
    }

    @Override
    public void onTimingTemperature(CRPTimingTemperatureInfo info) {
        Logger.info("onTimingTemperature: " + info.getHistoryDay());
        List<Float> values = info.getTemperatureList();
        float sum = 0;
        int count = 0;
        // Only positive values count. Example: 36.5, 0 and 36.7 give a sum of 73.2 over 2 values,
        // an average of 36.6, and the 0 stays in the stored list.
        for (float value : values) {
            if (value > 0) {
                sum += value;
                count++;
            }
        }
        // A day with no positive value stores nothing, but the walk still moves on.
        if (count > 0) {
            // The day's average is that of the half hours with a reading. The helper stamps the
            // bound ring's address and keeps or replaces the day's row.
            TimingTemperatureHelper.saveTemperature(new TimingTemperatureEntity(null,
                    CollectionUtils.toDate(info.getHistoryDay()), JsonUtils.toJson(values), sum / count, null, null,
                    null, new Date()));
        }
        CRPHistoryDay next = info.getHistoryDay().nextDay();
        if (next != null) {
            BandCommandManager.getInstance().queryTimingTemperature(next);
        }
    }
}
