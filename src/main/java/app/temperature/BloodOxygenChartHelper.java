/*
 * Saves each day's blood-oxygen series as one database row and turns a stored day back into chart
 * entries. Both paths find the row by date through TimingBloodOxygenDao. Saving reuses the stored
 * row's id, so insertOrReplace overwrites that day's row instead of adding a second one. For the
 * chart, the stored string is parsed by HeartRateDataHelper and every point is coloured the same
 * way.
 */
package app.temperature;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

import app.data.proxy.TimingBloodOxygenDao;
import app.settings.BandSettings;
import app.workout.sync.HeartRateDataHelper;
import db.DbManager;

/**
 * The ring's blood-oxygen series, one row per day.
 */
public abstract class BloodOxygenChartHelper {
    /**
     * Stores the day's series from the bound ring, replacing what the day had.
     */
    public static void save(TimingBloodOxygenEntity entity) {
        TimingBloodOxygenEntity stored = TimingBloodOxygenDao.getInstance().getByDate(entity.getDate());
        // Tags the row with the address BandSettings returns at the time of saving.
        entity.setAddress(BandSettings.getMacAddress());
        if (stored != null) {
            entity.setId(stored.getId());
        }
        DbManager.getInstance().getDaoSession().getTimingBloodOxygenEntityDao().insertOrReplace(entity);
    }

    /**
     * The day's blood oxygen as chart entries, or null when the day has none.
     */
    public static List<ColorsLineShaderEntry> buildChartList(Date date, Context context) {
        TimingBloodOxygenEntity entity = TimingBloodOxygenDao.getInstance().getByDate(date);
        // Each entry's shader gets two colours, the blood-oxygen colour and its light variant, and
        // its line uses the blood-oxygen colour resource.
        return entity == null ? null : HeartRateArrayUtils.toColorsLineEntryList(
                HeartRateDataHelper.parse(entity.getBloodOxygenStr()), R.color.function_blood_oxygen,
                new int[]{ContextCompat.getColor(context, R.color.function_blood_oxygen),
                        ContextCompat.getColor(context, R.color.function_blood_oxygen_light)});
    }
}
