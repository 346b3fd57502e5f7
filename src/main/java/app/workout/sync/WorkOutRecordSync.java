/*
 * Reconciles a training record reported by the ring with the workout record stored on the phone,
 * matching them by the ring's raw start time. mergeTrainingInfo looks up the stored record and
 * picks one of four branches, based on whether each side has finished: the ring has finished when
 * its end time is above zero, and the phone when its stored training state is 0. A ring record
 * with no stored match goes to saveNewWorkout, which builds the entity through toRecord. Each
 * branch merges counters and heart rate into the entity and queues the database write on one
 * shared single-thread executor. It then posts change events and updates the Health Connect
 * session, and may send the ring an end or pause command or open a workout or statistics page.
 */
package app.workout.sync;

import android.app.Activity;
import android.content.Intent;

import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.gps.GpsBaseMapWorkoutActivity;
import com.dravelio.ring.health.workout.gps.GpsBaseWorkOutStatisticsActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkoutActivity;
import com.dravelio.ring.user.healthconnect.HealthConnectManager;
import com.tomfitpro.ring.R;

import app.data.proxy.WorkOutRecordsProxy;
import app.settings.BandSettings;
import app.workout.WorkoutUtils;

import app.activity.ActivityTracker;

import dates.DateUtils;

import app.util.JsonUtils;

import app.ble.command.BandCommandManager;

import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Every member is static, so all callers share one data-access object and one write queue.
 */
public abstract class WorkOutRecordSync {
    /**
     * Lookups run on the caller's thread, while inserts, updates and deletes are queued on the
     * executor.
     */
    private static final WorkOutRecordsProxy dao = new WorkOutRecordsProxy();
    /**
     * One worker thread runs queued writes one at a time in submission order, so a delete queued
     * before an update is applied first.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Handles one ring record; the four branches below cover every combination of ring finished
     * and phone finished, so exactly one runs when a stored record exists.
     */
    public static void mergeTrainingInfo(CRPTrainingInfo info) {
        Logger.debug("hj mergeWorkOutRecords");
        // Start times below 1000 ms are treated as unset, and nothing is read or written for them.
        if (info.getStartTime() < 1000L) {
            return;
        }
        Logger.info("mergeWorkOutRecords getAll = " + JsonUtils.toJson(dao.listAll()));

        // The match is by raw start time, not by the millisecond start time; with no match the
        // ring record is new and saveNewWorkout decides whether it is kept.
        WorkOutRecordsEntity phoneWorkOutEntity = dao.findByRawTime(info.getRawStartTime());
        if (phoneWorkOutEntity == null) {
            saveNewWorkout(info);
            return;
        }

        Logger.info("mergeWorkOutRecords phoneWorkOutEntity = " + JsonUtils.toJson(phoneWorkOutEntity));

        // Ring finished, app finished
        if (info.getEndTime() > 0 && phoneWorkOutEntity.getTrainingState() == 0) {
            // The later end time wins. If the phone stopped at 10:05 and the ring reports 10:07,
            // the ring's figures replace the stored ones. Otherwise the phone's figures are kept,
            // unless a save time above zero marks the stored record; updateFromRing then resets
            // that save time to 0.
            if (phoneWorkOutEntity.getEndDate().getTime() < info.getEndTime()) {
                Logger.debug("hj 该条锻炼记录结束时间大于数据库的结束时间，那就同步戒指的");
                updateFromRing(phoneWorkOutEntity, info, 0);
            } else {
                if (phoneWorkOutEntity.getSaveTime() != null && phoneWorkOutEntity.getSaveTime() > 0) {
                    Logger.debug("hj 该条锻炼记录保存时间大与0代表保存有异常，那就同步戒指的");
                    updateFromRing(phoneWorkOutEntity, info, 0);
                } else {
                    Logger.debug("hj info.getEndTime() = " + DateUtils.format(new Date((info.getEndTime())), RingApplication.getInstance().getString(R.string.hour_minute_24_format)));
                    Logger.debug("hj 该条锻炼记录戒指结束了，app也结束了 使用app的数据 不做处理");
                }
            }
            // Only the newest stored record is refreshed, written again and posted to the
            // single-record observers. After updateFromRing, fillHeartRateStats returns early here
            // unless the ring's list held zero or negative readings that were dropped, which makes
            // the lengths differ.
            if (isLatestRecord(phoneWorkOutEntity)) {
                fillHeartRateStats(phoneWorkOutEntity, info);
                executor.execute(() -> updateSyncedEntity(phoneWorkOutEntity));
                RingApplication.events.workOutRecordChanged.postValue(phoneWorkOutEntity);
            }
            return;
        }

        // Ring finished, app still running
        if (info.getEndTime() > 0 && phoneWorkOutEntity.getTrainingState() != 0) {
            // With less than 60 valid seconds the stored record is deleted, as new records that
            // short are dropped. The delete is queued before the update from the ring.
            if (info.getValidTime() < 60) {
                deleteByStartTime(info.getStartTime());
            }
            // The statistics page opens only when isWorkoutPageOnTop finds a workout page in
            // front, and it reads the entity's id, which must be set.
            updateFromRing(phoneWorkOutEntity, info, 0);
            if (isWorkoutPageOnTop()) {
                openStatisticsPage(phoneWorkOutEntity);
            }
            return;
        }

        // Ring still running, app finished: tell the ring to end
        if (info.getEndTime() <= 0 && phoneWorkOutEntity.getTrainingState() == 0) {
            // Goal type and value are read before updateFromRing overwrites them with the ring's
            // goals, so the END command carries the phone's goals. A missing goal type becomes
            // NOT_GOALS, and flag 1 stamps the end date with the current time instead of the
            // ring's unset end time.
            int goalType = phoneWorkOutEntity.getGoalType() == null ? (int) CRPGoalsType.NOT_GOALS.getValue() : phoneWorkOutEntity.getGoalType();
            int goalValue = (int) phoneWorkOutEntity.getGoalValue();
            updateFromRing(phoneWorkOutEntity, info, 1);
            BandCommandManager.getInstance().updateTrainingState(CRPTrainingState.END, buildGoalsInfo(goalType, goalValue));
            return;
        }

        // Both still running
        if (info.getEndTime() <= 0 && phoneWorkOutEntity.getTrainingState() != 0) {
            Logger.debug("hj 该条锻炼记录戒指没结束，app也没结束。");
            // Counters are merged by taking the larger value, so neither side's progress is
            // lowered.
            mergeOngoingWorkout(phoneWorkOutEntity, info);
            // A stored training state of 2 also pauses the ring, using the phone's goals.
            if (phoneWorkOutEntity.getTrainingState() == 2) {
                int goalType = phoneWorkOutEntity.getGoalType() == null ? (int) CRPGoalsType.NOT_GOALS.getValue() : phoneWorkOutEntity.getGoalType();
                int goalValue = (int) phoneWorkOutEntity.getGoalValue();
                BandCommandManager.getInstance().updateTrainingState(CRPTrainingState.PAUSE, buildGoalsInfo(goalType, goalValue));
            }
            // If a workout page is already in front, it only receives the refreshed entity through
            // the change event. Otherwise a workout page is opened, except for automatically
            // detected walking and running.
            if (isWorkoutPageOnTop()) {
                RingApplication.events.workOutRecordChanged.postValue(phoneWorkOutEntity);
                return;
            }

            if (phoneWorkOutEntity.getTrainingType() != WorkOutTrainingType.AUTO_WALKING.getValue() && phoneWorkOutEntity.getTrainingType() != WorkOutTrainingType.AUTO_RUNNING.getValue()) {
                openWorkoutPage(phoneWorkOutEntity);
            }
        }
    }
    /**
     * Stores a ring record that has no phone counterpart. Finished workouts with 60 valid seconds
     * or fewer, or with zero calories, are dropped; for example, a finished 45-second walk is
     * never saved. A record still running (end time 0 or below) opens the workout page, unless it
     * was auto-detected.
     */
    private static void saveNewWorkout(CRPTrainingInfo info) {
        WorkOutRecordsEntity record = toRecord(info);
        if (record == null) {
            return;
        }

        if (info.getEndTime() > 0 && info.getValidTime() <= 60) {
            return;
        }
        if (info.getEndTime() > 0 && info.getCalories() == 0) {
            return;
        }

        // The list-updated event is posted in the same task, right after the insert runs, while
        // the Health Connect update below runs at once on the caller's thread.
        executor.execute(() -> {
            insertNewEntity(record);
            RingApplication.events.workOutRecordsUpdated.postValue(true);
        });
        HealthConnectManager.getInstance().updateExerciseSession(record);
        if (WorkOutTrainingType.isAutoDetectedWorkOut(record.getTrainingType())) {
            return;
        }

        if (info.getEndTime() <= 0) {
            openWorkoutPage(record);
        }
    }

    /**
     * A null input is logged and yields null, which saveNewWorkout treats as nothing to save.
     */
    public static WorkOutRecordsEntity toRecord(CRPTrainingInfo trainingInfo) {
        if (trainingInfo == null) {
            Logger.error("CRPTrainingInfo is null");
            return null;
        }

        WorkOutRecordsEntity record = createEntity(trainingInfo);
        fillHeartRateStats(record, trainingInfo);
        return record;
    }
    /**
     * Auto-detected records are stored as finished (state 0), detected and with save type 0.
     * Otherwise an end time of exactly 0 means running (state 1), and any other value means
     * finished (state 0). An end time of 0 still becomes a Date at the epoch.
     */
    private static WorkOutRecordsEntity createEntity(CRPTrainingInfo trainingInfo) {
        WorkOutRecordsEntity record = new WorkOutRecordsEntity();
        record.setAddress(BandSettings.getMacAddress());

        Date trainingStartDate = new Date();
        trainingStartDate.setTime(trainingInfo.getStartTime());

        Date trainingEndDate = new Date();
        trainingEndDate.setTime(trainingInfo.getEndTime());

        Logger.debug("trainingStartDate: " + trainingStartDate + " trainingEndDate: " + trainingEndDate);

        record.setStartDate(trainingStartDate);
        record.setEndDate(trainingEndDate);

        // Raw start time is the value that findByRawTime and isLatestRecord compare.
        record.setRawTime(trainingInfo.getRawStartTime());

        int type = trainingInfo.getType();
        record.setTrainingType(normalizeTrainingType(type));

        Logger.debug("trainingType: " + type + " Step: " + trainingInfo.getSteps() + " Distance: " + trainingInfo.getDistance() + " Calories: " + trainingInfo.getCalories());
        record.setStep(trainingInfo.getSteps());
        record.setDistance(trainingInfo.getDistance());
        record.setCalories((float) trainingInfo.getCalories());

        Logger.debug("trainingSeconds: " + trainingInfo.getValidTime() + " goalType: " + trainingInfo.getGoalType() + " getGoalValue: " + trainingInfo.getGoalValue());
        record.setTrainingSeconds(trainingInfo.getValidTime());
        record.setGoalType(trainingInfo.getGoalType());
        record.setGoalValue(trainingInfo.getGoalValue());
        if (WorkOutTrainingType.isAutoDetectedWorkOut(record.getTrainingType())) {
            record.setTrainingState(0);
            // Detected and not yet confirmed (save type 0): the Today tab offers it.
            record.setIsDetected(true);
            record.setSaveType(0);
            return record;
        }
        if (trainingInfo.getEndTime() == 0) {
            record.setTrainingState(1);
            return record;
        }
        record.setTrainingState(0);
        return record;
    }
    // Maps GPS training types to their non-GPS counterparts
    private static int normalizeTrainingType(int trainingType) {
        if (!WorkOutTrainingType.isGpsWorkOut(trainingType)) {
            return trainingType;
        }
        if (trainingType == WorkOutTrainingType.GPS_WALKING.getValue() || trainingType == WorkOutTrainingType.GPS_ON_FOOT.getValue()) {
            return WorkOutTrainingType.WALKING.getValue();
        }
        if (trainingType == WorkOutTrainingType.GPS_RUNNING.getValue() || trainingType == WorkOutTrainingType.GPS_TRAIL_RUNNING.getValue()) {
            return WorkOutTrainingType.RUNNING.getValue();
        }
        return trainingType == WorkOutTrainingType.GPS_CYCLING.getValue()
                ? WorkOutTrainingType.CYCLING.getValue()
                : trainingType;
    }
    /**
     * Recomputes the heart-rate fields from the ring's list. Nothing changes when that list is
     * null or empty, or when the stored JSON list has the same length as the ring's raw list.
     * Example: stored [70,72,75] and ring [70,0,72,75] differ in length, so the ring list is
     * cleaned to [70,72,75] and the summary, zone minutes, JSON list and raw time are all
     * rewritten.
     */
    private static void fillHeartRateStats(WorkOutRecordsEntity record, CRPTrainingInfo trainingInfo) {
        String existingHeartRateJson = record.getHrList();
        List<Integer> hrList = trainingInfo.getHrList();
        if (hrList == null || hrList.isEmpty()) {
            return;
        }

        // Skip when the stored list already has the same length
        if (!(existingHeartRateJson == null || JsonUtils.toList(existingHeartRateJson, Integer[].class).size() != hrList.size())) {
            return;
        }

        List<Integer> cleanHrList = new ArrayList<>();
        int size = hrList.size();
        Logger.debug("toTrainingHeartRateEntity: " + hrList);
        for (int index = 0; index < size; index++) {
            Integer heartRate = hrList.get(index);
            // Readings of 0 or below are dropped. A ring list of only zeros therefore cleans to an
            // empty list, and chooseHeartRateSource falls back to the stored list.
            if (heartRate > 0) {
                cleanHrList.add(heartRate);
            }
        }

        Logger.debug("addTrainingHeartRateList noZeroHrList: " + cleanHrList);
        List<Integer> mergeHrList = chooseHeartRateSource(new ArrayList<>(JsonUtils.toList(record.getHrList(), Integer[].class)), cleanHrList);
        Logger.debug("hj mergeHrList = " + mergeHrList);

        // Summary index 0 is stored as the minimum, 1 as the maximum and 2 as the heart rate.
        int[] summary = HeartRateDataHelper.getSummary(mergeHrList);
        record.setMinHr(summary[0]);
        record.setMaxHr(summary[1]);
        record.setHeartRate(summary[2]);

        // The five zone entries are stored in order as light, weight, aerobic, anaerobic and max
        // minutes.
        int[] timeInZone = HeartRateDataHelper.getZoneMinutes(mergeHrList, 10);
        record.setLightMinutes(timeInZone[0]);
        record.setWeightMinutes(timeInZone[1]);
        record.setAerobicMinutes(timeInZone[2]);
        record.setAnaerobicMinutes(timeInZone[3]);
        record.setMaxMinutes(timeInZone[4]);

        record.setHrList(JsonUtils.toJson(mergeHrList));
        record.setRawTime(trainingInfo.getRawStartTime());
    }

    // Prefers the ring's list unless it is empty
    private static List<Integer> chooseHeartRateSource(List<Integer> previousList, List<Integer> currentList) {
        Logger.debug("hj previousHeartRateList = " + previousList);
        Logger.debug("hj ringHeartRateList = " + currentList);

        // The chosen list is returned itself, not copied, so the caller gets the cleaned list or
        // the parsed stored list.
        List<Integer> mergeHrList = new ArrayList<>();
        if (currentList.size() > 0) {
            mergeHrList = currentList;
        } else {
            mergeHrList = previousList;
        }
        return mergeHrList;
    }

    /**
     * Merges a record that both sides are still running. Each counter keeps the larger of the ring
     * and phone values; for example, ring 1200 steps against phone 1350 keeps 1350. Goals and raw
     * time come from the ring, and the end date follows the ring's end time, which is 0 or below
     * while running. The training state is left as it is.
     */
    private static void mergeOngoingWorkout(WorkOutRecordsEntity entity, CRPTrainingInfo info) {
        Logger.info("mergeRingsWorkOutData phoneWorkOutEntity: " + entity);
        Logger.info("mergeRingsWorkOutData CRPTrainingInfo: " + info);

        Date date = new Date();
        date.setTime(info.getEndTime());
        entity.setEndDate(date);
        int validTime = Math.max(info.getValidTime(), entity.getTrainingSeconds());
        int steps = Math.max(info.getSteps(), entity.getStep());
        int distance = Math.max(info.getDistance(), entity.getDistance());
        float calories = Math.max(info.getCalories(), entity.getCalories());
        entity.setTrainingSeconds(validTime);
        entity.setStep(steps);
        entity.setDistance(distance);
        entity.setCalories(calories);
        entity.setGoalType(info.getGoalType());
        entity.setGoalValue(info.getGoalValue());

        entity.setRawTime(info.getRawStartTime());

        fillHeartRateStats(entity, info);

        Logger.info("mergeRingsWorkOutData phoneWorkOutEntity: " + entity);
        executor.execute(() -> updateMergedEntity(entity));
        HealthConnectManager.getInstance().updateExerciseSession(entity);
    }

    // flag 0 takes the ring's end time, otherwise the current time
    private static void updateFromRing(WorkOutRecordsEntity recordsEntity, CRPTrainingInfo trainingInfo, int flag) {
        Date date = new Date();
        date.setTime(trainingInfo.getEndTime());

        if (flag == 0) {
            recordsEntity.setEndDate(date);
        } else {
            recordsEntity.setEndDate(new Date());
        }

        // Training seconds are copied straight from the ring, unlike steps, distance and calories,
        // which keep the larger value.
        recordsEntity.setTrainingSeconds(trainingInfo.getValidTime());
        int steps = Math.max(trainingInfo.getSteps(), recordsEntity.getStep());
        int distance = Math.max(trainingInfo.getDistance(), recordsEntity.getDistance());
        float calories = Math.max(trainingInfo.getCalories(), recordsEntity.getCalories());
        recordsEntity.setStep(steps);
        recordsEntity.setDistance(distance);
        recordsEntity.setCalories(calories);
        recordsEntity.setGoalType(trainingInfo.getGoalType());
        recordsEntity.setGoalValue(trainingInfo.getGoalValue());
        // Marks the record finished and resets save time to 0, so a later sync no longer takes the
        // ring's data through the save-time check in mergeTrainingInfo.
        recordsEntity.setTrainingState(0);
        recordsEntity.setSaveTime(0L);
        recordsEntity.setRawTime(trainingInfo.getRawStartTime());

        fillHeartRateStats(recordsEntity, trainingInfo);
        // Only the write is queued; the updated event and the isLatestRecord lookup run at once on
        // the caller's thread.
        executor.execute(() -> updateSavedEntity(recordsEntity));
        RingApplication.events.workOutRecordsUpdated.postValue(true);
        if (isLatestRecord(recordsEntity)) {
            RingApplication.events.workOutRecordChanged.postValue(recordsEntity);
        }
        HealthConnectManager.getInstance().updateExerciseSession(recordsEntity);
    }

    private static void deleteEntity(WorkOutRecordsEntity entity) {
        dao.deleteRecord(entity);
    }
    private static void deleteByStartTime(long startTime) {
        // The lookup uses the nearest start time rather than raw time, and runs on the caller's
        // thread; a delete is queued only when a record is found.
        WorkOutRecordsEntity entity = dao.getNearTime(startTime);
        if (entity != null) {
            executor.execute(() -> deleteEntity(entity));
        }
    }

    /**
     * Returns false for a null entity or when no latest record exists; otherwise compares raw
     * times.
     */
    private static boolean isLatestRecord(WorkOutRecordsEntity entity) {
        if (entity == null) {
            return false;
        }

        WorkOutRecordsEntity latestRecord = dao.getLatestRecord();
        if (latestRecord == null) {
            return false;
        }
        return entity.getRawTime() == latestRecord.getRawTime();
    }

    private static void insertNewEntity(WorkOutRecordsEntity record) {
        dao.saveRecordIfNotNull(record);
    }

    /**
     * All three update wrappers call updateRecord and are only invoked from tasks on the executor.
     */
    private static void updateMergedEntity(WorkOutRecordsEntity entity) {
        dao.updateRecord(entity);
    }

    private static void updateSyncedEntity(WorkOutRecordsEntity entity) {
        dao.updateRecord(entity);
    }

    private static void updateSavedEntity(WorkOutRecordsEntity entity) {
        dao.updateRecord(entity);
    }

    /**
     * Matches the top activity's local class name by substring, so any name containing one of the
     * three names counts; a null top activity gives false.
     */
    private static boolean isWorkoutPageOnTop() {
        Activity topActivity = ActivityTracker.getInstance().getTopActivity();
        if (topActivity == null) {
            return false;
        }
        String topActivityName = topActivity.getLocalClassName();
        Logger.debug("topActivityName :" + topActivityName);

        return topActivityName.contains("GpsAMapWorkoutActivity")
                || topActivityName.contains("GpsGoogleMapWorkoutActivity")
                || topActivityName.contains("PopularWorkoutActivity");
    }
    /**
     * Chooses the GPS statistics page or the band statistics page by training type; the value 12
     * is passed unchanged.
     */
    private static void openStatisticsPage(WorkOutRecordsEntity entity) {
        Intent intent;
        if (WorkOutTrainingType.isGpsWorkOut(entity.getTrainingType())) {
            intent = GpsBaseWorkOutStatisticsActivity.newIntent(
                    RingApplication.getInstance(),
                    entity.getId().intValue(),
                    entity.getTrainingType(),
                    false
            );
        } else {
            intent = BandDataStatisticsActivity.newIntentWithTraining(
                    RingApplication.getInstance(),
                    entity.getId().intValue(),
                    entity.getTrainingType(),
                    12,
                    false
            );
        }
        // Starting an activity from the application context rather than from an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RingApplication.getInstance().startActivity(intent);
    }
    /**
     * Skips null records, missing types and auto-detected types.
     */
    private static void openWorkoutPage(WorkOutRecordsEntity record) {
        if (record == null || record.getTrainingType() == null || WorkOutTrainingType.isAutoDetectedWorkOut(record.getTrainingType())) {
            Logger.debug("auto detected workout skip enter workout page");
            return;
        }

        CRPTrainingGoalsInfo trainingGoalsInfo = buildGoalsInfo(
                record.getGoalType() == null ? (int) CRPGoalsType.NOT_GOALS.getValue() : record.getGoalType(),
                (int) record.getGoalValue()
        );
        CRPGoalsType goalType = trainingGoalsInfo.getType();
        // The goal type comes from buildGoalsInfo, while the value is converted for display from
        // the stored value; the record's training state is passed along to the page.
        int goalValue = WorkoutUtils.convertGoalForDisplay(goalType, (int) record.getGoalValue());

        Intent intent;
        if (WorkOutTrainingType.isGpsWorkOut(record.getTrainingType())) {
            intent = GpsBaseMapWorkoutActivity.newIntent(
                    RingApplication.getInstance(),
                    goalType,
                    goalValue,
                    record.getTrainingType(),
                    record.getTrainingState()
            );
        } else {
            intent = PopularWorkoutActivity.newIntent(
                    RingApplication.getInstance(),
                    goalType,
                    goalValue,
                    record.getTrainingType(),
                    record.getTrainingState()
            );
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RingApplication.getInstance().startActivity(intent);
    }

    /**
     * Maps the stored goal type by comparing it with the steps, calories, pace and time values,
     * and any other value yields NOT_GOALS. The goal value passes unchanged, so a steps goal of
     * 5000 gives STEPS with 5000.
     */
    private static CRPTrainingGoalsInfo buildGoalsInfo(int goalType, int goalValue) {
        CRPGoalsType goalsType = CRPGoalsType.NOT_GOALS;
        if (goalType == CRPGoalsType.STEPS.getValue()) {
            goalsType = CRPGoalsType.STEPS;
        } else if (goalType == CRPGoalsType.CALORIES.getValue()) {
            goalsType = CRPGoalsType.CALORIES;
        } else if (goalType == CRPGoalsType.PACE.getValue()) {
            goalsType = CRPGoalsType.PACE;
        } else if (goalType == CRPGoalsType.TIME.getValue()) {
            goalsType = CRPGoalsType.TIME;
        }
        return new CRPTrainingGoalsInfo(goalsType, goalValue);
    }
}
