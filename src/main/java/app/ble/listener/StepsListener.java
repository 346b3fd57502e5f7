package app.ble.listener;

import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;

import java.util.Date;

import app.data.proxy.ActivityRepository;
import app.temperature.PreferenceStore;
import logging.Logger;

/**
 * Stores today's step totals from the band as today's activity row and publishes it.
 */
public class StepsListener implements CRPStepsChangeListener {
    @Override
    public void onStepsChange(CRPStepsInfo info) {
        Logger.info("onStepsChange: " + info.getSteps());
        ActivityEntity entity = ActivityRepository.getInstance().getByDate(new Date());
        if (entity == null) {
            entity = new ActivityEntity();
        }
        entity.setDate(new Date());
        entity.setSteps(info.getSteps());
        entity.setDistance((float) info.getDistance());
        entity.setCalories((float) info.getCalories());
        entity.setTime(info.getTime());
        ActivityRepository.getInstance().save(entity);
        PreferenceStore.getInstance().putLong("step_last_sync_time", System.currentTimeMillis());
        RingApplication.sharedData.activityLive.postValue(entity);
    }
}
