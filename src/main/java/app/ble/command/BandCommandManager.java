/*
 * One shared manager holds the current ring connection; setConnection must be called with each new
 * connection before commands reach the ring, and it installs fresh listeners that store and post
 * the ring's reports. Every command goes through send, which silently drops it while no connection
 * is set. After binding, onBindFinished syncs today and asks about optional features. The answers
 * call back into methods here, such as onBloodOxygenTypeSupported, which switches timed blood
 * oxygen into later syncs.
 */
package app.ble.command;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;

import java.util.function.Consumer;

import app.ble.listener.ActivityReminderListener;
import app.ble.listener.BatteryListener;
import app.ble.listener.BloodOxygenListener;
import app.ble.listener.BloodPressureListener;
import app.ble.listener.DeviceFunctionListener;
import app.ble.listener.DeviceInfoListener;
import app.ble.listener.DisplayListener;
import app.ble.listener.GoalsListener;
import app.ble.listener.GomoreListener;
import app.ble.listener.HeartRateListener;
import app.ble.listener.HrvListener;
import app.ble.listener.SleepActionListener;
import app.ble.listener.SleepListener;
import app.ble.listener.SmartTouchListener;
import app.ble.listener.StepsListener;
import app.ble.listener.StressListener;
import app.ble.listener.TemperatureListener;
import app.settings.BloodOxygenPrefs;
import app.settings.HeartRateSettings;
import app.workout.sync.WorkOutRecordSync;
import logging.Logger;

/**
 * Sends the ring's health-data commands over the current connection: measurements, workouts,
 * intervals and the history sync. Each new connection gets the listeners that store and post what
 * the ring reports.
 */
public class BandCommandManager {
    private static final BandCommandManager instance = new BandCommandManager();

    /**
     * Replaced by each setConnection; nothing here sets it back to null.
     */
    private CRPBleConnection connection;

    /** Set once the ring says it measures timed blood oxygen; the history sync then asks for it. */
    private boolean bloodOxygenSupported;

    public static BandCommandManager getInstance() {
        return instance;
    }

    /**
     * The connection must not be null, since the listener calls use it at once. Each call makes
     * new listener objects, so nothing carries over from an earlier connection; training reports
     * go straight to WorkOutRecordSync.mergeTrainingInfo and the measuring state straight to the
     * measuring event.
     */
    public void setConnection(CRPBleConnection connection) {
        this.connection = connection;
        connection.setActivityReminderListener(new ActivityReminderListener());
        connection.setBatteryListener(new BatteryListener());
        connection.setBloodPressureChangeListener(new BloodPressureListener());
        connection.setDeviceInfoListener(new DeviceInfoListener());
        connection.setDisplayListener(new DisplayListener());
        connection.setGoalsListener(new GoalsListener());
        connection.setGomoreListener(new GomoreListener());
        connection.setActionDetailsListener(new SleepActionListener());
        connection.setStepsChangeListener(new StepsListener());
        connection.setSleepChangeListener(new SleepListener());
        connection.setTrainingChangeListener(WorkOutRecordSync::mergeTrainingInfo);
        connection.setSmartTouchListener(new SmartTouchListener());
        connection.setHeartRateChangeListener(new HeartRateListener());
        connection.setBloodOxygenChangeListener(new BloodOxygenListener());
        connection.setHrvChangeListener(new HrvListener());
        connection.setStressChangeListener(new StressListener());
        connection.setTemperatureChangeListener(new TemperatureListener());
        connection.setMeasureStateListener(RingApplication.events.measuring::postValue);
        connection.setDeviceFunctionListener(new DeviceFunctionListener());
    }

    /** Commands go to the ring over the current connection; before the first one, nowhere. */
    private void send(Consumer<CRPBleConnection> command) {
        // Without a connection the command is dropped with no log or error, so callers cannot tell
        // it was not sent.
        if (connection != null) {
            command.accept(connection);
        }
    }

    /** After binding: today's data, then whether the ring measures timed blood oxygen and skin temperature. */
    public void onBindFinished() {
        // Cleared first so a newly bound ring does not inherit the previous ring's support; the
        // sync on the next line therefore leaves out timed blood oxygen.
        bloodOxygenSupported = false;
        syncHistory(CRPHistoryDay.TODAY);
        // These queries go out back to back without waiting; their answers come through the
        // listeners installed in setConnection.
        send(c -> c.queryBloodOxygenType());
        send(c -> c.queryTemperatureMode());
        send(c -> c.queryGomoreKey());
    }

    public void refreshData() {
        syncHistory(CRPHistoryDay.TODAY);
    }

    /** Asks for the day's totals and timed data; each timed listener then walks on through the week. */
    public void syncHistory(CRPHistoryDay day) {
        // Steps and sleep totals take no day argument; only the timed queries and sleep actions
        // use the day given.
        send(c -> c.querySteps());
        send(c -> c.querySleep());
        queryTimingHeartRate(day);
        queryTimingHrv(day);
        queryTimingStress(day);
        queryTimingTemperature(day);
        queryTimingSteps(day);
        querySleepAction(day);
        // Until the ring confirms timed blood oxygen, no such query goes out for any day.
        if (bloodOxygenSupported) {
            queryTimingBloodOxygen(day);
        }
    }

    public void onBloodOxygenTypeSupported() {
        // Set before querying so later syncHistory calls include timed blood oxygen for their day
        // too; today's is fetched now because the bind sync ran while the flag was still false.
        bloodOxygenSupported = true;
        queryTimingBloodOxygen(CRPHistoryDay.TODAY);
    }

    public void onBloodOxygenIntervalChanged() {
        Logger.info("blood oxygen interval stored");
    }

    public void onDeviceInfoSent() {
        Logger.info("device info sent");
        // Posts true so screens showing the ring's name refresh.
        RingApplication.events.deviceNameEvent.postValue(true);
    }

    public void onGomoreKeyReady() {
        Logger.info("gomore key ready");
    }

    /** The ring lacks its algorithm key: its EUID starts the request for one. */
    public void onGomoreKeyMissing() {
        // Only the EUID query is sent here; the key itself reaches the ring through
        // writeGomoreKey.
        send(c -> c.queryEuid());
    }

    public void writeGomoreKey(String key) {
        send(c -> c.writeGomoreKey(key));
    }

    public void queryTimingHeartRate(CRPHistoryDay day) {
        send(c -> c.queryTimingHeartRate(day));
    }

    public void queryTimingBloodOxygen(CRPHistoryDay day) {
        send(c -> c.queryTimingBloodOxygen(day));
    }

    public void queryTimingHrv(CRPHistoryDay day) {
        send(c -> c.queryTimingHrv(day));
    }

    public void queryTimingStress(CRPHistoryDay day) {
        send(c -> c.queryTimingStress(day));
    }

    public void queryTimingTemperature(CRPHistoryDay day) {
        send(c -> c.queryTimingTemperature(day));
    }

    public void queryTimingSteps(CRPHistoryDay day) {
        send(c -> c.queryTimingSteps(day));
    }

    public void querySleep() {
        send(c -> c.querySleep());
    }

    public void querySleepAction(CRPHistoryDay day) {
        send(c -> c.queryActionDetails(day));
    }

    /** Sends the interval stored in the settings: the option's minutes. */
    public void syncHeartRateInterval() {
        // The stored setting goes through getHrIntervalOption first, so the ring receives the
        // option's value rather than the raw stored one.
        send(c -> c.sendHeartRateInterval(HeartRateSettings.getHrIntervalOption(HeartRateSettings.getHrInterval())));
    }

    public void sendBloodOxygenInterval(int interval) {
        send(c -> c.sendBloodOxygenInterval(interval));
    }

    public void syncBloodOxygenInterval() {
        // Reads the interval from BloodOxygenPrefs when called; sendBloodOxygenInterval sends a
        // caller's value without storing it.
        send(c -> c.sendBloodOxygenInterval(BloodOxygenPrefs.getTimingInterval()));
    }

    public void sendStressInterval(int interval) {
        send(c -> c.sendStressInterval(interval));
    }

    public void startTraining(byte type, CRPTrainingGoalsInfo goals) {
        send(c -> c.startTraining(type, goals));
    }

    public void updateTrainingState(CRPTrainingState state, CRPTrainingGoalsInfo goals) {
        send(c -> c.sendTrainingState(state, goals));
    }

    public void startBloodOxygenMeasure() {
        // Measurements are named by string; a start and its stop must use the same name.
        send(c -> c.startMeasure("blood_oxygen"));
    }

    public void stopBloodOxygenMeasure() {
        send(c -> c.stopMeasure("blood_oxygen"));
    }

    public void startHeartRateMeasure() {
        send(c -> c.startMeasure("heart_rate"));
    }

    public void stopHeartRateMeasure() {
        send(c -> c.stopMeasure("heart_rate"));
    }

    public void startHrvMeasure() {
        send(c -> c.startMeasure("hrv"));
    }

    public void stopHrvMeasure() {
        send(c -> c.stopMeasure("hrv"));
    }

    public void startStressMeasure() {
        send(c -> c.startMeasure("stress"));
    }

    public void stopStressMeasure() {
        send(c -> c.stopMeasure("stress"));
    }

    public void startSkinTempMeasure() {
        send(c -> c.startMeasure("skin_temperature"));
    }

    public void stopSkinTempMeasure() {
        send(c -> c.stopMeasure("skin_temperature"));
    }

    public void startExtraMeasure() {
        send(c -> c.startMeasure("extra"));
    }

    public void stopExtraMeasure() {
        send(c -> c.stopMeasure("extra"));
    }
}
