package com.crrepa.ble.conn.listener;

/** Stand-in for the ring maker SDK's measurement state listener (see CRPBleClient). */
public interface CRPMeasureStateListener {
    void onMeasureStateChange(boolean measuring);
}
