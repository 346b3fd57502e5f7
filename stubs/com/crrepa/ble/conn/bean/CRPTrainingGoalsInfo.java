package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPGoalsType;

/** Stand-in for the ring maker SDK's workout goal (see CRPBleClient). */
public class CRPTrainingGoalsInfo {
    private final CRPGoalsType type;
    private final int value;

    public CRPTrainingGoalsInfo(CRPGoalsType type, int value) {
        this.type = type;
        this.value = value;
    }

    public CRPGoalsType getType() {
        return type;
    }
}
