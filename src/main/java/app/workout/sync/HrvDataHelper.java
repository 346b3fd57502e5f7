package app.workout.sync;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import java.util.Date;
import java.util.List;

import app.data.proxy.TimingHrvDao;
import utils.DateUtils2;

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
        TimingHrvEntity yesterday = dao.getByDate(DateUtils2.addDays(date, -1));
        return HeartRateDataHelper.slice(today == null ? null : today.getHrvStr(),
                yesterday == null ? null : yesterday.getHrvStr(), startMinutes, endMinutes);
    }
}
