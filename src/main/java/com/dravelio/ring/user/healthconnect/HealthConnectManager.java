/*
 * Pushes ring measurements from the app's database into Health Connect and builds the set of
 * Health Connect permissions the app asks for. Each public update method follows one path: check
 * the connected flag in HealthConnectSettings, turn the entity's timestamps into an Instant
 * window, build one record with this app's metadata, read back what HealthConnectReader finds in
 * that window, and then either stop or insert. The daily totals (steps, distance, calories) and
 * heart rate also delete what they replace before inserting. The only shared state is the
 * singleton; each call fetches its client from HealthConnectClient.getOrCreate and keeps nothing
 * between calls.
 */
package com.dravelio.ring.user.healthconnect;

import android.os.Build;
import android.text.TextUtils;

import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.permission.HealthPermission;
import androidx.health.connect.client.records.DistanceRecord;
import androidx.health.connect.client.records.ExerciseSessionRecord;
import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord;
import androidx.health.connect.client.records.OxygenSaturationRecord;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.records.SleepSessionRecord;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord;
import androidx.health.connect.client.records.metadata.DataOrigin;
import androidx.health.connect.client.records.metadata.Device;
import androidx.health.connect.client.records.metadata.Metadata;
import androidx.health.connect.client.response.InsertRecordsResponse;
import androidx.health.connect.client.units.Energy;
import androidx.health.connect.client.units.Length;
import androidx.health.connect.client.units.Percentage;

import com.google.gson.Gson;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.component.segmentedview.SleepState;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.tomfitpro.ring.R;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import app.settings.HealthConnectSettings;

import dates.DateUtils;
import utils.AppInfoUtils;
import app.util.CollectionUtils;
import app.util.JsonUtils;

import logging.Logger;

/**
 * Writes ring data (sleep, HRV, blood oxygen, steps, distance, calories, heart rate, workouts) to
 * Health Connect. Each update returns early when HealthConnectSettings is not connected. It then
 * reads existing records in a time window, passing this app's package name, and inserts the new
 * record only if none of them already covers it.
 */
public class HealthConnectManager {

    /**
     * Holder idiom: the JVM initializes InstanceHolder, and so creates INSTANCE, only when
     * getInstance is first called, and class initialization runs once under the JVM's own lock, so
     * concurrent first calls all get the same manager without explicit synchronization.
     */
    private abstract static class InstanceHolder {
        private static final HealthConnectManager INSTANCE = new HealthConnectManager();

        static HealthConnectManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The manager has no instance fields, so the one shared object carries no state from one
     * update call to the next.
     */
    public static HealthConnectManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Uploads one night as a single sleep session. The window comes from computeSleepStartTime and
     * computeSleepEndTime, and the session with its stages comes from buildSleepRecord, which
     * returns null on any problem; that case only logs. If the read finds any session in the
     * window, nothing is written, whatever that session holds. A night is therefore uploaded once,
     * and a later entity for the same window does not replace the first one.
     */
    public void updateSleep(SleepEntity sleepEntity) {
        if (!HealthConnectSettings.isHealthConnectConnected()) {
            Logger.info("HealthConnect updateSleep not connected");
            return;
        }
        // The end is derived from the already adjusted start, so the start has to be computed
        // first; swapping the two calls would compare against an unadjusted start.
        long startTime = computeSleepStartTime(sleepEntity);
        long endTime   = computeSleepEndTime(sleepEntity, startTime);
        Logger.info("HealthConnect updateSleep startTime： " + startTime + " endTime: " + endTime);
        List<Record> records = new ArrayList<>();

        SleepSessionRecord sleepSessionRecord = buildSleepRecord(startTime, endTime, sleepEntity);
        if (sleepSessionRecord != null) {
            records.add(sleepSessionRecord);
            // A client is obtained per call from the application context rather than kept on the
            // manager.
            HealthConnectClient client = HealthConnectClient.getOrCreate(RingApplication.getContext());
            Instant start = Instant.ofEpochMilli(startTime);
            Instant end   = Instant.ofEpochMilli(endTime);
            try {
                Logger.info("HealthConnect updateSleep readSleepSessionRecordsBlocking start: " + startTime);
                List<SleepSessionRecord> readRecords =
                    HealthConnectReader.readSleepSessionRecordsBlocking(client, start, end, RingApplication.getContext().getPackageName());
                Logger.info("HealthConnect updateSleep readSleepSessionRecordsBlocking : " + JsonUtils.toJson(readRecords));
                // Presence alone decides here: unlike the daily totals, sleep sessions are never
                // compared by value and never deleted.
                if (readRecords.size() > 0) {
                    Logger.info("HealthConnect updateSleep records.size() > 0 :");
                    return;
                }
                Logger.info("HealthConnect updateSleep insertRecords");
                // The suspend insert is called with a bare continuation, so this method returns
                // without waiting. The InsertRecordsResponse, or any error later delivered to
                // resumeWith, is dropped, and only exceptions thrown before the call suspends
                // reach the catch below. The other update methods insert the same way.
                client.insertRecords(records, new Continuation<InsertRecordsResponse>() {
                    public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
                    public void resumeWith(Object result) {}
                });
            } catch (Exception e) {
                Logger.error("HealthConnect updateSleep INSERT_SLEEP" + e.toString());
            }
        } else {
            Logger.error("HealthConnect updateSleep buildSleepRecord 返回 null，跳过上传");
        }
    }

    /**
     * Builds the start from the entity's date and fall-asleep value through
     * DateUtils.combineDateAndTime. A wake-up value below the fall-asleep value means the night
     * crossed midnight, so the start moves back one calendar day. Example: date D, fall asleep
     * 23:00, wake 07:00 gives a start of 23:00 on D-1. Calendar.add on DATE keeps the local
     * wall-clock time even across a daylight-saving change.
     */
    private static long computeSleepStartTime(SleepEntity sleepEntity) {
        long startTime = DateUtils.combineDateAndTime(sleepEntity.getDate().getTime(), sleepEntity.getFallAsleepTime());
        if (sleepEntity.getWakeUpTime() < sleepEntity.getFallAsleepTime()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            calendar.add(Calendar.DATE, -1);
            startTime = calendar.getTimeInMillis();
        }
        return startTime;
    }

    /**
     * Builds the end on the entity's date from the wake-up value and moves it one day later only
     * when it does not come after the start. After the midnight case, 07:00 on D already follows
     * 23:00 on D-1, so nothing changes. Equal values, say both 06:00, leave the start at 06:00 on
     * D and push the end to 06:00 on D+1, a 24-hour session.
     */
    private static long computeSleepEndTime(SleepEntity sleepEntity, long startTime) {
        long endTime = DateUtils.combineDateAndTime(sleepEntity.getDate().getTime(), sleepEntity.getWakeUpTime());
        if (endTime <= startTime) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTime);
            calendar.add(Calendar.DATE, 1);
            endTime = calendar.getTimeInMillis();
        }
        return endTime;
    }

    /**
     * Uploads a single HRV point at the entity's timestamp. Stored readings are looked up in a
     * two-minute window centred on that instant. Any reading whose value is at least the entity's
     * stops the upload; smaller readings are left in place and the new point is added beside them,
     * with no deletion.
     */
    public void updateHeartRateVariability(HrvEntity hrvEntity) {
        if (!HealthConnectSettings.isHealthConnectConnected()) {
            Logger.info("HealthConnect updateHeartRateVariability not connected");
            return;
        }
        long startTime = hrvEntity.getDate().getTime();
        List<Record> records = new ArrayList<>();
        try {
            // The record is built before any Health Connect access; a build failure is logged
            // under its own tag, apart from the read and insert errors caught further down.
            records.add(buildHrvRecord(startTime, hrvEntity));
        } catch (Exception e) {
            Logger.error("HealthConnect updateHeartRateVariability Exception BUILD_HRV" + e.toString());
        }

        Logger.info("HealthConnect updateHeartRateVariability： " + hrvEntity);
        HealthConnectClient hcClient = HealthConnectClient.getOrCreate(RingApplication.getContext());
        Instant entryTimeInstant = Instant.ofEpochMilli(startTime);
        // The window is one minute on each side: a reading taken at 10:00:00 is checked against
        // stored points from 09:59:00 to 10:01:00.
        Instant entryTimeStartInstant = entryTimeInstant.minus(Duration.ofMinutes(1));
        Instant entryTimeEndInstant = entryTimeInstant.plus(Duration.ofMinutes(1));
        try {
            Logger.info("HealthConnect updateHeartRateVariability readHrvRecordsBlocking start: " + startTime);
            List<HeartRateVariabilityRmssdRecord>  readRecords = HealthConnectReader.readHrvRecordsBlocking(hcClient, entryTimeStartInstant, entryTimeEndInstant, RingApplication.getContext().getPackageName());
            Logger.info("HealthConnect updateHeartRateVariability readHrvRecordsBlocking : " + JsonUtils.toJson(readRecords));
            if (readRecords.size() > 0) {
                for (HeartRateVariabilityRmssdRecord heartRateVariabilityRmssdRecord: readRecords) {
                    Logger.info("HealthConnect updateHeartRateVariability readHrvRecordsBlocking OxygenSaturationRecord: " + JsonUtils.toJson(heartRateVariabilityRmssdRecord));
                    // Example: a stored 48 stops a new 45, while a stored 40 does not and the loop
                    // moves on; only a stored value at least as large ends the method.
                    if (heartRateVariabilityRmssdRecord.getHeartRateVariabilityMillis() >= hrvEntity.getHrv()) {
                        Logger.info("HealthConnect updateHeartRateVariability record.getHeartRateVariabilityMillis() >= hrvEntity.getHrv() :" + heartRateVariabilityRmssdRecord.getHeartRateVariabilityMillis() +" >= "+ hrvEntity.getHrv());
                        return;
                    }
                }
            }
            Logger.info("HealthConnect updateHeartRateVariability insertRecords");
            hcClient.insertRecords(records, new Continuation<InsertRecordsResponse>() {
                public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
                public void resumeWith(Object result) {}
            });
        } catch (Exception e) {
            Logger.error("HealthConnect updateHeartRateVariability: " + e.toString());
        }
    }

    /**
     * Same flow as updateHeartRateVariability, applied to one oxygen saturation point. The window
     * is one minute either side of the entity's timestamp. Any stored value not below the new one
     * stops the upload; otherwise the new point is inserted and the smaller stored readings stay.
     */
    public void updateBloodOxygen(BloodOxygenEntity bloodOxygenEntity) {
        if (!HealthConnectSettings.isHealthConnectConnected()) {
            Logger.info("HealthConnect updateBloodOxygen not connected");
            return;
        }
        long startTime = bloodOxygenEntity.getDate().getTime();
        List<Record> records = new ArrayList<>();
        try {
            records.add(buildOxygenRecord(startTime, bloodOxygenEntity));
        } catch (Exception e) {
            Logger.error("HealthConnect updateBloodOxygen Exception BUILD_OXYGEN" + e.toString());
        }

        Logger.info("HealthConnect updateBloodOxygen saveUpdateBloodOxygen");
        HealthConnectClient hcClient = HealthConnectClient.getOrCreate(RingApplication.getContext());
        Instant entryTimeInstant = Instant.ofEpochMilli(startTime);
        Instant entryTimeStartInstant = entryTimeInstant.minus(Duration.ofMinutes(1));
        Instant entryTimeEndInstant = entryTimeInstant.plus(Duration.ofMinutes(1));
        try {
            Logger.info("HealthConnect updateBloodOxygen readBloodOxygenRecordsBlocking start: " + startTime);
            List<OxygenSaturationRecord> readRecords = HealthConnectReader.readBloodOxygenRecordsBlocking(hcClient, entryTimeStartInstant, entryTimeEndInstant, RingApplication.getContext().getPackageName());
            Logger.info("HealthConnect updateBloodOxygen readBloodOxygenRecordsBlocking : " + JsonUtils.toJson(readRecords));
            if (readRecords.size() > 0) {
                for (OxygenSaturationRecord oxygenSaturationRecord: readRecords) {
                    Logger.info("HealthConnect updateBloodOxygen readBloodOxygenRecordsBlocking OxygenSaturationRecord: " + JsonUtils.toJson(oxygenSaturationRecord));
                    // Percentage.getValue() is compared directly with the entity's value, which is
                    // the same number buildOxygenRecord wraps. So a new 97 is stopped by a stored
                    // 97.0 and passes a stored 96.0.
                    if (oxygenSaturationRecord.getPercentage().getValue() >= bloodOxygenEntity.getBloodOxygen()) {
                        Logger.info("HealthConnect updateBloodOxygen record.getPercentage().getValue() >= bloodOxygenEntity.getBloodOxygen() :" + oxygenSaturationRecord.getPercentage().getValue() +" >= "+bloodOxygenEntity.getBloodOxygen());
                        return;
                    }
                }
            }
            Logger.info("HealthConnect updateBloodOxygen insertRecords");
            hcClient.insertRecords(records, new Continuation<InsertRecordsResponse>() {
                public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
                public void resumeWith(Object result) {}
            });
        } catch (Exception e) {
            Logger.error("HealthConnect updateBloodOxygen Exception: " + e.toString());
        }
    }

    /**
     * Uploads the day's running step total as one record from local midnight to the entity's
     * timestamp. Example: a stored 4,200 covering 00:00–12:00 and a new 6,800 at 15:00. The stored
     * record lies inside 00:00–15:00 and is smaller, so it is deleted and the 6,800 record is
     * inserted. A new 3,900 would instead stop at the first comparison.
     */
    public void updateSteps(ActivityEntity activityEntity) {
        if (!HealthConnectSettings.isHealthConnectConnected()) {
            Logger.info("HealthConnect updateSteps not connected");
            return;
        }
        // The window runs from local midnight of the entity's day to its timestamp: 14:25:37.120
        // gives 00:00:00.000–14:25:37.120. updateDistance and updateCalories build the same window.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(activityEntity.getDate());
        // The end is read before the time fields are zeroed, because the same Calendar is then
        // moved back to midnight to give the start.
        long endTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        // Kept as an int so each stored record's count is compared with the same value
        // buildStepsRecord writes.
        int steps = activityEntity.getSteps();
        List<Record> records = new ArrayList<>();
        try {
            records.add(buildStepsRecord(startTime, endTime, activityEntity));
        } catch (Exception e) {
            Logger.error("HealthConnect updateSteps Exception BUILD_STEPS" + e.toString());
        }

        HealthConnectClient hcClient = HealthConnectClient.getOrCreate(RingApplication.getContext());

        Instant start = Instant.ofEpochMilli(startTime);
        Instant end   = Instant.ofEpochMilli(endTime);
        try {
            Logger.info("HealthConnect updateSteps readStepsRecordsBlocking start: " + startTime + " end: " + endTime);
            List<StepsRecord> readRecords =
                HealthConnectReader.readStepsRecordsBlocking(hcClient, start, end, RingApplication.getContext().getPackageName());
            Logger.info("HealthConnect updateSteps readStepsRecordsBlocking : " + JsonUtils.toJson(readRecords));
            if (readRecords.size() > 0) {
                for (StepsRecord stepsRecord : readRecords) {
                    Logger.info("HealthConnect updateSteps readStepsRecordsBlocking StepsRecord: " + JsonUtils.toJson(stepsRecord));
                    // An existing record whose count is at least today's total stops the insert.
                    if (stepsRecord.getCount() >= steps) {
                        Logger.info("HealthConnect updateSteps record.getCount() >= steps");
                        return;
                    }
                }
                // The smaller ones are the day's earlier totals: the new cumulative record
                // replaces them, so the day is not counted twice.
                if (!records.isEmpty()) {
                    // Deletion takes the exact list just read rather than a time range, so only
                    // records found in this window are removed. It runs before the insert is
                    // issued, and only after the loop has confirmed that none of them is at least
                    // as large.
                    HealthConnectReader.deleteRecordsBlocking(hcClient, JvmClassMappingKt.getKotlinClass(StepsRecord.class), readRecords);
                }
            }
            Logger.info("HealthConnect updateSteps insertRecords");
            hcClient.insertRecords(records, new Continuation<InsertRecordsResponse>() {
                public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
                public void resumeWith(Object result) {}
            });
        } catch (Exception e) {
            Logger.error("HealthConnect updateSteps Exception: " + e.toString());
        }
    }

    /**
     * Same flow as updateSteps, applied to the day's distance. The window runs from local midnight
     * to the entity's timestamp. A stored total at least as large stops the upload; smaller ones
     * are deleted by list, and the new record is inserted.
     */
    public void updateDistance(ActivityEntity activityEntity) {
        if (!HealthConnectSettings.isHealthConnectConnected()) {
            Logger.info("HealthConnect updateDistance not connected");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(activityEntity.getDate());
        long endTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        // The entity's distance is treated as meters both here and in buildDistanceRecord's
        // Length.meters, so the check compares like with like: a stored 5,120.0 m stops a new
        // 5,000.0 m.
        double distance = activityEntity.getDistance();
        List<Record> records = new ArrayList<>();
        try {
            records.add(buildDistanceRecord(startTime, endTime, activityEntity));
        } catch (Exception e) {
            Logger.error("HealthConnect updateDistance Exception BUILD_DISTANCE: " + e);
        }

        HealthConnectClient hcClient = HealthConnectClient.getOrCreate(RingApplication.getContext());

        Instant start = Instant.ofEpochMilli(startTime);
        Instant end   = Instant.ofEpochMilli(endTime);
        try {
            Logger.info("HealthConnect updateDistance readDistanceRecordsBlocking start: " + startTime + " end: " + endTime);
            List<DistanceRecord> readRecords =
                HealthConnectReader.readDistanceRecordsBlocking(hcClient, start, end, RingApplication.getContext().getPackageName());
            Logger.info("HealthConnect updateDistance readDistanceRecordsBlocking: " + JsonUtils.toJson(readRecords));
            if (readRecords.size() > 0) {
                for (DistanceRecord distanceRecord : readRecords) {
                    if (distanceRecord.getDistance().getMeters() >= distance) {
                        Logger.info("HealthConnect updateDistance record.getDistance() >= activityEntity.getDistance()");
                        return;
                    }
                }
                // The day's earlier, smaller totals are replaced by the new one, as in updateSteps.
                if (!records.isEmpty()) {
                    HealthConnectReader.deleteRecordsBlocking(hcClient, JvmClassMappingKt.getKotlinClass(DistanceRecord.class), readRecords);
                }
            }
            Logger.info("HealthConnect updateDistance insertRecords");
            hcClient.insertRecords(records, new Continuation<InsertRecordsResponse>() {
                public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
                public void resumeWith(Object result) {}
            });
        } catch (Exception e) {
            Logger.error("HealthConnect updateDistance Exception: " + e);
        }
    }

    /**
     * Same flow as updateSteps, applied to the day's total energy burned. The window runs from
     * midnight to the entity's timestamp, with compare-then-delete-then-insert on the records
     * read.
     */
    public void updateCalories(ActivityEntity activityEntity) {
        if (!HealthConnectSettings.isHealthConnectConnected()) {
            Logger.info("HealthConnect updateCalories not connected");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(activityEntity.getDate());
        long endTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        // Compared against getKilocalories() below and wrapped with Energy.kilocalories in
        // buildCaloriesRecord, so both sides use kilocalories: a stored 1,850 stops a new 1,700.
        double calories = activityEntity.getCalories();
        List<Record> records = new ArrayList<>();
        try {
            records.add(buildCaloriesRecord(startTime, endTime, activityEntity));
        } catch (Exception e) {
            Logger.error("HealthConnect updateCalories Exception BUILD_CALORIES: " + e.toString());
        }

        HealthConnectClient hcClient = HealthConnectClient.getOrCreate(RingApplication.getContext());

        Instant start = Instant.ofEpochMilli(startTime);
        Instant end   = Instant.ofEpochMilli(endTime);
        try {
            Logger.info("HealthConnect updateCalories readCaloriesRecordsBlocking start: " + startTime + " end: " + endTime);
            List<TotalCaloriesBurnedRecord> readRecords =
                HealthConnectReader.readTotalCaloriesRecordsBlocking(hcClient, start, end, RingApplication.getContext().getPackageName());
            Logger.info("HealthConnect updateCalories readCaloriesRecordsBlocking: " + JsonUtils.toJson(readRecords));
            if (readRecords.size() > 0) {
                for (TotalCaloriesBurnedRecord totalCaloriesBurnedRecord : readRecords) {
                    Logger.info("HealthConnect updateCalories record: " + JsonUtils.toJson(totalCaloriesBurnedRecord));
                    if (totalCaloriesBurnedRecord.getEnergy().getKilocalories() >= calories) {
                        Logger.info("HealthConnect updateCalories record.getEnergy().getKilocalories() >= calories : " + totalCaloriesBurnedRecord.getEnergy().getKilocalories() + " >= " + calories);
                        return;
                    }
                }
                // The day's earlier, smaller totals are replaced by the new one, as in updateSteps.
                if (!records.isEmpty()) {
                    HealthConnectReader.deleteRecordsBlocking(hcClient, JvmClassMappingKt.getKotlinClass(TotalCaloriesBurnedRecord.class), readRecords);
                }
            }
            Logger.info("HealthConnect updateCalories insertRecords");
            hcClient.insertRecords(records, new Continuation<InsertRecordsResponse>() {
                public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
                public void resumeWith(Object result) {}
            });
        } catch (Exception e) {
            Logger.error("HealthConnect updateCalories Exception: " + e.toString());
        }
    }

    /**
     * Uploads the day's heart rate series as one record whose samples sit on 30-minute slots from
     * local midnight. The read window runs from the start of the entity's day to its timestamp.
     * Existing records with at least as many samples stop the upload. Otherwise everything in the
     * window is deleted by time range and the new record is inserted.
     */
    public void updateHeartRate(TimingHeartRateEntity timingHeartRateEntity) {
        if (!HealthConnectSettings.isHealthConnectConnected()) {
            Logger.info("HealthConnect updateHeartRate not connected");
            return;
        }
        long startTime = DateUtils.getStartOfDay(timingHeartRateEntity.getDate()).getTime();
        long endTime = timingHeartRateEntity.getDate().getTime();
        // A timestamp exactly at the start of day would make an empty window. Example: an entity
        // dated 00:00:00.000 gives start equal to end, so the window is widened to
        // DateUtils.getEndOfDay of that date.
        if (startTime == endTime) {
            endTime = DateUtils.getEndOfDay(timingHeartRateEntity.getDate()).getTime();
        }
        // The JSON array is parsed here only to count readings for the skip check;
        // buildHeartRateRecord parses the same string again to make the samples.
        List<Integer> heartRateArray = JsonUtils.toList(timingHeartRateEntity.getHeartRate(), Integer[].class);
        // The skip check below compares stored sample counts against the size of this filtered
        // list.
        List<Integer> todayHeartRateList = CollectionUtils.filterList(heartRateArray);
        Logger.info("HealthConnect updateHeartRate todayHeartRateList: " + JsonUtils.toJson(todayHeartRateList));
        List<Record> records = new ArrayList<>();
        try {
            // buildHeartRateRecord throws when no reading is non-zero, because its last-sample
            // lookup runs on an empty list. That exception is caught and logged here, leaving
            // records empty.
            records.add(buildHeartRateRecord(startTime , endTime, timingHeartRateEntity));
        }catch (Exception e){
            Logger.info("HealthConnect updateHeartRate Exception : " + e.toString());
        }
        Logger.info("HealthConnect updateHeartRate： " + timingHeartRateEntity);
        HealthConnectClient hcClient = HealthConnectClient.getOrCreate(RingApplication.getContext());
        Instant start = Instant.ofEpochMilli(startTime);
        Instant end = Instant.ofEpochMilli(endTime);
        try {
            Logger.info("HealthConnect updateHeartRate readHeartRateRecordsBlocking start: " + startTime + " end: " + endTime);
            List<HeartRateRecord> readRecords = HealthConnectReader.readHeartRateRecordsBlocking(hcClient, start, end, RingApplication.getContext().getPackageName());
            Logger.info("HealthConnect updateHeartRate readHeartRateRecordsBlocking : " + JsonUtils.toJson(readRecords));
            if (readRecords.size() > 0) {
                for (HeartRateRecord heartRateRecord : readRecords) {
                    Logger.info("HealthConnect updateHeartRate readHeartRateRecordsBlocking StepsRecord: " + JsonUtils.toJson(heartRateRecord));
                    // Example: a stored record with 20 samples against 20 readings stops the
                    // upload, while 18 against 20 lets it go on to the delete and insert.
                    if (heartRateRecord.getSamples().size() >= todayHeartRateList.size()) {
                        Logger.info("HealthConnect updateHeartRate record.getSamples().size() >= todayHeartRateList.size() : " + heartRateRecord.getSamples().size() + " >= " + todayHeartRateList.size());
                        return;
                    }
                }
            }
            // Once no existing record has at least as many samples, the window is cleared so the
            // new record is not added alongside what was there; with no record built, nothing is.
            if (!records.isEmpty()) {
                // Unlike the daily totals, the delete here is by time range over the same start
                // and end used for the read, not by the list of records read.
                HealthConnectReader.deleteHeartRateRecordsBlocking(hcClient, start, end);
            }
            Logger.info("HealthConnect updateHeartRate insertRecords");
            hcClient.insertRecords(records, new Continuation<InsertRecordsResponse>() {
                public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
                public void resumeWith(Object result) {}
            });
        } catch (Exception e) {
            Logger.info("HealthConnect updateHeartRate insertRecords Exception : " + e.toString());
        }
    }

    /**
     * Uploads one workout as an exercise session spanning the entity's start and end dates. The
     * Calendar round trip yields the same millis as Date.getTime. Duplicates are judged by time
     * alone, not by exercise type or entity id.
     */
    public void updateExerciseSession(WorkOutRecordsEntity workOutRecordsEntity) {
        if (!HealthConnectSettings.isHealthConnectConnected()) {
            Logger.info("HealthConnect updateExerciseSession not connected");
            return;
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(workOutRecordsEntity.getStartDate());
        long startTime = startCalendar.getTimeInMillis();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(workOutRecordsEntity.getEndDate());
        long endTime = endCalendar.getTimeInMillis();
        List<Record> records = new ArrayList<>();
        // A null here means only that the training type has no mapping; it is logged and the
        // method goes on.
        ExerciseSessionRecord exerciseSessionRecord = buildExerciseRecord(startTime, endTime, workOutRecordsEntity);
        if (exerciseSessionRecord != null) {
            records.add(exerciseSessionRecord);
        } else {
            Logger.info("HealthConnect updateExerciseSession buildExerciseSessionRecord 返回 null，跳过上传");
        }

        Logger.info("HealthConnect updateExerciseSession :" + JsonUtils.toJson(workOutRecordsEntity));
        HealthConnectClient hcClient = HealthConnectClient.getOrCreate(RingApplication.getContext());
        Instant start = Instant.ofEpochMilli(startTime);
        Instant end   = Instant.ofEpochMilli(endTime);
        try {
            List<ExerciseSessionRecord> readRecords = HealthConnectReader.readExerciseRecordsBlocking(hcClient, start, end, RingApplication.getContext().getPackageName());
            for (ExerciseSessionRecord existingExerciseRecord : readRecords) {
                long existingStartTime = existingExerciseRecord.getStartTime().toEpochMilli();
                long existingEndTime = existingExerciseRecord.getEndTime().toEpochMilli();
                // Two sessions count as the same workout when both ends lie within 60,000 ms (one
                // minute). Example: a stored 08:00:30–08:45:10 against a new 08:00:00–08:45:00
                // differs by 30 s and 10 s, so the upload stops; a two-minute gap at either end
                // lets it through.
                if (Math.abs(existingStartTime - startTime) < 60000 && Math.abs(existingEndTime - endTime) < 60000) {
                    Logger.info("HealthConnect updateExerciseSession: Duplicate found, skip upload");
                    return;
                }
            }
            hcClient.insertRecords(records, new Continuation<InsertRecordsResponse>() {
                public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
                public void resumeWith(Object result) {}
            });
        } catch (Exception e) {
            Logger.error("HealthConnect updateExerciseSession Exception: " + e);
        }
    }

    /**
     * Builds one steps interval over [startTime, endTime] from the entity's count. The client
     * string joins AppInfoUtils.getClientId, the kind "steps_" and the window millis, giving the
     * prefix, then "steps_", start millis, "_" and end millis. The entity id goes into Metadata as
     * text, together with the app's version code and the phone's manufacturer and model.
     */
    private StepsRecord buildStepsRecord(long startTime, long endTime, ActivityEntity activityEntity) {
        Instant start = Instant.ofEpochMilli(startTime);
        Instant end   = Instant.ofEpochMilli(endTime);

        String clientRecordId = activityEntity.getId() + "";
        DataOrigin dataOrigin = new DataOrigin(RingApplication.getContext().getPackageName());
        String clientId = AppInfoUtils.getClientId(RingApplication.getInstance()) + "steps_" + start.toEpochMilli() + "_" + end.toEpochMilli();
        long clientVersion = AppInfoUtils.getVersionCode(RingApplication.getContext());
        Device device = new Device(Device.TYPE_PHONE, Build.MANUFACTURER, Build.MODEL);
        // The modified time is the moment of building, so rebuilding the same data gives a
        // different value on each call.
        Instant modifiedInstant = Instant.ofEpochMilli(new Date().getTime());

        Metadata metadata = new Metadata(Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, clientRecordId , dataOrigin , modifiedInstant , clientId , clientVersion , device);

        // Both zone offsets are written as UTC whatever the device zone; the instants themselves
        // already carry the local-midnight and timestamp values computed by the caller.
        return new StepsRecord(start, ZoneOffset.UTC, end, ZoneOffset.UTC, activityEntity.getSteps(), metadata);
    }

    /**
     * Same metadata scheme as buildStepsRecord, with "distance_" in the client string; the
     * entity's distance is wrapped as meters.
     */
    private DistanceRecord buildDistanceRecord(long startTime, long endTime, ActivityEntity activityEntity) {
        Instant start = Instant.ofEpochMilli(startTime);
        Instant end   = Instant.ofEpochMilli(endTime);

        String clientRecordId = activityEntity.getId() + "";
        DataOrigin dataOrigin = new DataOrigin(RingApplication.getContext().getPackageName());
        String clientId = AppInfoUtils.getClientId(RingApplication.getInstance()) + "distance_" + start.toEpochMilli() + "_" + end.toEpochMilli();
        long clientVersion = AppInfoUtils.getVersionCode(RingApplication.getContext());
        Device device = new Device(Device.TYPE_PHONE, Build.MANUFACTURER, Build.MODEL);
        Instant modifiedInstant = Instant.ofEpochMilli(new Date().getTime());

        Metadata metadata = new Metadata(Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, clientRecordId , dataOrigin , modifiedInstant , clientId , clientVersion , device);

        return new DistanceRecord(start, ZoneOffset.UTC, end, ZoneOffset.UTC, Length.meters(activityEntity.getDistance()), metadata);
    }

    /**
     * Same metadata scheme with "total_calories_" in the client string; the value is wrapped as
     * kilocalories, matching the comparison in updateCalories.
     */
    private TotalCaloriesBurnedRecord buildCaloriesRecord(long startTime, long endTime, ActivityEntity activityEntity) {
        Instant start = Instant.ofEpochMilli(startTime);
        Instant end   = Instant.ofEpochMilli(endTime);

        String clientRecordId = activityEntity.getId() + "";
        DataOrigin dataOrigin = new DataOrigin(RingApplication.getContext().getPackageName());
        String clientId = AppInfoUtils.getClientId(RingApplication.getInstance()) + "total_calories_" + start.toEpochMilli() + "_" + end.toEpochMilli();
        long clientVersion = AppInfoUtils.getVersionCode(RingApplication.getContext());
        Device device = new Device(Device.TYPE_PHONE, Build.MANUFACTURER, Build.MODEL);
        Instant modifiedInstant = Instant.ofEpochMilli(new Date().getTime());

        Metadata metadata = new Metadata(Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, clientRecordId , dataOrigin , modifiedInstant , clientId , clientVersion , device);

        return new TotalCaloriesBurnedRecord(start, ZoneOffset.UTC, end, ZoneOffset.UTC, Energy.kilocalories(activityEntity.getCalories()), metadata);
    }

    /**
     * Metadata is assembled first and the training type is mapped afterwards. An unmapped type
     * returns null before any record exists, which is what updateExerciseSession checks for.
     */
    private ExerciseSessionRecord buildExerciseRecord(long startTime, long endTime, WorkOutRecordsEntity workOutRecordsEntity) {
        Instant start = Instant.ofEpochMilli(startTime);
        Instant end   = Instant.ofEpochMilli(endTime);

        String clientRecordId = workOutRecordsEntity.getId() + "";
        DataOrigin dataOrigin = new DataOrigin(RingApplication.getContext().getPackageName());
        String clientId = AppInfoUtils.getClientId(RingApplication.getInstance()) + "exercise_" + start.toEpochMilli() + "_" + end.toEpochMilli();
        long clientVersion = AppInfoUtils.getVersionCode(RingApplication.getContext());
        Device device = new Device(Device.TYPE_PHONE, Build.MANUFACTURER, Build.MODEL);
        Instant modifiedInstant = Instant.ofEpochMilli(new Date().getTime());

        Metadata metadata = new Metadata(Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, clientRecordId , dataOrigin , modifiedInstant , clientId , clientVersion , device);

        int exerciseType = mapExerciseType(workOutRecordsEntity.getTrainingType());
        // 255 marks a training type that has no Health Connect counterpart
        if (exerciseType == 255) {
            return null;
        }
        // The session gets an empty title and empty notes, with UTC offsets like the other
        // builders.
        return new ExerciseSessionRecord(start, ZoneOffset.UTC, end, ZoneOffset.UTC, metadata, exerciseType, "", "");
    }

    /**
     * The start is the given startTime, and samples are placed from it on 30-minute slots.
     * Example: a midnight start with readings [60, 0, 72] yields samples at 00:00 and 01:00, so
     * the record runs 00:00–01:00. With no non-zero reading the sample list is empty and the
     * lookup of its last element throws IndexOutOfBoundsException to the caller.
     */
    public static HeartRateRecord buildHeartRateRecord(long startTime, long endTime, TimingHeartRateEntity timingHeartRateEntity) {
        Instant start = Instant.ofEpochMilli(startTime);

        String clientRecordId = timingHeartRateEntity.getId() + "";
        List<HeartRateRecord.Sample> samples = buildHeartRateSamples(startTime,
                JsonUtils.toList(timingHeartRateEntity.getHeartRate(), Integer[].class));
        // the record ends at the last recorded sample
        Instant end = Instant.ofEpochMilli(samples.get(samples.size() - 1).getTime().toEpochMilli());
        DataOrigin dataOrigin = new DataOrigin(RingApplication.getContext().getPackageName());
        // The client string is "heart_" plus the start millis and the last-sample millis, so
        // adding readings later in the day changes it.
        String clientId = AppInfoUtils.getClientId(RingApplication.getInstance()) + "heart_" + start.toEpochMilli() + "_" + end.toEpochMilli();
        long clientVersion = AppInfoUtils.getVersionCode(RingApplication.getContext());
        Device device = new Device(Device.TYPE_PHONE, Build.MANUFACTURER, Build.MODEL);
        Instant modifiedInstant = Instant.ofEpochMilli(new Date().getTime());

        Metadata metadata = new Metadata(Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, clientRecordId , dataOrigin , modifiedInstant , clientId , clientVersion , device);

        return new HeartRateRecord(start, ZoneOffset.UTC, end, ZoneOffset.UTC, samples, metadata);
    }

    /**
     * A single-instant record: the client string ends with "hrv_" and that instant's millis only,
     * and the entity's HRV is passed unchanged as the record's millisecond value.
     */
    private HeartRateVariabilityRmssdRecord buildHrvRecord(long time, HrvEntity hrvEntity) {
        Instant instant = Instant.ofEpochMilli(time);
        double hrv = hrvEntity.getHrv();

        String clientRecordId = hrvEntity.getId() + "";
        DataOrigin dataOrigin = new DataOrigin(RingApplication.getContext().getPackageName());
        String clientId = AppInfoUtils.getClientId(RingApplication.getInstance()) + "hrv_" + instant.toEpochMilli();
        long clientVersion = AppInfoUtils.getVersionCode(RingApplication.getContext());
        Device device = new Device(Device.TYPE_PHONE, Build.MANUFACTURER, Build.MODEL);
        Instant modifiedInstant = Instant.ofEpochMilli(new Date().getTime());

        Metadata metadata = new Metadata(Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, clientRecordId , dataOrigin , modifiedInstant , clientId , clientVersion , device);

        return new HeartRateVariabilityRmssdRecord(instant, ZoneOffset.UTC, hrv, metadata);
    }

    /**
     * The stored oxygen value is wrapped unchanged in Percentage, so 97 becomes a Percentage of
     * 97.0; the client string ends with "bloodOxygen_" and the instant's millis.
     */
    private OxygenSaturationRecord buildOxygenRecord(long time, BloodOxygenEntity bloodOxygenEntity) {
        Instant instant = Instant.ofEpochMilli(time);
        double bloodOxygen = bloodOxygenEntity.getBloodOxygen();
        Percentage percentage = new Percentage(bloodOxygen);

        String clientRecordId = bloodOxygenEntity.getId() + "";
        DataOrigin dataOrigin = new DataOrigin(RingApplication.getContext().getPackageName());
        String clientId = AppInfoUtils.getClientId(RingApplication.getInstance()) + "bloodOxygen_" + instant.toEpochMilli();
        long clientVersion = AppInfoUtils.getVersionCode(RingApplication.getContext());
        Device device = new Device(Device.TYPE_PHONE, Build.MANUFACTURER, Build.MODEL);
        Instant modifiedInstant = Instant.ofEpochMilli(new Date().getTime());

        Metadata metadata = new Metadata(Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, clientRecordId , dataOrigin , modifiedInstant , clientId , clientVersion , device);

        return new OxygenSaturationRecord(instant, ZoneOffset.UTC, percentage, metadata);
    }

    /**
     * Returns a session or null, never throwing: each failed check logs and returns null, and any
     * exception is caught and also gives null, so callers only test for null. The checks run in
     * order: end strictly after start, a non-empty detail JSON, a parsed model, a non-empty detail
     * list, at least one usable stage, a non-empty id string and a non-empty client-id prefix.
     */
    public static SleepSessionRecord buildSleepRecord(long startTime, long endTime, SleepEntity sleepEntity) {
        try {
            Instant start = Instant.ofEpochMilli(startTime);
            Instant end   = Instant.ofEpochMilli(endTime);
            Logger.info("HealthConnect buildSleepRecord startInstant: " + start + ", endInstant: " + end);
            // Equal instants are rejected as well as reversed ones, so a session always has
            // positive length.
            if (end.isBefore(start) || end.equals(start)) {
                Logger.error("HealthConnect 错误: 结束时间必须晚于开始时间");
                Logger.error("HealthConnect startInstant: " + start + ", endInstant: " + end);
                return null;
            }
            String sleepDetail = sleepEntity.getDetail();
            if (TextUtils.isEmpty(sleepDetail)) {
                Logger.error("HealthConnect 错误: sleepDetail 为空");
                return null;
            }
            SleepTimeDistributionModel distributionModel = JsonUtils.fromJson(sleepDetail,
                    SleepTimeDistributionModel.class);
            if (distributionModel == null) {
                Logger.error("HealthConnect 错误: distributionModel 解析失败");
                return null;
            }
            List<SleepTimeDistributionModel.DetailBean> detailBeanList = distributionModel.getDetail();
            if (detailBeanList == null || detailBeanList.isEmpty()) {
                Logger.error("HealthConnect 错误: detailBeanList 为空");
                return null;
            }
            // convertSleepStages drops stages outside [startTime, endTime] and returns null on
            // malformed beans; a list emptied by those drops also ends in null here.
            List<SleepSessionRecord.Stage> sleepList = convertSleepStages(startTime, endTime, detailBeanList);
            if (sleepList == null || sleepList.isEmpty()) {
                Logger.error("HealthConnect 错误: sleepList 转换失败");
                return null;
            }
            String clientRecordId = String.valueOf(sleepEntity.getId());
            if (TextUtils.isEmpty(clientRecordId)) {
                Logger.error("HealthConnect 错误: id 为空");
                return null;
            }
            DataOrigin dataOrigin = new DataOrigin(RingApplication.getContext().getPackageName());
            String clientIdPrefix = AppInfoUtils.getClientId(RingApplication.getInstance());
            // The client string is composed before its prefix is checked; with an empty prefix the
            // method returns before using it.
            String clientId = clientIdPrefix + "sleep_" + start.toEpochMilli() + "_" + end.toEpochMilli();
            if (TextUtils.isEmpty(clientIdPrefix)) {
                Logger.error("HealthConnect 错误: clientId 为空");
                return null;
            }
            Logger.info("HealthConnect buildSleepRecord clientId: " + clientIdPrefix);
            long clientVersion = AppInfoUtils.getVersionCode(RingApplication.getContext());
            // Empty Build fields are replaced by "Unknown", so the Device strings handed to Health
            // Connect are never empty.
            String manufacturer = TextUtils.isEmpty(Build.MANUFACTURER) ? "Unknown" : Build.MANUFACTURER;
            String model = !TextUtils.isEmpty(Build.MODEL) ? Build.MODEL : "Unknown";
            Device device = new Device(Device.TYPE_PHONE, manufacturer, model);
            Instant modifiedInstant = Instant.ofEpochMilli(System.currentTimeMillis());
            Logger.info("HealthConnect buildSleepRecord id: " + clientRecordId + ",dataOrigin: " + dataOrigin.toString()
                    + ",modifiedInstant: " + modifiedInstant.toString() + ",clientId: " + clientIdPrefix + ",clientVersion: "
                    + clientVersion + ",device: " + device.toString());

            Metadata metadata = new Metadata(Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, clientRecordId , dataOrigin , modifiedInstant , clientId , clientVersion , device);

            // The title is "Sleep" and the notes are the app name followed by " sleep"; the stages
            // from convertSleepStages become the session's stage list.
            return new SleepSessionRecord(start, ZoneOffset.UTC, end, ZoneOffset.UTC, metadata, "Sleep",
                    RingApplication.getContext().getString(R.string.app_name) + " sleep", sleepList);
        } catch (Exception e) {
            Logger.errorWithCause("HealthConnect buildSleepRecord 异常: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Turns detail beans into stages by walking a cursor. Each bean's "HH:mm" start is applied to
     * the day the cursor is on, and the cursor then moves to that stage's end. Dates roll past
     * midnight when a previous stage ends after midnight, or when the start would fall before the
     * session's. Example: a session from 23:00 on D-1 with a bean "23:00" lasting 90 minutes gives
     * 23:00–00:30 on D, and the next bean "00:30" is then placed on D; after a bean "23:00" lasting
     * 40 minutes, a bean "00:10" is placed on D too. Times are read in the device's default zone.
     * A null bean, or a start without a colon, makes the whole result null. A non-numeric hour or
     * minute throws NumberFormatException to the caller.
     */
    private static List<SleepSessionRecord.Stage> convertSleepStages(long startTime, long endTime, List<SleepTimeDistributionModel.DetailBean> detailBeanList) {
        if (detailBeanList == null || detailBeanList.isEmpty()) {
            return null;
        }
        Logger.info("HealthConnect covertSleepList detailBeanList: " + JsonUtils.toJson(detailBeanList));
        List<SleepSessionRecord.Stage> stages = new ArrayList<>();

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startTime);

        Calendar endCalendar = Calendar.getInstance();

        // The loop stops at the first null bean, empty start or start without a colon, throwing
        // away the stages built so far. A zero or negative total only skips that one bean and
        // leaves the cursor where it was.
        for (SleepTimeDistributionModel.DetailBean detailBean :detailBeanList) {
            if(detailBean == null){
                return null;
            }

            int total = detailBean.getTotal();
            if (total <= 0) {
                Logger.info("HealthConnect covertSleepList skip invalid total: " + detailBean.getTotal());
                continue;
            }
            if (TextUtils.isEmpty(detailBean.getStart())) {
                return null;
            }

            String[] startTimeFormat = detailBean.getStart().split(":");
            if (startTimeFormat.length < 2) {
                return null;
            }
            // Only the hour and minute come from the bean; seconds and millis are cleared, and the
            // date stays the cursor's, so "01:15" on a cursor at D 00:40 becomes 01:15:00.000 on
            // D.
            startCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTimeFormat[0]));
            startCalendar.set(Calendar.MINUTE, Integer.parseInt(startTimeFormat[1]));
            startCalendar.set(Calendar.SECOND, 0);
            startCalendar.set(Calendar.MILLISECOND, 0);
            // A start before the session's lies past midnight, after a gap that crossed it.
            if (startCalendar.getTimeInMillis() < startTime) {
                startCalendar.add(Calendar.DATE, 1);
            }

            // The end is the start plus the bean's total in minutes: "01:15" with a total of 50
            // gives 02:05 on the same day.
            endCalendar.setTime(startCalendar.getTime());
            endCalendar.add(Calendar.MINUTE, detailBean.getTotal());

            if (endCalendar.getTimeInMillis() <= startCalendar.getTimeInMillis()) {
                Logger.info("HealthConnect covertSleepList skip invalid range start: " + startCalendar.getTime() + ", end: " + endCalendar.getTime());
                continue;
            }

            // A stage that sticks out of the session, for example one ending ten minutes after
            // endTime, is not emitted, but the cursor still moves to its end so the next bean's
            // date is worked out from the right day.
            if (startCalendar.getTimeInMillis() < startTime || endCalendar.getTimeInMillis() > endTime) {
                Logger.info("HealthConnect covertSleepList skip out of session stage start: " + startCalendar.getTime() + ", end: " + endCalendar.getTime());
                startCalendar.setTime(endCalendar.getTime());
                continue;
            }

            int sleepStage = SleepSessionRecord.STAGE_TYPE_UNKNOWN;
            // Bean types index SleepState.values(), so the numbers follow the enum's declaration
            // order. An index out of range, or any constant the switch does not list, stays
            // STAGE_TYPE_UNKNOWN.
            if (detailBean.getType() >= 0 && detailBean.getType() < SleepState.values().length) {
                SleepState sleepState = SleepState.values()[detailBean.getType()];
                switch (sleepState) {
                    case LIGHT:
                        sleepStage = SleepSessionRecord.STAGE_TYPE_LIGHT;
                        break;
                    case AWAKE:
                        sleepStage = SleepSessionRecord.STAGE_TYPE_AWAKE;
                        break;
                    case RESTFUL:
                        sleepStage = SleepSessionRecord.STAGE_TYPE_DEEP;
                        break;
                    case REM:
                        sleepStage = SleepSessionRecord.STAGE_TYPE_REM;
                        break;
                }
            }

            SleepSessionRecord.Stage stage = new SleepSessionRecord.Stage(startCalendar.toInstant(), endCalendar.toInstant(), sleepStage);
            Logger.info("HealthConnect covertSleepList startCalendar.toInstant(): " + startCalendar.toInstant().toString() +", endCalendar.toInstant(): " + endCalendar.toInstant().toString()+ ", sleepType: " + sleepStage);
            stages.add(stage);

            // The cursor moves to this stage's end, which is the reference day for the next bean's
            // "HH:mm" start.
            startCalendar.setTime(endCalendar.getTime());
        }
        return stages;
    }

    // Maps the device training type to a Health Connect exercise type; 255 means unsupported.
    public int mapExerciseType(int trainingType) {
        // Several device codes share one target: 0, 30 and 34 all give 79, and 80 through 87 join
        // 14 in giving 16. Any code not listed, such as 2, 3 or 13, falls to the default.
        return switch (trainingType)
        {
            case 0, 30, 34 -> 79;
            case 1, 31, 33 -> 56;
            case 57, 58 -> 68;
            case 4 -> 2;
            case 5 -> 5;
            case 6 -> 28;
            case 7, 46 -> 74;
            case 8, 50 -> 51;
            case 9 -> 76;
            case 10 -> 55;
            case 11 -> 32;
            case 12 -> 83;
            case 14, 80, 81, 82, 83, 84, 85, 86, 87 -> 16;
            case 15 -> 4;
            case 16 -> 25;
            case 19 -> 54;
            case 21 -> 61;
            case 28 -> 14;
            case 35 -> 58;
            case 36 -> 80;
            case 38, 51 -> 62;
            case 42 -> 53;
            case 44, 49 -> 73;
            case 45 -> 59;
            case 48 -> 72;
            case 52, 101 -> 52;
            case 55 -> 47;
            case 62 -> 48;
            case 63 -> 34;
            case 64 -> 71;
            case 65 -> 70;
            case 78 -> 36;
            case 79 -> 81;
            case 88, 96 -> 11;
            case 90 -> 44;
            case 97 -> 27;
            case 99, 108 -> 78;
            case 100 -> 65;
            case 102 -> 75;
            case 103 -> 35;
            case 104 -> 66;
            case 107 -> 64;
            case 110 -> 39;
            case 113 -> 63;
            case 114 -> 38;
            case 123 -> 31;
            default -> 255;
        };
    }


    // Heart rate values are spaced 30 minutes apart; a zero value means no reading for that slot.
    private static List<HeartRateRecord.Sample> buildHeartRateSamples(long startTime, List<Integer> heartRates) {
        List<HeartRateRecord.Sample> samples = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        // Example from 00:00 with [0, 70, 0, 75]: slot 00:00 is skipped, 70 lands at 00:30, 01:00
        // is skipped, and 75 lands at 01:30.
        for (int heartRate : heartRates) {
            if (heartRate == 0) {
                // The clock still advances for a zero, which keeps every later reading on its own
                // slot rather than shifting it earlier.
                calendar.add(Calendar.MINUTE, 30);
                continue;
            }
            samples.add(new HeartRateRecord.Sample(calendar.toInstant(), heartRate));
            calendar.add(Calendar.MINUTE, 30);
        }
        return samples;
    }

    /**
     * Reads the granted permissions, blocking, and compares them against getPermissions().
     */
    public static boolean hasAllPermissions(HealthConnectClient healthConnectClient) {
        Set<String> permissions = getPermissions();
        Set<String> grantedPermissions = HealthConnectReader.getGrantedPermissionsBlocking(healthConnectClient);
        // Extra granted permissions do not matter, only that every required string is present; an
        // empty grant set always fails, since the required set is never empty.
        return grantedPermissions.containsAll(permissions);
    }

    /**
     * Builds a fresh set of permission strings: a read and a write permission for each of heart
     * rate, steps, sleep, oxygen saturation, total calories, distance and exercise, fourteen in
     * all. The HRV pair is added on API 34 and up, for sixteen. Each KClass variable serves both
     * the read and the write lookup, whatever its name says.
     */
    public static Set<String> getPermissions() {
        Set<String> permissions = new HashSet<>();
        KClass<HeartRateRecord> readHeartRateRecord         = JvmClassMappingKt.getKotlinClass(HeartRateRecord.class);
        KClass<StepsRecord> readStepsRecord                 = JvmClassMappingKt.getKotlinClass(StepsRecord.class);
        KClass<SleepSessionRecord> readSleepSessionRecord   = JvmClassMappingKt.getKotlinClass(SleepSessionRecord.class);
        KClass<OxygenSaturationRecord> readOxygenRecord     = JvmClassMappingKt.getKotlinClass(OxygenSaturationRecord.class);
        KClass<TotalCaloriesBurnedRecord> readCaloriesRecord= JvmClassMappingKt.getKotlinClass(TotalCaloriesBurnedRecord.class);
        KClass<DistanceRecord> readDistanceRecord           = JvmClassMappingKt.getKotlinClass(DistanceRecord.class);
        KClass<ExerciseSessionRecord> readExerciseRecord    = JvmClassMappingKt.getKotlinClass(ExerciseSessionRecord.class);

        permissions.add(HealthPermission.getReadPermission(readHeartRateRecord));
        permissions.add(HealthPermission.getWritePermission(readHeartRateRecord));
        permissions.add(HealthPermission.getReadPermission(readStepsRecord));
        permissions.add(HealthPermission.getWritePermission(readStepsRecord));
        permissions.add(HealthPermission.getReadPermission(readSleepSessionRecord));
        permissions.add(HealthPermission.getWritePermission(readSleepSessionRecord));
        permissions.add(HealthPermission.getReadPermission(readOxygenRecord));
        permissions.add(HealthPermission.getWritePermission(readOxygenRecord));

        // UPSIDE_DOWN_CAKE is API 34; below it the HRV permissions are neither requested nor
        // required by hasAllPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            KClass<HeartRateVariabilityRmssdRecord> readHrvRecord = JvmClassMappingKt.getKotlinClass(HeartRateVariabilityRmssdRecord.class);
            permissions.add(HealthPermission.getWritePermission(readHrvRecord));
            permissions.add(HealthPermission.getReadPermission(readHrvRecord));
        }

        permissions.add(HealthPermission.getReadPermission(readCaloriesRecord));
        permissions.add(HealthPermission.getWritePermission(readCaloriesRecord));
        permissions.add(HealthPermission.getReadPermission(readDistanceRecord));
        permissions.add(HealthPermission.getWritePermission(readDistanceRecord));

        permissions.add(HealthPermission.getReadPermission(readExerciseRecord));
        permissions.add(HealthPermission.getWritePermission(readExerciseRecord));

        return permissions;
    }

}
