package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.type.CRPRFPower;
import com.crrepa.ble.conn.type.CRPVibrationLevel;

import java.util.List;

/**
 * Stand-in for the ring maker SDK's answers on what the ring can do and the settings it holds (see
 * CRPBleClient). A heart-rate alert of 0 is off.
 */
public interface CRPDeviceFunctionListener {
    void onNotificationTypes(List<Integer> types);

    void onSupportSos(boolean support);

    void onSupportAlarm(boolean support);

    void onSupportGestureCamera(boolean support);

    void onVibrationLevel(CRPVibrationLevel level);

    void onRfPower(CRPRFPower power);

    void onHeartRateAlert(int heartRate);

    void onStressInterval(int interval);
}
