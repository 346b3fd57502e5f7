package com.crrepa.ble.conn.type;

/** Stand-in for the ring maker SDK's blood oxygen modes (see CRPBleClient). */
public enum CRPBloodOxygenType {
    TIMING_OXYGEN, SLEEP_OXYGEN
}
