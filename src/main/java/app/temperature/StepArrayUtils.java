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
     * Takes the two lists in turn, first then second at each position; a shorter list gives 0.
     */
    public static List<Float> merge(List<Float> first, List<Float> second) {
        List<Float> merged = new ArrayList<>();
        for (int i = 0; i < Math.max(first.size(), second.size()); i++) {
            merged.add(i < first.size() ? first.get(i) : 0f);
            merged.add(i < second.size() ? second.get(i) : 0f);
        }
        return merged;
    }
}
