package com.crrepa.ble.conn.bean;

/** Stand-in for the ring maker SDK's firmware update offer (see CRPBleClient); stored as JSON. */
public class CRPFirmwareVersionInfo {
}
