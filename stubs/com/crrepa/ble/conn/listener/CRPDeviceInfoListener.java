package com.crrepa.ble.conn.listener;

/** Stand-in for the ring maker SDK's device information listener (see CRPBleClient). */
public interface CRPDeviceInfoListener {
    void onDeviceInfoChange(String manufacturer, String version);

    void onSupportAlertDeviceInfo(boolean support);

    void onSendDeviceInfoState(boolean state);
}
