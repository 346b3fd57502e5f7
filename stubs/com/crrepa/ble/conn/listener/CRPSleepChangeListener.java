package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPSleepInfo;

/** Stand-in for the ring maker SDK's sleep listener (see CRPBleClient): last night's sleep. */
public interface CRPSleepChangeListener {
    void onSleepChange(CRPSleepInfo info);
}
