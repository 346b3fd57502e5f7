/*
 * Builds today's insight text from the sleep minutes and steps stored for today, and saves it as
 * today's InsightEntity. isDisplayed reports whether today's entity has been saved. getMessage
 * composes the text, and display writes the entity and posts insightChanged so observers can
 * reload it.
 */
package com.dravelio.ring.health.Insights;

import android.content.Context;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

import app.data.proxy.ActivityRepository;
import app.data.proxy.SleepRepository;
import proxy.InsightRepository;

/**
 * Today's insight: a message from the night's sleep and the day's steps, stored as the day's
 * insight once its data has loaded. The Today list then shows it as its reminder card.
 */
public class InsightMessageHelper {
    private final Context context;
    private final InsightRepository insightRepository = new InsightRepository();

    public InsightMessageHelper(Context context) {
        this.context = context;
    }

    public String getMessage() {
        // Adds up deep, light and REM over every long sleep of today, with nulls counted as 0. The
        // total is treated as minutes below.
        int sleepMinutes = 0;
        List<SleepEntity> sleeps = SleepRepository.getInstance().queryLongSleepList(new Date());
        for (SleepEntity sleep : sleeps) {
            sleepMinutes += valueOf(sleep.getDeep()) + valueOf(sleep.getLight()) + valueOf(sleep.getRem());
        }
        ActivityEntity activity = ActivityRepository.getInstance().getByDate(new Date());
        int steps = activity == null ? 0 : valueOf(activity.getSteps());
        // For example, 445 minutes and 8000 steps are passed to insight_message as 7 hours, 25
        // minutes and 8000.
        return context.getString(R.string.insight_message, sleepMinutes / 60, sleepMinutes % 60, steps);
    }

    /**
     * Whether today's message is stored already.
     */
    public boolean isDisplayed() {
        InsightEntity insight = insightRepository.getByDate(new Date());
        // An entity that exists without a save time still counts as not displayed.
        return insight != null && insight.getSaveTime() != null;
    }

    public void display(String message) {
        long now = System.currentTimeMillis();
        InsightEntity insight = insightRepository.getByDate(new Date());
        if (insight == null) {
            // With no entity for today, a new one is built from the message and the current time.
            // An existing entity keeps its row and has its content, set time and save time
            // replaced.
            insight = new InsightEntity(null, new Date(now), message, 0, 1, now, now, false);
        } else {
            insight.setContent(message);
            insight.setSetTime(now);
            insight.setSaveTime(now);
        }
        insightRepository.save(insight);
        // Uses postValue, so the change reaches observers even when display runs off the main
        // thread.
        RingApplication.events.insightChanged.postValue(true);
    }

    /**
     * Treats a null count as 0.
     */
    private static int valueOf(Integer value) {
        return value == null ? 0 : value;
    }
}
