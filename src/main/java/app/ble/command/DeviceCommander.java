/*
 * One shared commander holds the current connection, set separately from BandCommandManager's.
 * Unlike that one, setConnection here installs no listeners, so the answers to these queries
 * arrive through the listeners the connection already has. Most calls go through send and are
 * dropped while no connection is set; the two alert senders return false instead, and requestSync
 * posts false. After binding, onBindFinished sends the user profile and startBindSync fires a
 * burst of queries without waiting for answers.
 */
package app.ble.command;

import android.app.Activity;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.listener.CRPCameraOperationListener;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.conn.type.CRPDisplayFeature;
import com.crrepa.ble.conn.type.CRPGoalsType;
import com.crrepa.ble.conn.type.CRPRFPower;
import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.crrepa.ble.conn.type.CRPVibrationLevel;
import com.dravelio.ring.RingApplication;

import java.util.List;
import java.util.function.Consumer;

import app.activity.ActivityTracker;
import app.ble.listener.FirmwareVersionListener;
import app.dialog.DailyGoalsReachedDialog;
import app.settings.BirthdayUtils;
import app.settings.GenderUtils;
import app.settings.HeightUnits;
import app.settings.WeightSettings;
import logging.Logger;
import ring.ble.BandStateManager;

/**
 * Sends the ring's settings, user and binding commands over the current connection, and asks the
 * ring for the settings it holds; its answers arrive through the listeners.
 */
public class DeviceCommander {
    private static final DeviceCommander instance = new DeviceCommander();

    private CRPBleConnection connection;

    public static DeviceCommander getInstance() {
        return instance;
    }

    public void setConnection(CRPBleConnection connection) {
        // Must be set again for each new connection, or commands keep going to the earlier one.
        this.connection = connection;
    }

    /** Commands go to the ring over the current connection; before the first one, nowhere. */
    private void send(Consumer<CRPBleConnection> command) {
        if (connection != null) {
            command.accept(connection);
        }
    }

    /** A bound ring gets the user's profile. */
    public void onBindFinished() {
        sendUserInfo();
    }

    /** After binding, what the ring can do and the settings it holds come to the app. */
    public void startBindSync() {
        // Sent one after another with no waiting; the answers come back through the connection's
        // listeners, not here.
        send(c -> c.queryDailyGoals());
        send(c -> c.queryTrainingDayGoals());
        send(c -> c.queryBrightness());
        send(c -> c.queryDisplayTime());
        send(c -> c.queryDisplayFeature());
        send(c -> c.querySupportAlertDeviceInfo());
        send(c -> c.queryNotificationTypes());
        send(c -> c.querySupportedFunctions());
        send(c -> c.queryVibrationLevel());
        send(c -> c.queryRfPower());
        send(c -> c.queryHeartRateAlert());
        send(c -> c.queryStressInterval());
        // Adds the activity-reminder, heart-rate interval and blood-oxygen interval queries to the
        // burst.
        querySettings();
    }

    public void queryBindState() {
        queryStatus();
    }

    public void refreshDeviceInfo() {
        send(c -> c.queryDeviceInfo());
    }

    /** Asks whether a newer firmware is offered for the ring; FirmwareVersionListener keeps the answer. */
    public void checkFirmwareVersion() {
        // getOtaMcu is read from BandStateManager when the command runs, and each check gets a new
        // listener.
        send(c -> c.checkFirmwareVersion(BandStateManager.getInstance().getOtaMcu(), new FirmwareVersionListener()));
    }

    public void startOta(CRPOtaListener listener) {
        // Uses the same getOtaMcu value as the version check, so the upgrade targets what was
        // checked.
        send(c -> c.startOta(BandStateManager.getInstance().getOtaMcu(), listener));
    }

    public void queryBootLoaderState(Consumer<Boolean> callback) {
        send(c -> c.queryBootLoaderState(callback));
    }

    public void querySettings() {
        send(c -> c.queryActivityReminder());
        send(c -> c.queryHeartRateInterval());
        send(c -> c.queryBloodOxygenInterval());
    }

    public void queryStatus() {
        send(c -> c.queryBattery());
    }

    /** The user tab shows the ring's battery. */
    public void openUserPage() {
        queryStatus();
    }

    public void querySmartTouch() {
        send(c -> c.querySmartTouch());
    }

    public void querySmartTouchStatus() {
        querySmartTouch();
    }

    public void onAlertDeviceInfoSupported() {
        Logger.info("the ring takes device info alerts");
    }

    /** Congratulates over the screen in front, if one is. */
    public void onGoalsAchieved(CRPGoalsType type) {
        // The most recently created or resumed activity; with none alive, the goal passes without
        // a dialog.
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity != null) {
            // The dialog is built on that activity's UI thread, whatever thread this call arrives
            // on.
            activity.runOnUiThread(() -> new DailyGoalsReachedDialog(activity, type).show());
        }
    }

    public void sendUserInfo() {
        // Profile values are read from the settings at call time: height in cm, weight in kg, age
        // from the birthday, and gender.
        send(c -> c.sendUserInfo(HeightUnits.getHeightCm(), WeightSettings.getWeightKg(),
                BirthdayUtils.getAge(), GenderUtils.getGender()));
    }

    public void sendDailyGoals(CRPDailyGoalsInfo info) {
        send(c -> c.sendDailyGoals(info));
    }

    public void sendTrainingDayGoals(CRPTrainingDayGoalsInfo info) {
        send(c -> c.sendTrainingDayGoals(info));
    }

    public boolean sendActivityReminder(CRPActivityReminderInfo info) {
        // False with no connection, otherwise whatever the connection reports, so the caller can
        // show a failure.
        return connection != null && connection.sendActivityReminder(info);
    }

    public boolean sendHeartRateAlert(byte heartRate, boolean enable) {
        // Same rule as the activity reminder: false without a connection, else the connection's
        // result.
        return connection != null && connection.sendHeartRateAlert(heartRate, enable);
    }

    public void sendBrightness(byte brightness) {
        send(c -> c.sendBrightness(brightness));
    }

    public void sendDisplayTime(byte time) {
        send(c -> c.sendDisplayTime(time));
    }

    public void sendDisplayFeature(CRPDisplayFeature feature) {
        send(c -> c.sendDisplayFeature(feature));
    }

    public void sendMenstrualCycle(boolean enabled) {
        send(c -> c.sendMenstrualCycle(enabled));
    }

    public void sendNotificationTypes(List<Integer> types) {
        send(c -> c.sendNotificationTypes(types));
    }

    public void sendAlarm(int hour, int minute, boolean enabled) {
        send(c -> c.sendAlarm(hour, minute, enabled));
    }

    public void sendSosEnabled(boolean enabled) {
        send(c -> c.sendSosEnabled(enabled));
    }

    public void findDevice() {
        send(c -> c.findDevice());
    }

    public void enterCameraView(CRPCameraOperationListener listener) {
        send(c -> c.enterCameraView(listener));
    }

    public void exitCameraView() {
        send(c -> c.exitCameraView());
    }

    public void sendVibrationLevel(CRPVibrationLevel level) {
        send(c -> c.sendVibrationLevel(level));
    }

    public void sendRfPower(CRPRFPower power) {
        send(c -> c.sendRfPower(power));
    }

    /** Renames the ring with this address, the one connected. */
    public void sendBluetoothName(String name, String address) {
        send(c -> c.sendBluetoothName(name));
    }

    public void sendReadBookMode(CRPReadBookMode mode) {
        send(c -> c.sendReadBookMode(mode));
    }

    public void sendRemoteControlType(CRPRemoteControlType type) {
        send(c -> c.sendRemoteControlType(type));
    }

    public void setSmartTouchEnabled(boolean enabled) {
        send(c -> c.setSmartTouchEnabled(enabled));
    }

    public void sendScreenSize(int width, int height) {
        send(c -> c.sendScreenSize(width, height));
    }

    /** Switches the ring off; the other-settings screen shows the result. */
    public void requestSync() {
        // The post happens either way, so the screen always gets an answer: false without a
        // connection, otherwise what shutDown returns.
        RingApplication.events.powerOffResult.postValue(connection != null && connection.shutDown());
    }
}
