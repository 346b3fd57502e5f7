package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPStepsInfo;

/** Stand-in for the ring maker SDK's steps listener (see CRPBleClient): today's totals. */
public interface CRPStepsChangeListener {
    void onStepsChange(CRPStepsInfo info);
}
