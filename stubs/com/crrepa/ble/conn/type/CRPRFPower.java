package com.crrepa.ble.conn.type;

/** Stand-in for the ring maker SDK's radio power levels (see CRPBleClient). */
public enum CRPRFPower {
    NORMAL, HIGH
}
