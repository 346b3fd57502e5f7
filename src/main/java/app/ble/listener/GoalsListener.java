/*
 * Stores daily and training-day goals reported by the band. Each update is accepted only when
 * steps, calories and training time are all positive. Goal-achieved notices are passed to
 * DeviceCommander.
 */
package app.ble.listener;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.listener.CRPGoalsListener;
import com.crrepa.ble.conn.type.CRPGoalsType;

import app.ble.command.DeviceCommander;
import app.settings.GoalConfig;
import logging.Logger;

public class GoalsListener implements CRPGoalsListener {
    @Override
    public void onDailyGoals(CRPDailyGoalsInfo crpDailyGoalsInfo) {
        Logger.info("BandDailyGoalsListener onDailyGoals " + crpDailyGoalsInfo);
        int steps = crpDailyGoalsInfo.getSteps();
        int calories = crpDailyGoalsInfo.getCalories();
        int trainingTime = crpDailyGoalsInfo.getTrainingTime();

        // If any goal is zero or below, the whole update is dropped. For example, 8000 steps with
        // 0 calories saves nothing.
        if (steps > 0 && calories > 0 && trainingTime > 0) {
            GoalConfig.saveDailyGoals(steps, calories, trainingTime);
        }
    }

    @Override
    public void onTrainingDayGoals(CRPTrainingDayGoalsInfo crpTrainingDayGoalsInfo) {
        Logger.info("BandDailyGoalsListener onTrainingDayGoals " + crpTrainingDayGoalsInfo);
        int steps = crpTrainingDayGoalsInfo.getSteps();
        int calories = crpTrainingDayGoalsInfo.getCalories();
        int trainingTime = crpTrainingDayGoalsInfo.getTrainingTime();

        // The enabled flag and training days are saved only inside this check. A report with a
        // zero goal therefore leaves the stored flag and days unchanged.
        if (steps > 0 && calories > 0 && trainingTime > 0) {
            GoalConfig.saveTrainingDayGoals(steps, calories, trainingTime);

            boolean enable = crpTrainingDayGoalsInfo.isEnable();
            GoalConfig.setTrainingDayEnabled(enable);

            GoalConfig.setTrainingDays(crpTrainingDayGoalsInfo.getTrainingDays());
        }
    }

    @Override
    public void onGoalsAchieved(CRPGoalsType crpGoalsType) {
        Logger.info("BandDailyGoalsListener onGoalsAchieved: " + crpGoalsType.name());
        // The listener only logs and forwards; handling the achieved goal is up to
        // DeviceCommander.
        DeviceCommander.getInstance().onGoalsAchieved(crpGoalsType);
    }
}
