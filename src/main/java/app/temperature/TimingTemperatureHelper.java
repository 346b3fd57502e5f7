/*
 * Reads, stores and averages skin-temperature readings, which are kept per day as a JSON float
 * list in a timed-temperature record. getDailyTemperatures turns one day's list into a 48-slot
 * array, and getColorsLineEntryList maps that array to chart entries. saveTemperature merges an
 * incoming day record with the stored one for that date. getTodayAvgTemp averages the readings
 * covering a day's longest sleep, and the week and month helpers call it once per day, counting
 * back from a date. Missing readings and empty days count as 0, and the averages skip values that
 * are not above 0.
 */
package app.temperature;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.tomfitpro.ring.R;

import app.data.proxy.SleepRepository;
import app.data.proxy.TimingTemperatureProxy;

import dates.DateUtils;

import app.settings.BandSettings;

import app.util.CollectionUtils;
import app.util.JsonUtils;

import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class TimingTemperatureHelper {
    /**
     * Returns null for a null or empty string, so callers check for null before calling isEmpty.
     */
    public static List parseTemperatureList(String temperatureStr) {
        if (TextUtils.isEmpty(temperatureStr)) {
            return null;
        }

        return JsonUtils.fromJson(temperatureStr, Float[].class);
    }

    /**
     * Fills a 48-slot array from the day's stored list. A null reading leaves 0 in its slot and a
     * shorter list leaves the tail at 0; for example, [36.1, null, 36.3] gives 36.1, 0, 36.3 and
     * 45 zeros. Returns null when the day has no record or its list is empty.
     */
    public static float[] getDailyTemperatures(Date date) {
        float[] temperatures = new float[48];
        TimingTemperatureEntity entity = new TimingTemperatureProxy().getByDay(date);

        if (entity == null) {
            return null;
        }

        Logger.info("TimingTemperatureSaveHelper get24HourTempArray TimingTemperatureEntity: "
            + JsonUtils.toJson(entity));

        List temperatureList = JsonUtils.fromJson(entity.getTemperatureStr(), Float[].class);

        if (temperatureList.isEmpty()) {
            return null;
        }

        for (int i = 0; i < temperatureList.size(); i++) {
            Float temp = (Float) temperatureList.get(i);
            if (temp != null) {
                temperatures[i] = temp;
            }
        }
        return temperatures;
    }

    /**
     * Makes one entry per slot, so any day with data yields 48 entries, zeros included, all with
     * the same line colour and the same two gradient colours. Returns null when
     * getDailyTemperatures does.
     */
    public static List getColorsLineEntryList(Date date, Context context) {
        float[] temperatures = getDailyTemperatures(date);

        if (temperatures == null) {
            return null;
        }

        List list = new ArrayList<>();

        for (float temperature : temperatures) {
            list.add(new ColorsLineShaderEntry(R.color.skin_temperature, temperature,
                new int[]{
                    ContextCompat.getColor(context,
                        R.color.function_skin_temperature_line_assist_1_0),
                    ContextCompat.getColor(context,
                        R.color.function_skin_temperature_line_assist_1_1)}));
        }

        Logger.info("TimingTemperatureSaveHelper getColorsLineEntryList: "
            + JsonUtils.toJson(list));

        return list;
    }

    /**
     * Changes the passed entity: it always sets the address to the current band and, on updates,
     * the stored row's id.
     */
    public static void saveTemperature(TimingTemperatureEntity entity) {
        if (entity == null) {
            return;
        }
        Logger.debug("save24HourTemperature TimingStressEntity: " + entity.toString());

        TimingTemperatureProxy proxy = new TimingTemperatureProxy();
        TimingTemperatureEntity stored = proxy.getByDay(entity.getDate());

        // The address is set before the comparisons below, so "same band" means the stored row
        // came from the band now configured.
        entity.setAddress(BandSettings.getMacAddress());

        if (stored == null) {
            Logger.debug("save24HourTemperature 插入体温数据 " + entity.toString());
            proxy.saveEntity(entity);
        } else {
            // Same band: if the stored row's update date is at least one day away from the
            // incoming date, as DateUtils.daysBetween counts it, the stored row is kept as it is.
            if (entity.getAddress().equals(stored.getAddress())) {
                if (DateUtils.daysBetween(entity.getDate(), stored.getUpdateDate()) >= 1) {
                    return;
                }
                // Copying the stored id makes updateEntity overwrite that row instead of adding a
                // second record for the day.
                entity.setId(stored.getId());
                Logger.debug("save24HourTemperature 体温数据更新 " + entity.toString());
                proxy.updateEntity(entity);
                return;
            }

            // From here on, the stored row came from another band; the incoming readings replace
            // it when the date is today or the incoming list has entries.
            List tempList = JsonUtils.fromJson(entity.getTemperatureStr(), Float[].class);

            if (DateUtils.isToday(entity.getDate())
                || !CollectionUtils.isEmpty(tempList)) {
                entity.setId(stored.getId());
                Logger.debug("save24HourTemperature 体温数据更新 " + entity.toString());
                proxy.updateEntity(entity);
                return;
            }

            // Otherwise the stored readings are kept, and only the address and update date come
            // from the incoming record.
            stored.setAddress(entity.getAddress());
            stored.setUpdateDate(entity.getUpdateDate());
            Logger.debug("save24HourTemperature 体温数据更新 " + stored.toString());
            proxy.updateEntity(stored);
        }
    }

    /**
     * Averages the nightly averages of the 30 days ending with the given date, counting only days
     * above 0. For example, nights of 36.0, 36.4 and 36.2 with 27 empty days give 108.6 / 3 =
     * 36.2. Returns 0 when no day has data.
     */
    public static float getLastMonthAvgTemp(Date today) {
        float totalTemp = 0;
        int len = 30;

        float[] tempList = new float[len];

        for (int i = 0; i < len; i++) {
            tempList[i] = getTodayAvgTemp(DateUtils.addDays(today, -i));
            Logger.debug("toLastMonthAvgTemp: " + i + " temp: " + tempList[i]);
        }

        int cnt = 0;

        for (int i = 0; i < len; i++) {
            float temp = tempList[i];
            if (temp > 0) {
                cnt += 1;
                totalTemp += temp;
            }
        }

        return cnt == 0 ? 0 : totalTemp / cnt;
    }

    /**
     * Fills the array oldest first: slot 6 is the given date and slot 0 is six days earlier, and
     * days without data stay 0.
     */
    public static float[] getLastWeekTemps(Date today) {
        int len = 7;
        float[] tempList = new float[len];

        for (int i = 0; i < len; i++) {
            tempList[len - 1 - i] = getTodayAvgTemp(DateUtils.addDays(today, -i));
        }

        return tempList;
    }

    /**
     * Averages the positive readings between the fall-asleep and wake-up positions of the day's
     * longest sleep. Returns 0 when the day has no sleep, when the longest sleep has no detail
     * text, or when no reading in that range is above 0.
     */
    public static float getTodayAvgTemp(Date today) {
        Logger.debug("toTodayAvgTemp: date: " + today.toString());

        List sleepList =
            SleepRepository.getInstance().getSleepListByDate(today);

        Logger.debug("toTodayAvgTemp: sleepList: " + JsonUtils.toJson(sleepList));


        if (sleepList == null || sleepList.isEmpty()) {
            return 0;
        }

        SleepEntity longestSleepEntityInDay = SleepDataUtil.getLongestSleepInDay(sleepList);

        Logger.debug("toTodayAvgTemp: longestSleepEntityInDay: "
            + JsonUtils.toJson(longestSleepEntityInDay));


        if (longestSleepEntityInDay == null
            || TextUtils.isEmpty(longestSleepEntityInDay.getDetail())) {
            return 0;
        }

        int startPosition =
            HeartRateArrayUtils.timeToPosition(longestSleepEntityInDay.getFallAsleepTime());

        int endPosition =
            HeartRateArrayUtils.timeToPosition(longestSleepEntityInDay.getWakeUpTime());

        Logger.debug("toTodayAvgTemp: startPosition: "
            + startPosition + ", endPosition: " + endPosition);


        TimingTemperatureProxy timingTemperatureProxy = new TimingTemperatureProxy();

        int cnt = 0;
        float totalTemp = 0;

        // Sleep started the day before: take yesterday's readings from the start position on
        if (endPosition < startPosition) {
            Date yesterday = DateUtils.addDays(today, -1);
            TimingTemperatureEntity yesterdayTemp =
                timingTemperatureProxy.getByDay(yesterday);

            if (yesterdayTemp != null) {
                List yesterdayTempList =
                    parseTemperatureList(yesterdayTemp.getTemperatureStr());

                Logger.debug("toTodayAvgTemp: yesterdayTempList: " + yesterdayTempList);

                if (yesterdayTempList != null && !yesterdayTempList.isEmpty()) {
                    for (int i = startPosition;
                         i < yesterdayTempList.size() && i < yesterdayTempList.size(); i++) {
                        if (yesterdayTempList.get(i) != null) {
                            float value = (float) yesterdayTempList.get(i);
                            if (value > 0) {
                                cnt += 1;
                                totalTemp += value;
                            }
                        }
                    }
                }
            }

            // Today's loop then runs from the first slot through the wake-up slot. For example,
            // start 44 and end 14 read yesterday's slots from 44 to the end of its list, then
            // today's slots 0 to 14.
            startPosition = 0;
        }

        TimingTemperatureEntity todayTemp = timingTemperatureProxy.getByDay(today);

        if (todayTemp != null) {
            List todayTempList = parseTemperatureList(todayTemp.getTemperatureStr());

            Logger.debug("toTodayAvgTemp: todayTempList: " + todayTempList);

            if (todayTempList != null && !todayTempList.isEmpty()) {
                // The end position is included, and the size check stops the loop early if the
                // list is shorter.
                for (int i = startPosition;
                     i <= endPosition && i < todayTempList.size(); i++) {
                    if (todayTempList.get(i) != null) {
                        float value = (float) todayTempList.get(i);
                        if (value > 0) {
                            cnt += 1;
                            totalTemp += value;
                        }
                    }
                }
            }
        }

        // Yesterday's and today's readings share one count, so each reading weighs the same, not
        // each day.
        float todayAvgTemp = cnt == 0 ? 0 : totalTemp / cnt;

        Logger.debug("toTodayAvgTemp: todayAvgTemp: " + todayAvgTemp);

        return todayAvgTemp;
    }
}
