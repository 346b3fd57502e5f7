package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.conn.bean.CRPTimingStepsInfo;

/** Stand-in for the ring maker SDK's steps listener (see CRPBleClient): today's totals, and a day's steps by the half hour. */
public interface CRPStepsChangeListener {
    void onStepsChange(CRPStepsInfo info);

    void onTimingSteps(CRPTimingStepsInfo info);
}
