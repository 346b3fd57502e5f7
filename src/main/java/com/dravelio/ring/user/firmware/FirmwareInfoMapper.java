/*
 * Copies type, version and change notes from the SDK's offer into a FirmwareModel one to one; a
 * null offer throws a NullPointerException.
 */
package com.dravelio.ring.user.firmware;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;

/** The ring SDK's firmware offer as the firmware screens take it. */
public final class FirmwareInfoMapper {
    private FirmwareInfoMapper() {
    }

    public static FirmwareModel toFirmwareModel(CRPFirmwareVersionInfo info) {
        return new FirmwareModel(info.getType(), info.getVersion(), info.getChangeNotes());
    }
}
