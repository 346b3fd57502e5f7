package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPTrainingInfo;

/** Stand-in for the ring maker SDK's training listener (see CRPBleClient): a workout the ring recorded. */
public interface CRPTrainingChangeListener {
    void onTrainingChange(CRPTrainingInfo info);
}
