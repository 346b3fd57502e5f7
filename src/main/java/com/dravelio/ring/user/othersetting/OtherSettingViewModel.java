/*
 * Holds the state shown on the device and app settings screen. Each setting has an event LiveData
 * that a load method fills from stored preferences, usually by using a stored index to pick the
 * text from a string array resource. Setters write the preference, and several of them also send a
 * command to the ring through DeviceCommander or BandCommandManager. For the activity reminder and
 * the heart rate alert, the change is kept only when the device accepts the command; otherwise the
 * shown value is turned back. Some setters also post to the shared RingApplication.events so other
 * screens follow the change. Only the heart rate alert, activity reminder and low battery reminder
 * are filled at construction; the screen must call the other load methods.
 */
package com.dravelio.ring.user.othersetting;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.type.CRPRFPower;
import com.crrepa.ble.conn.type.CRPVibrationLevel;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.event.EventLiveData;
import com.tomfitpro.ring.R;

import helper.ConnectionChecker;
import helper.MenstrualCycleHelper;

import app.data.proxy.HeartRateAlertRepository;
import app.settings.ActivityReminderSettings;
import app.settings.BloodOxygenPrefs;
import app.settings.BluetoothRangeOptions;
import app.settings.GenderUtils;
import app.settings.LowBatterySettings;
import app.settings.MenstrualSettings;
import app.settings.StressSettings;
import app.settings.TemperatureSettings;
import app.settings.HeartRateSettings;
import app.settings.MeasurementSystemSettings;
import app.settings.VibrationSettings;

import config.UnitConfig;

import app.ble.command.DeviceCommander;
import app.ble.command.BandCommandManager;

import app.rx.SchedulerProvider;
import app.rx.IoSchedulers;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class OtherSettingViewModel extends AndroidViewModel {

    /**
     * Each field is created once and exposed by its getter. Screens observe these fields, and the
     * load and set methods below publish into them.
     */
    private final EventLiveData<String> unitSystem;
    private final EventLiveData<String> temperatureUnit;
    private final EventLiveData<String> heartRateInterval;
    private final EventLiveData<String> bluetoothRange;
    private final EventLiveData<Boolean> activityReminder;
    private final EventLiveData<Boolean> lowBatteryReminder;
    private final EventLiveData<HeartRateAlertEntity> heartRateAlert;
    private final EventLiveData<Integer> bloodOxygenInterval;
    private final EventLiveData<Boolean> menstrualCycle;
    private final EventLiveData<String> vibrationIntensity;

    public OtherSettingViewModel(Application application) {
        super(application);
        unitSystem = new EventLiveData<>();
        temperatureUnit = new EventLiveData<>();
        heartRateInterval = new EventLiveData<>();
        bluetoothRange = new EventLiveData<>();
        activityReminder = new EventLiveData<>();
        lowBatteryReminder = new EventLiveData<>();
        heartRateAlert = new EventLiveData<>();


        // heartRateAlert must already exist here because initHeartRateAlert publishes into it. The
        // three fields created after this call are only used by later calls.
        initHeartRateAlert();

        // Both reminder switches are read straight from preferences, so observers see them without
        // calling a load method.
        activityReminder.setValue(ActivityReminderSettings.isEnabled());
        lowBatteryReminder.setValue(LowBatterySettings.isLowBatteryReminderEnabled());
        bloodOxygenInterval = new EventLiveData<>();
        menstrualCycle = new EventLiveData<>();
        vibrationIntensity = new EventLiveData<>();
    }

    public EventLiveData<Boolean> getActivityReminder() {
        return activityReminder;
    }

    public EventLiveData<Integer> getBloodOxygenInterval() {
        return bloodOxygenInterval;
    }

    public EventLiveData<String> getBluetoothRange() {
        return bluetoothRange;
    }

    public EventLiveData<HeartRateAlertEntity> getHeartRateAlert() {
        return heartRateAlert;
    }

    public EventLiveData<String> getHeartRateInterval() {
        return heartRateInterval;
    }

    public EventLiveData<Boolean> getLowBatteryReminder() {
        return lowBatteryReminder;
    }

    public EventLiveData<Boolean> getMenstrualCycle() {
        return menstrualCycle;
    }

    public EventLiveData<String> getTemperatureUnit() {
        return temperatureUnit;
    }

    public EventLiveData<String> getUnitSystem() {
        return unitSystem;
    }

    public EventLiveData<String> getVibrationIntensity() {
        return vibrationIntensity;
    }

    /**
     * Only stores the preference; nothing is sent to the device and lowBatteryReminder is not
     * republished.
     */
    public void setLowBatteryReminder(boolean enable) {
        LowBatterySettings.setLowBatteryReminder(enable);
    }

    public void setActivityReminder(boolean enable) {
        // A fixed reminder window is sent whatever the flag is: start hour 10, end hour 22, steps
        // 50 and period 60. Only the on/off flag comes from the caller.
        CRPActivityReminderInfo reminderInfo = new CRPActivityReminderInfo();
        reminderInfo.setEnable(enable);
        reminderInfo.setStartHour((byte) 10);
        reminderInfo.setEndHour((byte) 22);
        reminderInfo.setSteps((byte) 50);
        reminderInfo.setPeriod((byte) 60);
        boolean success = DeviceCommander.getInstance().sendActivityReminder(reminderInfo);
        // The preference is written only when the send reports success. On failure the opposite
        // value is published, so turning the reminder on and failing publishes false and the
        // switch goes back.
        if (success) {
            ActivityReminderSettings.setEnabled(enable);
        } else {
            activityReminder.setValue(!enable);
        }
    }

    public void setBloodOxygenInterval(int interval) {
        // Stores and republishes the interval; this method sends no device command.
        BloodOxygenPrefs.saveTimingInterval(interval);
        bloodOxygenInterval.setValue(interval);
    }

    /**
     * Reads the stored alert, applies the new flag and sends it to the device together with its
     * threshold. A stored threshold that is null or not positive falls back to 160.
     */
    public void setHeartRateAlert(boolean enable) {
        HeartRateAlertRepository heartRateAlertRepository = new HeartRateAlertRepository();
        HeartRateAlertEntity heartRateAlertEntity = heartRateAlertRepository.getAlert();
        if (heartRateAlertEntity != null) {
            heartRateAlertEntity.setEnable(enable);
            int heart = heartRateAlertEntity.getHr() != null ? heartRateAlertEntity.getHr() : 160;
            if (heart <= 0) {
                heart = 160;
            }
            heartRateAlertEntity.setHr(heart);
            // The byte cast keeps the low eight bits, so 160 is sent as the bit pattern 0xA0,
            // which is -96 as a Java byte.
            boolean success = DeviceCommander.getInstance().sendHeartRateAlert(((byte) heart), enable);
            // On success the row is updated and published. On failure the flag is flipped back on
            // the same object and published without saving, so the stored row keeps its old state.
            if (success) {
                heartRateAlertRepository.update(heartRateAlertEntity);
                heartRateAlert.setValue(heartRateAlertEntity);
            } else {
                heartRateAlertEntity.setEnable(!enable);
                heartRateAlert.setValue(heartRateAlertEntity);
            }
        } else {
            // With no stored alert, a new one with threshold 160 is built. It is inserted only if
            // the device accepts it; on failure the reverted entity is shown but never stored.
            HeartRateAlertEntity entity = new HeartRateAlertEntity();
            entity.setEnable(enable);
            entity.setHr(160);
            boolean success = DeviceCommander.getInstance().sendHeartRateAlert(((byte) 160), enable);
            if (success) {
                heartRateAlertRepository.insert(entity);
                heartRateAlert.setValue(entity);
            } else {
                entity.setEnable(!enable);
                heartRateAlert.setValue(entity);
            }
        }
    }

    /**
     * Writes the value as the stress interval and tells the screens that show stress.
     */
    public void setStressInterval(int value) {
        StressSettings.setStressInterval(value);
        RingApplication.events.stressInterval.postValue(value);
    }

    public void syncAfterDelay() {
        // Asks the device to sync, then posts false to the shared syncing flag on the main thread
        // 5 seconds later. The timer does not wait for the sync itself to finish.
        DeviceCommander.getInstance().requestSync();
        Observable<Long> timer = Observable.timer(5L, TimeUnit.SECONDS);
        timer.subscribeOn(IoSchedulers.io()).observeOn(SchedulerProvider.mainThread())
                .subscribe(aLong -> RingApplication.events.syncing.postValue(false));
    }

    public void loadBluetoothRange() {
        // The stored range is an index into the bluetooth_transmission_range array. It must be
        // below that array's length, or the lookup throws ArrayIndexOutOfBoundsException.
        String[] rangeArray = getApplication().getResources()
                .getStringArray(R.array.bluetooth_transmission_range);
        int range = BluetoothRangeOptions.getRange();
        bluetoothRange.setValue(rangeArray[range]);
    }

    /**
     * Publishes the stored alert with defaults filled in: a null flag becomes false, and a missing
     * or non-positive threshold becomes 160, so a stored hr of 0 is shown as 160. The defaults
     * change only the object, not the stored row. With no stored alert, nothing is published.
     */
    public void initHeartRateAlert() {
        HeartRateAlertRepository heartRateAlertRepository = new HeartRateAlertRepository();
        HeartRateAlertEntity heartRateAlertEntity = heartRateAlertRepository.getAlert();
        if (heartRateAlertEntity == null) {
            return;
        }
        if (heartRateAlertEntity.getEnable() == null) {
            heartRateAlertEntity.setEnable(false);
        }
        if (heartRateAlertEntity.getHr() == null || heartRateAlertEntity.getHr() <= 0) {
            heartRateAlertEntity.setHr(160);
        }
        heartRateAlert.setValue(heartRateAlertEntity);
    }

    public void loadHeartRateInterval() {
        // Uses the same index lookup as loadBluetoothRange, into the heart_rate_interval array.
        String[] hrRange = getApplication().getResources()
                .getStringArray(R.array.heart_rate_interval);
        int interval = HeartRateSettings.getHrInterval();
        heartRateInterval.setValue(hrRange[interval]);
    }

    public void loadMenstrualCycle() {
        Boolean enabled;
        // Without a stored choice, the default depends on the user's gender
        if (MenstrualSettings.hasMenstrualCycleState()) {
            enabled = MenstrualSettings.isMenstrualCycleEnabled();
        } else if (GenderUtils.getGender() == 1) {
            enabled = false;
        } else {
            enabled = true;
        }
        menstrualCycle.setValue(enabled);
    }

    public void loadTemperatureUnit() {
        // Uses the same index lookup, into temp_system_array.
        String[] tempSystemArray = getApplication().getResources()
                .getStringArray(R.array.temp_system_array);
        int tempSystem = TemperatureSettings.getTempSystem();
        temperatureUnit.setValue(tempSystemArray[tempSystem]);
    }

    public void loadUnitSystem() {

        // When UnitConfig is disabled nothing is published, so observers of unitSystem keep any
        // value they already had.
        if (UnitConfig.isEnabled()) {
            String[] systems = getApplication().getResources().getStringArray(R.array.unit_system_array);
            int system = MeasurementSystemSettings.getMeasurementSystem();
            unitSystem.setValue(systems[system]);

        }

    }

    public void loadVibrationIntensity() {
        // Uses the same index lookup, into vibration_intensity_range.
        String[] vibrationRange = getApplication().getResources()
                .getStringArray(R.array.vibration_intensity_range);
        int vibration = VibrationSettings.getVibrationIntensity();
        vibrationIntensity.setValue(vibrationRange[vibration]);
    }

    public void setBluetoothRange(int index) {
        // Picking the range that is already stored returns early, so no event and no device
        // command are sent.
        if (BluetoothRangeOptions.isCurrentRange(index)) {
            return;
        }

        // The index is stored and posted to the shared rfPower event first. Then the matching
        // CRPRFPower is looked up and sent to the device.
        BluetoothRangeOptions.setRange(index);
        RingApplication.events.rfPower.postValue(index);

        CRPRFPower power = BluetoothRangeOptions.getRfPower(index);
        DeviceCommander.getInstance().sendRfPower(power);
    }

    /**
     * label is the text to show; the numeric interval is what gets stored.
     */
    public void setHeartRateInterval(int interval, String label) {
        // The label is published as the caller gives it, not looked up here, so the caller must
        // pass the text that matches the index. After storing, the band is asked to sync its heart
        // rate interval.
        HeartRateSettings.setHrInterval(interval);
        heartRateInterval.setValue(label);
        HeartRateSettings.getHrIntervalOption(interval);
        BandCommandManager.getInstance().syncHeartRateInterval();
    }

    public void setMenstrualCycle(boolean on, Context context) {
        // The preference and the switch are updated first, so the choice is kept even while the
        // ring is disconnected. The enable or disable helper runs only when ConnectionChecker
        // reports a connection.
        MenstrualSettings.setMenstrualCycleEnabled(on);
        menstrualCycle.setValue(on);
        if (!ConnectionChecker.isConnected(context)) {
            return;
        }
        if (on) {
            MenstrualCycleHelper.enable();
        } else {
            MenstrualCycleHelper.disable(getApplication());
        }
    }

    public void setTemperatureUnit(int tempSystem, String tempSystemStr) {
        // Updates both the shared tempSystem event and the local label; the caller supplies the
        // text for the index.
        TemperatureSettings.setTempSystem(tempSystem);
        RingApplication.events.tempSystem.setValue(tempSystem);
        temperatureUnit.setValue(tempSystemStr);
    }

    public void setUnitSystem(int system, String systemStr) {
        // Updates both the shared measurementSystem event and the local label; the caller supplies
        // the text for the index.
        MeasurementSystemSettings.setMeasurementSystem(system);
        RingApplication.events.measurementSystem.setValue(system);
        unitSystem.setValue(systemStr);
    }

    public void setVibrationIntensity(int position) {
        // The same position indexes both the vibration_intensity_range text and the vibration
        // level sent to the device, so the array and the level lookup must line up.
        String[] vibrationRange = getApplication().getResources()
                .getStringArray(R.array.vibration_intensity_range);
        VibrationSettings.setVibrationIntensity(position);
        vibrationIntensity.setValue(vibrationRange[position]);
        CRPVibrationLevel level = VibrationSettings.getVibrationLevelAt(position);
        DeviceCommander.getInstance().sendVibrationLevel(level);
    }
}
