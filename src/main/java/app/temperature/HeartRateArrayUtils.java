/*
 * Stores each day's heart-rate series as one row and reads it back either as a plain float array
 * or as chart entries. Lookups go by date through TimingHeartRateDao, and stored strings are
 * parsed by HeartRateDataHelper into one float per value. Saving reuses the existing row's id, so
 * insertOrReplace overwrites that day. The list conversion is shared with the blood-oxygen chart,
 * which passes its own colours.
 */
package app.temperature;

import android.content.Context;

import androidx.annotation.ColorRes;

import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.data.proxy.TimingHeartRateDao;
import app.settings.BandSettings;
import app.workout.sync.HeartRateDataHelper;
import db.DbManager;
import ring.heartrate.chart.HeartRateArrayEntry;
import ring.heartrate.chart.HeartRateChartColors;

/**
 * The ring's heart-rate series: 48 half-hour values a day, one row per day.
 */
public abstract class HeartRateArrayUtils {
    /**
     * The half-hour position of a minute of the day: 0:00-0:29 is 0, 23:30-23:59 is 47.
     */
    public static int timeToPosition(int minutesOfDay) {
        // Integer division rounds down: minute 89 (1:29) gives 2, and minute 90 (1:30) gives 3.
        return minutesOfDay / 30;
    }

    /**
     * Stores the day's series from the bound ring, replacing what the day had.
     */
    public static void save(TimingHeartRateEntity entity) {
        TimingHeartRateEntity stored = new TimingHeartRateDao().getByDate(entity.getDate());
        entity.setAddress(BandSettings.getMacAddress());
        if (stored != null) {
            entity.setId(stored.getId());
        }
        DbManager.getInstance().getDaoSession().getTimingHeartRateEntityDao().insertOrReplace(entity);
    }

    /**
     * The day's values as the entry's day array, or null when the day has none.
     */
    public static HeartRateArrayEntry getHeartRateArray(Date date) {
        TimingHeartRateEntity entity = new TimingHeartRateDao().getByDate(date);
        return entity == null ? null : toEntry(HeartRateDataHelper.parse(entity.getHeartRate()));
    }

    static HeartRateArrayEntry toEntry(List<Float> values) {
        // Unboxes into a primitive array sized to the parsed list; an empty list gives an empty
        // array.
        float[] day = new float[values.size()];
        for (int i = 0; i < day.length; i++) {
            day[i] = values.get(i);
        }
        HeartRateArrayEntry entry = new HeartRateArrayEntry();
        entry.setDay(day);
        return entry;
    }

    /**
     * The day's heart rates as chart entries, or null when the day has none.
     */
    public static List<ColorsLineShaderEntry> getColorsLineEntryList(Date date, Context context) {
        // Same lookup as getHeartRateArray, but the values become chart entries with the heart
        // colour and the gradient from HeartRateChartColors.
        TimingHeartRateEntity entity = new TimingHeartRateDao().getByDate(date);
        return entity == null ? null : toColorsLineEntryList(HeartRateDataHelper.parse(entity.getHeartRate()),
                R.color.function_heart, HeartRateChartColors.getGradientColors(context));
    }

    /**
     * One chart entry per value: the line colour and the colours the line runs through from top
     * to bottom.
     */
    public static List<ColorsLineShaderEntry> toColorsLineEntryList(List<Float> values, @ColorRes int lineColor, int[] colors) {
        List<ColorsLineShaderEntry> list = new ArrayList<>();
        // Entries keep the list's order, one per value, and all share the same colours array
        // instance.
        for (Float value : values) {
            list.add(new ColorsLineShaderEntry(lineColor, value, colors));
        }
        return list;
    }
}
