package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPTimingTemperatureInfo;

/** Stand-in for the ring maker SDK's skin temperature listener (see CRPBleClient). */
public interface CRPTemperatureChangeListener {
    void onTemperature(float temperature);

    /** What skin temperature the ring measures: 2 timed all day. */
    void onTemperatureMode(int mode);

    void onTimingTemperature(CRPTimingTemperatureInfo info);
}
