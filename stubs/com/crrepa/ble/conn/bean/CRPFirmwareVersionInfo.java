package com.crrepa.ble.conn.bean;

/**
 * Stand-in for the ring maker SDK's firmware update offer (see CRPBleClient); stored as JSON. A run
 * or a test offers one by placing it in the ring's state under "ring.new_firmware".
 */
public class CRPFirmwareVersionInfo {
    private final int type;
    private final String version;
    private final String changeNotes;

    public CRPFirmwareVersionInfo(int type, String version, String changeNotes) {
        this.type = type;
        this.version = version;
        this.changeNotes = changeNotes;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getChangeNotes() {
        return changeNotes;
    }
}
