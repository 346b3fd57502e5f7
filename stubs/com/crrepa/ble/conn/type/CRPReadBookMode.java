package com.crrepa.ble.conn.type;

/** Stand-in for the ring maker SDK's page-turn gestures of the reader remote (see CRPBleClient). */
public enum CRPReadBookMode {
    PAGE_UP_DOWN, PAGE_LEFT_RIGHT
}
