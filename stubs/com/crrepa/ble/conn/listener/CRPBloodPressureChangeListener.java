package com.crrepa.ble.conn.listener;

/** Stand-in for the ring maker SDK's blood pressure listener (see CRPBleClient). */
public interface CRPBloodPressureChangeListener {
    void onBloodPressureChange(int sbp, int dbp);
}
