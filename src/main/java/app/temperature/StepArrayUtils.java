/*
 * Reads a day's stored step series as a chart entry, parsing the JSON with
 * HeartRateDataHelper.parse and shaping it with HeartRateArrayUtils.toEntry. It also interleaves
 * steps with zeros for worn half hours, so the resting-time count can read them in pairs.
 */
package app.temperature;

import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.data.proxy.TimingStepsDao;
import app.workout.sync.HeartRateDataHelper;
import ring.heartrate.chart.HeartRateArrayEntry;

/**
 * The ring's step series of a day.
 */
public abstract class StepArrayUtils {
    /**
     * The day's step values as the entry's day array, or null when the day has none.
     */
    public static HeartRateArrayEntry getStepArray(Date date) {
        TimingStepsEntity entity = new TimingStepsDao().getByDate(date);
        return entity == null ? null : HeartRateArrayUtils.toEntry(HeartRateDataHelper.parse(entity.getSteps()));
    }

    /**
     * Lays a day out as the resting-time count reads it, in pairs from position 1 after a leading 0:
     * for each half hour in which the ring recorded a heart rate (it was worn), its steps and a 0.
     * Half hours without a heart rate are left out, so only worn ones can count as resting.
     */
    public static List<Float> merge(List<Float> steps, List<Float> heartRates) {
        List<Float> merged = new ArrayList<>();
        // The leading 0 makes each step value land at an odd position: 1, 3, 5 and so on.
        merged.add(0f);
        // Stops at the shorter list, so 48 step values with 40 heart rates use only the first 40.
        for (int i = 0; i < Math.min(steps.size(), heartRates.size()); i++) {
            // For example, steps [120, 0, 35] with heart rates [70, 0, 65] give [0, 120, 0, 35,
            // 0].
            if (heartRates.get(i) > 0) {
                merged.add(steps.get(i));
                merged.add(0f);
            }
        }
        return merged;
    }
}
