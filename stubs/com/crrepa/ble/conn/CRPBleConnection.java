package com.crrepa.ble.conn;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;
import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;
import com.crrepa.ble.conn.bean.CRPTimingStepsInfo;
import com.crrepa.ble.conn.bean.CRPTimingStressInfo;
import com.crrepa.ble.conn.bean.CRPTimingTemperatureInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingGoalsInfo;
import com.crrepa.ble.conn.callback.CRPPINCodeCallback;
import com.crrepa.ble.conn.listener.CRPActionDetailsListener;
import com.crrepa.ble.conn.listener.CRPActivityReminderListener;
import com.crrepa.ble.conn.listener.CRPBatteryListener;
import com.crrepa.ble.conn.listener.CRPBleConnectionStateListener;
import com.crrepa.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.crrepa.ble.conn.listener.CRPBloodPressureChangeListener;
import com.crrepa.ble.conn.listener.CRPCameraOperationListener;
import com.crrepa.ble.conn.listener.CRPDeviceFunctionListener;
import com.crrepa.ble.conn.listener.CRPDeviceInfoListener;
import com.crrepa.ble.conn.listener.CRPDisplayListener;
import com.crrepa.ble.conn.listener.CRPFirmwareVersionListener;
import com.crrepa.ble.conn.listener.CRPGoalsListener;
import com.crrepa.ble.conn.listener.CRPGomoreListener;
import com.crrepa.ble.conn.listener.CRPHeartRateChangeListener;
import com.crrepa.ble.conn.listener.CRPHrvChangeListener;
import com.crrepa.ble.conn.listener.CRPMeasureStateListener;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.crrepa.ble.conn.listener.CRPSmartTouchListener;
import com.crrepa.ble.conn.listener.CRPStepsChangeListener;
import com.crrepa.ble.conn.listener.CRPStressChangeListener;
import com.crrepa.ble.conn.listener.CRPTemperatureChangeListener;
import com.crrepa.ble.conn.listener.CRPTrainingChangeListener;
import com.crrepa.ble.conn.type.CRPBloodOxygenType;
import com.crrepa.ble.conn.type.CRPDisplayFeature;
import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.crrepa.ble.conn.type.CRPOtaMcu;
import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.crrepa.ble.conn.type.CRPRFPower;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.crrepa.ble.conn.type.CRPVibrationLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the ring maker SDK's link to one ring (see CRPBleClient), and the ring's side of it:
 * while the link is up, each command stores what it sets in the ring's state and each query
 * answers from that state through the listener the app registered. The ring makes up no reading:
 * readings come from CRPBleDevice.report..., called by a run or a test.
 */
public class CRPBleConnection {
    final Map<String, Object> state = new HashMap<>();
    private final CRPBleDevice device;
    private CRPBleConnectionStateListener stateListener;
    CRPHeartRateChangeListener heartRateListener;
    CRPBloodOxygenChangeListener bloodOxygenListener;
    CRPHrvChangeListener hrvListener;
    CRPBloodPressureChangeListener bloodPressureListener;
    CRPBatteryListener batteryListener;
    CRPStepsChangeListener stepsListener;
    CRPSleepChangeListener sleepListener;
    CRPTrainingChangeListener trainingListener;
    CRPStressChangeListener stressListener;
    CRPTemperatureChangeListener temperatureListener;
    CRPMeasureStateListener measureStateListener;
    private CRPDeviceInfoListener deviceInfoListener;
    private CRPDisplayListener displayListener;
    private CRPGoalsListener goalsListener;
    private CRPGomoreListener gomoreListener;
    private CRPActivityReminderListener activityReminderListener;
    private CRPActionDetailsListener actionDetailsListener;
    private CRPSmartTouchListener smartTouchListener;
    CRPCameraOperationListener cameraListener;
    private CRPDeviceFunctionListener functionListener;

    CRPBleConnection(CRPBleDevice device) {
        this.device = device;
    }

    void reportState(int connectionState) {
        if (stateListener != null) {
            stateListener.onConnectionStateChange(connectionState);
        }
    }

    /** Stores a value the app sends; nothing arrives while the link is down. */
    private boolean set(String name, Object value) {
        if (!device.isConnected()) {
            return false;
        }
        state.put(name, value);
        return true;
    }

    /** What the ring answers a query with: nothing while the link is down or nothing is held. */
    private Object get(String name) {
        // Every query here answers at once on the caller's thread, before the call returns, while
        // the SDK's answers come back later from the ring over Bluetooth.
        return device.isConnected() ? state.get(name) : null;
    }

    private List<Integer> recorded(String name, CRPHistoryDay day) {
        Object values = state.get(name + ":" + day);
        return values != null ? (List<Integer>) values : new ArrayList<>();
    }

    public void setConnectionStateListener(CRPBleConnectionStateListener listener) {
        stateListener = listener;
    }

    public void setHeartRateChangeListener(CRPHeartRateChangeListener listener) {
        heartRateListener = listener;
    }

    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener listener) {
        bloodOxygenListener = listener;
    }

    public void setHrvChangeListener(CRPHrvChangeListener listener) {
        hrvListener = listener;
    }

    public void setBloodPressureChangeListener(CRPBloodPressureChangeListener listener) {
        bloodPressureListener = listener;
    }

    public void setBatteryListener(CRPBatteryListener listener) {
        batteryListener = listener;
    }

    public void setStepsChangeListener(CRPStepsChangeListener listener) {
        stepsListener = listener;
    }

    public void setSleepChangeListener(CRPSleepChangeListener listener) {
        sleepListener = listener;
    }

    public void setTrainingChangeListener(CRPTrainingChangeListener listener) {
        trainingListener = listener;
    }

    public void setStressChangeListener(CRPStressChangeListener listener) {
        stressListener = listener;
    }

    public void setTemperatureChangeListener(CRPTemperatureChangeListener listener) {
        temperatureListener = listener;
    }

    public void setMeasureStateListener(CRPMeasureStateListener listener) {
        measureStateListener = listener;
    }

    public void setDeviceInfoListener(CRPDeviceInfoListener listener) {
        deviceInfoListener = listener;
    }

    public void setDisplayListener(CRPDisplayListener listener) {
        displayListener = listener;
    }

    public void setGoalsListener(CRPGoalsListener listener) {
        goalsListener = listener;
    }

    public void setGomoreListener(CRPGomoreListener listener) {
        gomoreListener = listener;
    }

    public void setActivityReminderListener(CRPActivityReminderListener listener) {
        activityReminderListener = listener;
    }

    public void setSmartTouchListener(CRPSmartTouchListener listener) {
        smartTouchListener = listener;
    }

    public void setActionDetailsListener(CRPActionDetailsListener listener) {
        actionDetailsListener = listener;
    }

    public void setDeviceFunctionListener(CRPDeviceFunctionListener listener) {
        functionListener = listener;
    }

    /** Whether the ring holds a PIN, that is, is bound to a user. */
    public void queryPINCode(CRPPINCodeCallback callback) {
        if (device.isConnected()) {
            callback.onPINCodeState(state.containsKey("pin"));
        }
    }

    /** The ring takes the PIN when it holds none or the same one, and refuses another user's. */
    public void sendPINCode(String pin, CRPPINCodeCallback callback) {
        if (device.isConnected()) {
            Object held = state.get("pin");
            boolean accepted = held == null || held.equals(pin);
            if (accepted) {
                state.put("pin", pin);
            }
            callback.onPINCodeSentResult(accepted);
        }
    }

    /** Erases what the ring holds for its user, the PIN and settings included. */
    public void clearDeviceData() {
        if (device.isConnected()) {
            state.keySet().removeIf(name -> !name.startsWith("ring."));
        }
    }

    /** Ends the link for good: the app hears nothing more through this link's listeners. */
    public void close() {
        device.close();
        stateListener = null;
    }

    public void queryBootLoaderState(Consumer<Boolean> callback) {
        if (device.isConnected()) {
            callback.accept(Boolean.TRUE.equals(state.get("ring.boot_loader")));
        }
    }

    public void sendUserInfo(int height, int weight, int age, int gender) {
        set("user_info", Arrays.asList(height, weight, age, gender));
    }

    public void sendDailyGoals(CRPDailyGoalsInfo info) {
        set("daily_goals", info);
    }

    public void queryDailyGoals() {
        Object goals = get("daily_goals");
        if (goals != null && goalsListener != null) {
            goalsListener.onDailyGoals((CRPDailyGoalsInfo) goals);
        }
    }

    public void sendTrainingDayGoals(CRPTrainingDayGoalsInfo info) {
        set("training_day_goals", info);
    }

    public void queryTrainingDayGoals() {
        Object goals = get("training_day_goals");
        if (goals != null && goalsListener != null) {
            goalsListener.onTrainingDayGoals((CRPTrainingDayGoalsInfo) goals);
        }
    }

    public boolean sendActivityReminder(CRPActivityReminderInfo info) {
        return set("activity_reminder", info);
    }

    public void queryActivityReminder() {
        Object reminder = get("activity_reminder");
        if (reminder != null && activityReminderListener != null) {
            activityReminderListener.onActivityReminderDetails((CRPActivityReminderInfo) reminder);
        }
    }

    public void sendBrightness(byte brightness) {
        set("brightness", (int) brightness);
    }

    public void queryBrightness() {
        Object brightness = get("brightness");
        if (brightness != null && displayListener != null) {
            displayListener.onBrightness((Integer) brightness);
        }
    }

    public void sendDisplayTime(byte time) {
        set("display_time", (int) time);
    }

    public void queryDisplayTime() {
        Object time = get("display_time");
        if (time != null && displayListener != null) {
            displayListener.onAutoLock((Integer) time);
        }
    }

    public void sendDisplayFeature(CRPDisplayFeature feature) {
        set("display_feature", feature);
    }

    public void sendMenstrualCycle(boolean enabled) {
        set("menstrual_cycle", enabled);
    }

    public void sendNotificationTypes(List<Integer> types) {
        set("notification_types", types);
    }

    public void sendAlarm(int hour, int minute, boolean enabled) {
        set("alarm", Arrays.asList(hour, minute, enabled));
    }

    public void sendSosEnabled(boolean enabled) {
        set("sos", enabled);
    }

    /** The ring vibrates so that it can be found. */
    public void findDevice() {
        set("find_ring", true);
    }

    /** While the camera shows, the ring's shutter gesture reaches the listener. */
    public void enterCameraView(CRPCameraOperationListener listener) {
        if (set("camera", true)) {
            cameraListener = listener;
        }
    }

    public void exitCameraView() {
        set("camera", false);
        cameraListener = null;
    }

    public void sendHeartRateInterval(int interval) {
        set("heart_rate_interval", interval);
    }

    public void queryHeartRateInterval() {
        Object interval = get("heart_rate_interval");
        if (interval != null && heartRateListener != null) {
            heartRateListener.onTimingInterval((Integer) interval);
        }
    }

    public void sendBloodOxygenInterval(int interval) {
        set("blood_oxygen_interval", interval);
    }

    public void queryBloodOxygenInterval() {
        Object interval = get("blood_oxygen_interval");
        if (interval != null && bloodOxygenListener != null) {
            bloodOxygenListener.onTimingInterval((Integer) interval);
        }
    }

    /** Answers with the kind of timed blood oxygen the ring measures, when it has one. */
    public void queryBloodOxygenType() {
        Object type = get("ring.blood_oxygen_type");
        if (type != null && bloodOxygenListener != null) {
            bloodOxygenListener.onSupportBloodOxygenType((CRPBloodOxygenType) type);
        }
    }

    public void sendStressInterval(int interval) {
        set("stress_interval", interval);
    }

    public boolean sendHeartRateAlert(byte heartRate, boolean enable) {
        return set("heart_rate_alert", enable ? heartRate & 0xff : 0);
    }

    public void sendVibrationLevel(CRPVibrationLevel level) {
        set("vibration_level", level);
    }

    public void sendRfPower(CRPRFPower power) {
        set("rf_power", power);
    }

    /** The ring advertises itself under the new name from now on. */
    public void sendBluetoothName(String name) {
        if (set("name", name)) {
            device.rename(name);
            if (deviceInfoListener != null) {
                deviceInfoListener.onSendDeviceInfoState(true);
            }
        }
    }

    public void sendReadBookMode(CRPReadBookMode mode) {
        set("read_book_mode", mode);
    }

    public void sendRemoteControlType(CRPRemoteControlType type) {
        set("remote_control_type", type);
    }

    public void setSmartTouchEnabled(boolean enabled) {
        set("smart_touch", enabled);
    }

    /** Answers when the ring has smart touch, which its make tells under ring.touch_mode. */
    public void querySmartTouch() {
        Object mode = get("ring.touch_mode");
        if (mode != null && smartTouchListener != null) {
            Object type = state.getOrDefault("remote_control_type", CRPRemoteControlType.SHORT_VIDEO);
            Object readBookMode = state.getOrDefault("read_book_mode", CRPReadBookMode.PAGE_UP_DOWN);
            smartTouchListener.onSmartTouch(Boolean.TRUE.equals(state.get("smart_touch")),
                    (CRPRemoteControlType) type, (CRPReadBookMode) readBookMode, (Integer) mode);
        }
    }

    public void sendScreenSize(int width, int height) {
        set("screen_size", Arrays.asList(width, height));
    }

    public void startMeasure(String measure) {
        set("measure", measure);
    }

    public void stopMeasure(String measure) {
        if (measure.equals(get("measure"))) {
            state.remove("measure");
        }
    }

    public void startTraining(byte type, CRPTrainingGoalsInfo goals) {
        if (set("training_type", (int) type)) {
            state.put("training_goal", goals);
            state.put("training_state", "START");
        }
    }

    public void sendTrainingState(CRPTrainingState trainingState, CRPTrainingGoalsInfo goals) {
        set("training_state", trainingState.name());
    }

    /** The ring switches itself off, which ends the link. */
    public boolean shutDown() {
        if (!set("ring.power_off", true)) {
            return false;
        }
        device.disconnect();
        return true;
    }

    public void queryBattery() {
        Object battery = get("battery");
        if (battery != null && batteryListener != null) {
            batteryListener.onBattery((Integer) battery);
        }
    }

    public void queryDeviceInfo() {
        Object version = get("ring.firmware_version");
        if (version != null && deviceInfoListener != null) {
            deviceInfoListener.onDeviceInfoChange((String) get("ring.manufacturer"), (String) version);
        }
    }

    public void querySteps() {
        Object steps = get("steps");
        if (steps != null && stepsListener != null) {
            stepsListener.onStepsChange((CRPStepsInfo) steps);
        }
    }

    public void querySleep() {
        Object sleep = get("sleep");
        if (sleep != null && sleepListener != null) {
            sleepListener.onSleepChange((CRPSleepInfo) sleep);
        }
    }

    public void queryTimingHeartRate(CRPHistoryDay day) {
        if (device.isConnected() && heartRateListener != null) {
            heartRateListener.onTimingHeartRate(new CRPHeartRateInfo(day, recorded("heart_rate", day)));
        }
    }

    public void queryTimingBloodOxygen(CRPHistoryDay day) {
        if (device.isConnected() && bloodOxygenListener != null) {
            bloodOxygenListener.onTimingBloodOxygen(new CRPTimingBloodOxygenInfo(day, recorded("blood_oxygen", day)));
        }
    }

    public void queryTimingHrv(CRPHistoryDay day) {
        if (device.isConnected() && hrvListener != null) {
            hrvListener.onTimingHrv(new CRPTimingHrvInfo(day, recorded("hrv", day)));
        }
    }

    public void queryTimingStress(CRPHistoryDay day) {
        if (device.isConnected() && stressListener != null) {
            stressListener.onTimingStress(new CRPTimingStressInfo(day, recorded("stress", day)));
        }
    }

    /** A day's skin temperatures in degrees Celsius, placed under temperature:DAY as floats. */
    public void queryTimingTemperature(CRPHistoryDay day) {
        if (device.isConnected() && temperatureListener != null) {
            temperatureListener.onTimingTemperature(new CRPTimingTemperatureInfo(day, (List) recorded("temperature", day)));
        }
    }

    public void queryTimingSteps(CRPHistoryDay day) {
        if (device.isConnected() && stepsListener != null) {
            stepsListener.onTimingSteps(new CRPTimingStepsInfo(day, recorded("steps", day)));
        }
    }

    /** Answers when the ring measures skin temperature, which its make tells under ring.skin_temperature_mode. */
    public void queryTemperatureMode() {
        Object mode = get("ring.skin_temperature_mode");
        if (mode != null && temperatureListener != null) {
            temperatureListener.onTemperatureMode((Integer) mode);
        }
    }

    public void queryActionDetails(CRPHistoryDay day) {
        if (device.isConnected() && actionDetailsListener != null) {
            actionDetailsListener.onActionDetails(new CRPActionDetailsInfo(day, recorded("action", day)));
        }
    }

    /** Answers whether the ring holds its algorithm key, when the ring has that algorithm. */
    public void queryGomoreKey() {
        Object euid = get("ring.euid");
        if (euid != null && gomoreListener != null) {
            gomoreListener.onSavedKey(state.containsKey("gomore_key"));
        }
    }

    public void queryEuid() {
        Object euid = get("ring.euid");
        if (euid != null && gomoreListener != null) {
            gomoreListener.onEUID((String) euid);
        }
    }

    public void writeGomoreKey(String key) {
        boolean written = set("gomore_key", key);
        if (gomoreListener != null) {
            gomoreListener.onWriteKeyResult(written);
        }
    }

    /** The firmware server's offer for this ring: what is held under ring.new_firmware, or none. */
    public void checkFirmwareVersion(CRPOtaMcu mcu, CRPFirmwareVersionListener listener) {
        // The answer comes at once on the caller's thread with no network request, whereas the SDK
        // asks the firmware server and answers later.
        if (!device.isConnected()) {
            return;
        }
        Object offer = state.get("ring.new_firmware");
        if (offer != null) {
            listener.onNewFirmwareVersion((CRPFirmwareVersionInfo) offer);
        } else {
            listener.onLatestVersion();
        }
    }

    /** Installs the offered firmware: the ring then runs its version and nothing newer is offered. */
    public void startOta(CRPOtaMcu mcu, CRPOtaListener listener) {
        Object offer = get("ring.new_firmware");
        if (offer == null) {
            listener.onError();
            return;
        }
        // The 0, 50 and 100 percent steps and the completion are all reported before startOta
        // returns, with nothing sent to the ring; the SDK's update sends the firmware over the
        // link and reports progress as it goes.
        for (int percent = 0; percent <= 100; percent += 50) {
            listener.onProgressChanged(percent);
        }
        state.put("ring.firmware_version", ((CRPFirmwareVersionInfo) offer).getVersion());
        state.remove("ring.new_firmware");
        listener.onCompleted();
    }

    // What the ring can do and the settings it holds. Its make tells what it can do under ring.
    // keys: an unset one answers that it can't, or nothing.

    /** Whether the ring's make has this function. */
    private boolean made(String name) {
        return Boolean.TRUE.equals(state.get("ring." + name));
    }

    /** The setting the ring holds, else its make's under ring.name; nothing when its make lacks it. */
    private Object heldOrMade(String name) {
        Object made = get("ring." + name);
        return made == null ? null : state.getOrDefault(name, made);
    }

    /** Answers with the function the ring's screen shows in its custom slot. */
    public void queryDisplayFeature() {
        Object feature = heldOrMade("display_feature");
        if (feature != null && displayListener != null) {
            displayListener.onDisplayFeature(Collections.singletonList((CRPDisplayFeature) feature));
        }
    }

    /** Answers whether the ring takes a new name. */
    public void querySupportAlertDeviceInfo() {
        if (device.isConnected() && deviceInfoListener != null) {
            deviceInfoListener.onSupportAlertDeviceInfo(made("name_editable"));
        }
    }

    /** Answers with the kinds of notification the ring can show. */
    public void queryNotificationTypes() {
        Object types = get("ring.notification_types");
        if (types != null && functionListener != null) {
            functionListener.onNotificationTypes((List<Integer>) types);
        }
    }

    public void querySupportedFunctions() {
        if (device.isConnected() && functionListener != null) {
            functionListener.onSupportSos(made("sos"));
            functionListener.onSupportAlarm(made("alarm"));
            functionListener.onSupportGestureCamera(made("gesture_camera"));
        }
    }

    public void queryVibrationLevel() {
        Object level = heldOrMade("vibration_level");
        if (level != null && functionListener != null) {
            functionListener.onVibrationLevel((CRPVibrationLevel) level);
        }
    }

    public void queryRfPower() {
        Object power = heldOrMade("rf_power");
        if (power != null && functionListener != null) {
            functionListener.onRfPower((CRPRFPower) power);
        }
    }

    public void queryHeartRateAlert() {
        Object heartRate = get("heart_rate_alert");
        if (heartRate != null && functionListener != null) {
            functionListener.onHeartRateAlert((Integer) heartRate);
        }
    }

    public void queryStressInterval() {
        Object interval = heldOrMade("stress_interval");
        if (interval != null && functionListener != null) {
            functionListener.onStressInterval((Integer) interval);
        }
    }
}
