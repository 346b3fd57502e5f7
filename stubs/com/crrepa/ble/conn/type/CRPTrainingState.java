package com.crrepa.ble.conn.type;

/** Stand-in for the ring maker SDK's workout states (see CRPBleClient). */
public enum CRPTrainingState {
    PAUSE, RESUME, END
}
