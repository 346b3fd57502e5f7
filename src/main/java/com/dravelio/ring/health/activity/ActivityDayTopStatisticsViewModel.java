/*
 * Loads one day's TimingStepsEntity and passes its parsed step series to showSteps with a fixed
 * bar width.
 */
package com.dravelio.ring.health.activity;

import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import java.util.ArrayList;
import java.util.Date;

import app.data.proxy.TimingStepsDao;
import app.workout.sync.HeartRateDataHelper;

/**
 * The steps chart of one day: a bar for each slot of the ring's step series.
 */
public class ActivityDayTopStatisticsViewModel extends ActivityBaseTopStatisticsViewModel {
    /**
     * Bar width, in dp, that every day chart passes to showSteps.
     */
    private static final float DAY_BAR_WIDTH = 4f;

    /**
     * Loads the day's step series; a day the ring has not reported shows no bars. Call on the main
     * thread.
     */
    public void loadSteps(Date date) {
        TimingStepsEntity entity = new TimingStepsDao().getByDate(date);
        // With no stored entity the list is empty, so the chart gets no bars and a maximum of 0.
        showSteps(entity == null ? new ArrayList<>() : HeartRateDataHelper.parse(entity.getSteps()), DAY_BAR_WIDTH);
    }
}
