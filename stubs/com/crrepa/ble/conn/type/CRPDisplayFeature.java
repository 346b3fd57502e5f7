package com.crrepa.ble.conn.type;

/** Stand-in for the ring maker SDK's display features (see CRPBleClient); the app names none. */
public enum CRPDisplayFeature {
}
