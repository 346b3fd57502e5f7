package com.crrepa.ble.conn.type;

/** Stand-in for the ring maker SDK's firmware update targets (see CRPBleClient). */
public enum CRPOtaMcu {
    PLATFORM_GOODIX, PLATFORM_BLUETRUM
}
