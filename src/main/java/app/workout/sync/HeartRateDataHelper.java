/*
 * Computes heart-rate figures and windows over stored half-hourly series. getSummary and
 * getZoneMinutes skip zero and null samples; toTimingEntity uses both to build a day's row from
 * the ring. getHeartRates loads today's and yesterday's stored JSON, and slice cuts the minute
 * window out of them, reaching into yesterday when the window crosses midnight. parse, shared by
 * the other series readers, turns stored JSON into floats.
 */
package app.workout.sync;

import android.text.TextUtils;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.data.proxy.TimingHeartRateDao;
import app.settings.BirthdayUtils;
import app.temperature.HeartRateArrayUtils;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import dates.DateUtils;

/**
 * Heart-rate figures: a workout's summary and minutes in each zone, and the ring's half-hourly
 * values of a day within a time window.
 */
public abstract class HeartRateDataHelper {
    /**
     * {min, max, average} of the positive samples, or zeros when there is none.
     */
    public static int[] getSummary(List<Integer> heartRates) {
        int min = 0;
        int max = 0;
        int sum = 0;
        int count = 0;
        for (Integer heartRate : heartRates) {
            if (heartRate == null || heartRate <= 0) {
                continue;
            }
            // The first valid sample seeds min. Because min starts at 0, Math.min alone would keep
            // 0 forever.
            min = count == 0 ? heartRate : Math.min(min, heartRate);
            max = Math.max(max, heartRate);
            sum += heartRate;
            count++;
        }
        // The average uses integer division, which truncates: samples 60 and 61 give {60, 61, 60}.
        return new int[]{min, max, count == 0 ? 0 : sum / count};
    }

    /**
     * Minutes in the zones light, weight, aerobic, anaerobic and max: below 60, 70, 80 and 90
     * percent of the maximum heart rate (220 less the age), and from 90 percent. Each positive
     * sample stands for sampleSeconds.
     */
    public static int[] getZoneMinutes(List<Integer> heartRates, int sampleSeconds) {
        // At age 30 the maximum is 190. It is a float, so the division below is not truncated.
        float maxHeartRate = 220 - BirthdayUtils.getAge();
        int[] samples = new int[5];
        for (Integer heartRate : heartRates) {
            if (heartRate == null || heartRate <= 0) {
                continue;
            }
            // The sample's fraction of the maximum, in tenths, less 5. At a maximum of 190, a rate
            // of 150 is 0.789, floor(7.89) is 7, and zone 2 (aerobic) results.
            int zone = (int) Math.floor(heartRate / maxHeartRate * 10) - 5;
            // Values below 60 percent come out at 0 or less and land in zone 0; values at or above
            // the maximum come out at 5 or more and land in zone 4.
            samples[Math.max(0, Math.min(4, zone))]++;
        }
        int[] minutes = new int[5];
        for (int i = 0; i < 5; i++) {
            // Integer arithmetic: with 30-minute samples, 3 samples give 90 minutes; with 5-second
            // samples, 13 samples give 65 / 60 = 1 minute.
            minutes[i] = samples[i] * sampleSeconds / 60;
        }
        return minutes;
    }

    /**
     * The day's half-hourly heart rates from startMinutes to endMinutes (minutes of the day). A
     * window that ends before it starts began the day before.
     */
    public static List<Float> getHeartRates(Date date, int startMinutes, int endMinutes) {
        TimingHeartRateDao dao = new TimingHeartRateDao();
        TimingHeartRateEntity today = dao.getByDate(date);
        TimingHeartRateEntity yesterday = dao.getByDate(DateUtils.addDays(date, -1));
        return slice(today == null ? null : today.getHeartRate(),
                yesterday == null ? null : yesterday.getHeartRate(), startMinutes, endMinutes);
    }

    public static List<Float> slice(String todayJson, String yesterdayJson, int startMinutes, int endMinutes) {
        // Both ends become positions in the half-hourly array through
        // HeartRateArrayUtils.timeToPosition, and the end position is included.
        int start = HeartRateArrayUtils.timeToPosition(startMinutes);
        int end = HeartRateArrayUtils.timeToPosition(endMinutes);
        List<Float> values = new ArrayList<>();
        // An end position below the start, as for a window crossing midnight, means the window
        // opens in yesterday's series.
        if (end < start) {
            List<Float> yesterday = parse(yesterdayJson);
            // Yesterday's part runs from the start position to the end of its stored array,
            // whatever that array's length.
            for (int i = start; i < yesterday.size(); i++) {
                values.add(yesterday.get(i));
            }
            // Today's part of a crossing window then starts from position 0.
            start = 0;
        }
        List<Float> today = parse(todayJson);
        // Also bounded by today's size, so a short or missing day gives fewer values instead of an
        // exception. A missing day parses to an empty list.
        for (int i = start; i <= end && i < today.size(); i++) {
            values.add(today.get(i));
        }
        return values;
    }

    /**
     * A stored series as floats, a missing value as 0.
     */
    public static List<Float> parse(String json) {
        List<Float> values = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            for (Object value : JsonUtils.toList(json, Float[].class)) {
                // A null element in the JSON becomes 0f, so callers never unbox a null.
                values.add(value == null ? 0f : (Float) value);
            }
        }
        return values;
    }

    /**
     * The day of half-hourly heart rates the ring recorded, with its summary and minutes per zone;
     * a day without values is no row (null).
     */
    public static TimingHeartRateEntity toTimingEntity(CRPHeartRateInfo info) {
        List<Integer> values = info.getHeartRateList();
        if (values == null || values.isEmpty()) {
            return null;
        }
        int[] summary = getSummary(values);
        // Each timed sample covers 30 minutes, so a zone's minutes are its sample count times 30.
        int[] zones = getZoneMinutes(values, 30 * 60);
        // The summary goes in as min, max, average, followed by the zones from light to max; the
        // stored JSON keeps the zeros.
        return new TimingHeartRateEntity(null, CollectionUtils.toDate(info.getHistoryDay()),
                JsonUtils.toJson(values), summary[0], summary[1], summary[2],
                zones[0], zones[1], zones[2], zones[3], zones[4], null, new Date());
    }
}
