/*
 * Turns one day's sleep actions from the ring into a row: the history day becomes a date, the
 * action list is stored as JSON, and the id is left null.
 */
package app.workout.sync;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;
import com.dravelio.ring.common.db.entity.SleepActionEntity;

import java.util.Date;

import app.util.CollectionUtils;
import app.util.JsonUtils;

/**
 * Turns the sleep movements the ring recorded for a day into that day's row; none is no row (null).
 */
public abstract class SleepActionMapper {
    public static SleepActionEntity toEntity(CRPActionDetailsInfo info) {
        if (info.getActionList() == null || info.getActionList().isEmpty()) {
            return null;
        }
        // CollectionUtils.toDate gives the date the current time of day; the last argument is now.
        return new SleepActionEntity(null, CollectionUtils.toDate(info.getHistoryDay()),
                JsonUtils.toJson(info.getActionList()), null, new Date());
    }
}
