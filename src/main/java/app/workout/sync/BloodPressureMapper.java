/*
 * Rejects a pressure pair unless both values are positive, and builds a row stamped now.
 */
package app.workout.sync;

import com.dravelio.ring.common.db.entity.BloodPressureEntity;

import java.util.Date;

/**
 * Turns a blood pressure the ring measured into a reading dated now; a value of 0 or less in
 * either is no reading (null). Diastolic comes first.
 */
public abstract class BloodPressureMapper {
    public static BloodPressureEntity toEntity(int dbp, int sbp) {
        if (dbp <= 0 || sbp <= 0) {
            return null;
        }
        // The entity takes systolic before diastolic, the reverse of this method's parameters.
        return new BloodPressureEntity(null, sbp, dbp, new Date());
    }
}
