package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;

/** Stand-in for the ring maker SDK's answer to a firmware check (see CRPBleClient). */
public interface CRPFirmwareVersionListener {
    void onNewFirmwareVersion(CRPFirmwareVersionInfo info);

    void onLatestVersion();
}
