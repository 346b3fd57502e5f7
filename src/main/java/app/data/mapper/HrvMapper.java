/*
 * Date and raw time come from one Date, so they match, and callers must check for the null result.
 */
package app.data.mapper;

import com.dravelio.ring.common.db.entity.HrvEntity;

import java.util.Date;

/**
 * Turns an HRV the ring measured into a reading dated now; 0 or less is no reading (null).
 */
public abstract class HrvMapper {
    public static HrvEntity toEntity(int hrv) {
        if (hrv <= 0) {
            return null;
        }
        Date now = new Date();
        return new HrvEntity(null, hrv, now, now.getTime());
    }
}
