/*
 * Holds three observable values for a steps bar chart, all set together by showSteps: the bar
 * values, their largest value and the bar width.
 */
package com.dravelio.ring.health.activity;

import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.event.EventLiveData;

import java.util.List;

/**
 * The steps chart at the top of the activity statistics: the bars, the value that fills the chart's
 * height and the bars' width, which fragment_activity_statistics binds to its chart.
 */
public abstract class ActivityBaseTopStatisticsViewModel extends ViewModel {
    private final EventLiveData<Float> maxSteps = new EventLiveData<>();
    private final EventLiveData<List<Float>> stepsList = new EventLiveData<>();
    private final EventLiveData<Float> stepBarWidth = new EventLiveData<>();

    public EventLiveData<Float> getMaxSteps() {
        return maxSteps;
    }

    public EventLiveData<List<Float>> getStepsList() {
        return stepsList;
    }

    public EventLiveData<Float> getStepBarWidth() {
        return stepBarWidth;
    }

    /**
     * Shows each value as a bar of barWidth dp; the largest fills the chart.
     */
    protected void showSteps(List<Float> steps, float barWidth) {
        // The maximum starts at 0, so an empty list gives 0. For example, values 120, 900 and 40
        // give 900.
        float max = 0;
        for (Float value : steps) {
            max = Math.max(max, value);
        }
        // The maximum and width are set before the list, so observers of the list find them
        // already updated.
        maxSteps.setValue(max);
        stepBarWidth.setValue(barWidth);
        stepsList.setValue(steps);
    }
}
