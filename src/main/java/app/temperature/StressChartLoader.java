/*
 * Loads a day's timed stress series from its DAO and parses the stored JSON. It passes the series
 * to HeartRateArrayUtils.toColorsLineEntryList together with the stress colour and two assist
 * colours, which gives line-chart entries shaded from stressed down to relaxed.
 */
package app.temperature;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

import app.data.proxy.TimingStressDao;
import app.workout.sync.HeartRateDataHelper;

/**
 * The day's timed stress as chart entries, from stressed at the top to relaxed at the bottom.
 */
public abstract class StressChartLoader {
    /**
     * Null when the day has no timed stress.
     */
    public static List<ColorsLineShaderEntry> loadChartData(Date date, Context context) {
        TimingStressEntity entity = TimingStressDao.getInstance().getByDay(date);
        // The main colour is passed as a resource id, while the two assist colours are resolved
        // through the context first, in the order 1_2 then 1_0.
        return entity == null ? null : HeartRateArrayUtils.toColorsLineEntryList(
                HeartRateDataHelper.parse(entity.getStressStr()), R.color.function_stress,
                new int[]{ContextCompat.getColor(context, R.color.function_stress_assist_1_2),
                        ContextCompat.getColor(context, R.color.function_stress_assist_1_0)});
    }
}
