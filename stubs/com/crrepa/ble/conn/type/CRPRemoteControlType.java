package com.crrepa.ble.conn.type;

/** Stand-in for the ring maker SDK's smart-touch remote types (see CRPBleClient). */
public enum CRPRemoteControlType {
    SHORT_VIDEO, READER, PLAYER, CAMERA, PPT
}
