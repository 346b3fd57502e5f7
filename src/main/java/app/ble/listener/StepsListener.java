/*
 * Handles two band callbacks. onStepsChange merges the live totals into today's activity row,
 * scores them against the goals, and saves and posts the row; it also stamps the sync time and
 * hands the row to Health Connect. onTimingSteps stores one day's list and asks the band for the
 * next day, so days are fetched one after another. When nextDay gives no day, it marks step sync
 * done on the progress bar.
 */
package app.ble.listener;

import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.bean.CRPTimingStepsInfo;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.user.healthconnect.HealthConnectManager;

import java.util.Date;

import app.ble.command.BandCommandManager;
import app.data.proxy.ActivityRepository;
import app.data.proxy.TimingStepsDao;
import app.settings.BandSettings;
import app.settings.GoalConfig;
import app.temperature.PreferenceStore;
import app.util.CollectionUtils;
import app.util.JsonUtils;
import logging.Logger;

/**
 * Stores today's step totals from the band, with how much of each goal they fill, as today's
 * activity row and publishes it, and stores each day's steps by the half hour, walking back
 * through the days the band keeps.
 */
public class StepsListener implements CRPStepsChangeListener {
    @Override
    public void onStepsChange(CRPStepsInfo info) {
        Logger.info("onStepsChange: " + info.getSteps());
        int goalSteps = GoalConfig.getTodayGoalSteps();
        int goalCalories = GoalConfig.getTodayGoalCalories();
        int goalDuration = GoalConfig.getTodayGoalDuration();
        // A row already stored for today keeps the goals it was created with, and only a new row
        // takes today's goals; the completions below use today's goals either way.
        ActivityEntity entity = ActivityRepository.getInstance().getByDate(new Date());
        if (entity == null) {
            entity = new ActivityEntity();
            entity.setGoalSteps(goalSteps);
            entity.setGoalCalories(goalCalories);
            entity.setGoalDuration(goalDuration);
        }
        // The date is rewritten on every update, so the row carries the time of the latest report.
        entity.setDate(new Date());
        entity.setSteps(info.getSteps());
        entity.setDistance((float) info.getDistance());
        entity.setCalories((float) info.getCalories());
        entity.setTime(info.getTime());
        // Example: 4000 steps against an 8000 goal gives 0.5, and 9000 steps gives 1.0.
        entity.setStepCompletion(completion(info.getSteps(), goalSteps));
        entity.setCaloriesCompletion(completion(info.getCalories(), goalCalories));
        entity.setTimeCompletion(completion(info.getTime(), goalDuration));
        ActivityRepository.getInstance().save(entity);
        PreferenceStore.getInstance().putLong("step_last_sync_time", System.currentTimeMillis());
        RingApplication.events.activityLive.postValue(entity);
        TodayProgressBarHelper.getInstance().completeInfoType(TodayProgressBarHelper.InfoType.ACTIVITY);
        HealthConnectManager.getInstance().updateSteps(entity);
        HealthConnectManager.getInstance().updateDistance(entity);
        HealthConnectManager.getInstance().updateCalories(entity);
    }

    /** A day's total over its goal, as GoalSettingActivity computes it: 1.0 at or above the goal. */
    private static float completion(float total, int goal) {
        // A goal of 0 with a total of 0 or more returns 1.0 here, so that case never reaches the
        // division.
        return total >= goal ? 1.0f : total / goal;
    }

    @Override
    public void onTimingSteps(CRPTimingStepsInfo info) {
        Logger.info("onTimingSteps: " + info.getHistoryDay());
        // An empty list stores nothing, but the walk to the next day still goes on.
        if (!info.getStepsList().isEmpty()) {
            new TimingStepsDao().save(new TimingStepsEntity(null, CollectionUtils.toDate(info.getHistoryDay()),
                    JsonUtils.toJson(info.getStepsList()), 30, BandSettings.getMacAddress(), new Date()));
        }
        // Each answer asks for the next day, and a null day ends the walk.
        CRPHistoryDay next = info.getHistoryDay().nextDay();
        if (next != null) {
            BandCommandManager.getInstance().queryTimingSteps(next);
        } else {
            TodayProgressBarHelper.getInstance().completeInfoType(TodayProgressBarHelper.InfoType.STEP);
        }
    }
}
