package app.workout.sync;

import com.dravelio.ring.common.db.entity.BloodOxygenEntity;

import java.util.Date;

/**
 * Turns a blood oxygen the ring measured into a reading dated now; 0 or less is no reading (null).
 */
public abstract class BloodOxygenMapper {
    public static BloodOxygenEntity toEntity(int bloodOxygen) {
        if (bloodOxygen <= 0) {
            return null;
        }
        Date now = new Date();
        return new BloodOxygenEntity(null, bloodOxygen, now, now.getTime());
    }
}
