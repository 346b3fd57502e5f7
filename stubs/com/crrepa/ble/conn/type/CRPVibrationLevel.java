package com.crrepa.ble.conn.type;

/** Stand-in for the ring maker SDK's vibration levels (see CRPBleClient). */
public enum CRPVibrationLevel {
    STRONG, MEDIUM, WEAK, OFF
}
