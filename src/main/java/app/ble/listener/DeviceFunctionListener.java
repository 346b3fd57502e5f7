/*
 * Handles the ring's reports about features and settings: each callback stores the value in its
 * settings holder first and then posts it on RingApplication.events. A screen opened later reads
 * the stored value, and an open one gets the post. The alarm and gesture-camera flags also post a
 * menu refresh. The heart-rate alert is kept in the database through HeartRateAlertRepository.
 */
package app.ble.listener;

import com.crrepa.ble.conn.listener.CRPDeviceFunctionListener;
import com.crrepa.ble.conn.type.CRPRFPower;
import com.crrepa.ble.conn.type.CRPVibrationLevel;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;

import java.util.List;

import app.data.proxy.HeartRateAlertRepository;
import app.settings.AlarmFeature;
import app.settings.BandNotificationSettings;
import app.settings.BluetoothRangeOptions;
import app.settings.SosSettings;
import app.settings.StressSettings;
import app.settings.VibrationSettings;
import logging.Logger;
import util.GestureCameraSupport;

/**
 * Keeps what the ring tells it can do and the settings it holds, where the screens read them, and
 * posts them so that open screens update.
 */
public class DeviceFunctionListener implements CRPDeviceFunctionListener {
    @Override
    public void onNotificationTypes(List<Integer> types) {
        Logger.info("onNotificationTypes: " + types);
        // Saved before the post, so observers reading the settings when the event arrives already
        // see the new list.
        BandNotificationSettings.saveNotificationList(types.toArray(new Integer[0]));
        RingApplication.events.notificationListEvent.postValue(true);
    }

    @Override
    public void onSupportSos(boolean support) {
        SosSettings.setSosSupported(support);
    }

    @Override
    public void onSupportAlarm(boolean support) {
        AlarmFeature.setSupported(support);
        RingApplication.events.menuRefreshEvent.postValue(true);
    }

    @Override
    public void onSupportGestureCamera(boolean support) {
        GestureCameraSupport.setSupported(support);
        RingApplication.events.menuRefreshEvent.postValue(true);
    }

    @Override
    public void onVibrationLevel(CRPVibrationLevel level) {
        // The ring's level becomes the index the settings use; that same index is stored and
        // posted.
        int intensity = VibrationSettings.getVibrationLevelIndex(level);
        VibrationSettings.setVibrationIntensity(intensity);
        RingApplication.events.vibrationIntensity.postValue(intensity);
        RingApplication.events.menuRefreshEvent.postValue(true);
    }

    @Override
    public void onRfPower(CRPRFPower power) {
        // Stores and posts the option index for the power, not the power itself.
        int range = BluetoothRangeOptions.indexOf(power);
        BluetoothRangeOptions.setRange(range);
        RingApplication.events.rfPower.postValue(range);
    }

    /** 0 is off: the rate stored stays for when the alert is switched on again. */
    @Override
    public void onHeartRateAlert(int heartRate) {
        HeartRateAlertRepository repository = new HeartRateAlertRepository();
        HeartRateAlertEntity alert = repository.getAlert();
        if (alert == null) {
            // With no stored alert, a disabled row at 160 bpm is inserted first and then updated
            // below like any other. Example: a first report of 0 leaves it disabled at 160; a
            // first report of 120 enables it at 120.
            alert = new HeartRateAlertEntity(null, false, 160);
            repository.insert(alert);
        }
        alert.setEnable(heartRate > 0);
        if (heartRate > 0) {
            alert.setHr(heartRate);
        }
        repository.update(alert);
        // The updated entity itself is posted, so screens show the rate and the switch together.
        RingApplication.events.heartRateAlert.postValue(alert);
    }

    @Override
    public void onStressInterval(int interval) {
        StressSettings.setStressInterval(interval);
        RingApplication.events.stressInterval.postValue(interval);
    }
}
