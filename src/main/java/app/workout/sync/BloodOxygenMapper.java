/*
 * Builds blood oxygen rows from ring readings. A single measurement becomes a row stamped with the
 * current time. A day's timed series is stored as JSON, with its summary from
 * HeartRateDataHelper.getSummary and the day taken from the ring's history day.
 */
package app.workout.sync;

import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import java.util.Date;
import java.util.List;

import app.util.CollectionUtils;
import app.util.JsonUtils;

/**
 * Turns a blood oxygen the ring measured into a reading dated now; 0 or less is no reading (null).
 */
public abstract class BloodOxygenMapper {
    public static BloodOxygenEntity toEntity(int bloodOxygen) {
        if (bloodOxygen <= 0) {
            return null;
        }
        Date now = new Date();
        // The date and its millisecond value come from one Date object, so the two always agree.
        return new BloodOxygenEntity(null, bloodOxygen, now, now.getTime());
    }

    /**
     * The day of timed blood oxygen the ring recorded, with its summary; none is no row (null).
     */
    public static TimingBloodOxygenEntity toTimingEntity(CRPTimingBloodOxygenInfo info) {
        List<Integer> values = info.getBloodOxygenList();
        if (values == null || values.isEmpty()) {
            return null;
        }
        // getSummary returns {min, max, average} and skips zeros, but the JSON below keeps them.
        // For example, [97, 0, 95] stores all three values and summarises them as min 95, max 97,
        // average 96.
        int[] summary = HeartRateDataHelper.getSummary(values);
        // Arguments go in as average, min, max; the last argument is the current time.
        return new TimingBloodOxygenEntity(null, CollectionUtils.toDate(info.getHistoryDay()), JsonUtils.toJson(values),
                summary[2], summary[0], summary[1], null, new Date());
    }
}
