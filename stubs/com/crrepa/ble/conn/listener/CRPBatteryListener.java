package com.crrepa.ble.conn.listener;

/** Stand-in for the ring maker SDK's battery listener (see CRPBleClient). */
public interface CRPBatteryListener {
    void onBattery(int battery);

    void onRealTimeBattery(int battery, int status);
}
