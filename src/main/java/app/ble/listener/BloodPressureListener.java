/*
 * Maps each band blood-pressure reading to an entity, posts it, and stores it when mapping
 * succeeds.
 */
package app.ble.listener;

import com.crrepa.ble.conn.listener.CRPBloodPressureChangeListener;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;

import java.util.Objects;

import app.data.proxy.BloodPressureProxy;
import app.workout.sync.BloodPressureMapper;
import logging.Logger;

public class BloodPressureListener implements CRPBloodPressureChangeListener {

    @Override
    public void onBloodPressureChange(int sbp, int dbp) {
        Logger.debug("onBloodPressureChange i(sbp)： " + sbp + " i1(dbp): " + dbp);

        // The mapper takes the diastolic value first, the reverse of the callback's order.
        BloodPressureEntity bloodPressureEntity = BloodPressureMapper.toEntity(dbp, sbp);
        // The entity is posted before the null check, so observers can receive null. Unlike the
        // other readings, there is no duplicate check before saving.
        RingApplication.events.bloodPressure.postValue(bloodPressureEntity);
        if (Objects.nonNull(bloodPressureEntity)) {
            new BloodPressureProxy().saveEntity(bloodPressureEntity);
        }
    }
}
