/*
 * Date and raw time come from one Date object, so both record the same instant, and callers must
 * handle a null result.
 */
package app.data.mapper;

import com.dravelio.ring.common.db.entity.HeartRateEntity;

import java.util.Date;

/**
 * Turns a heart rate the ring measured into a reading dated now; 0 or less is no reading (null).
 */
public abstract class HeartRateMapper {
    public static HeartRateEntity toEntity(int heartRate) {
        if (heartRate <= 0) {
            return null;
        }
        Date now = new Date();
        return new HeartRateEntity(null, heartRate, now, now.getTime());
    }
}
