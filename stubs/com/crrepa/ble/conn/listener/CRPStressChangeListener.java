package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPTimingStressInfo;

/** Stand-in for the ring maker SDK's stress listener (see CRPBleClient). */
public interface CRPStressChangeListener {
    void onStress(int stress);

    void onTimingStress(CRPTimingStressInfo info);
}
