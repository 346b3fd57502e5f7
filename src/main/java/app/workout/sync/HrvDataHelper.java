/*
 * Reads HRV series the same way heart rates are read. Today's and yesterday's stored JSON go
 * through HeartRateDataHelper.slice, so a window may cross midnight. A ring reading becomes a
 * day's row, with its summary from HeartRateDataHelper.getSummary.
 */
package app.workout.sync;

import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import java.util.Date;
import java.util.List;

import app.data.proxy.TimingHrvDao;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import dates.DateUtils;

/**
 * The ring's half-hourly HRV values of a day within a time window.
 */
public abstract class HrvDataHelper {
    /**
     * The same window as HeartRateDataHelper.getHeartRates.
     */
    public static List<Float> getHrvList(Date date, int startMinutes, int endMinutes) {
        TimingHrvDao dao = new TimingHrvDao();
        TimingHrvEntity today = dao.getByDate(date);
        // Yesterday's row is always loaded, but slice parses it only when the window crosses
        // midnight.
        TimingHrvEntity yesterday = dao.getByDate(DateUtils.addDays(date, -1));
        return HeartRateDataHelper.slice(today == null ? null : today.getHrvStr(),
                yesterday == null ? null : yesterday.getHrvStr(), startMinutes, endMinutes);
    }

    /**
     * The day of half-hourly HRV values the ring recorded, with its summary; none is no row (null).
     */
    public static TimingHrvEntity toTimingEntity(CRPTimingHrvInfo info) {
        List<Integer> values = info.getHrvList();
        if (values == null || values.isEmpty()) {
            return null;
        }
        int[] summary = HeartRateDataHelper.getSummary(values);
        // The summary goes in reversed, as average, max, min, each cast to float. The average is
        // still an integer one, so 45 and 50 give 47.0.
        return new TimingHrvEntity(null, CollectionUtils.toDate(info.getHistoryDay()), JsonUtils.toJson(values),
                (float) summary[2], (float) summary[1], (float) summary[0], null, new Date());
    }
}
