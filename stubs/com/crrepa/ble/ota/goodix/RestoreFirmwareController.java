package com.crrepa.ble.ota.goodix;

import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.listener.CRPOtaListener;

/**
 * Stand-in for the ring maker SDK's firmware restore controller: a run or a test reports a ring
 * found waiting for its firmware with reportRestoreDevice (or places "ring.boot_loader" in its state);
 * restoreFirmware writes the firmware back, after which the ring leaves its bootloader.
 */
public class RestoreFirmwareController {
    private static final RestoreFirmwareController INSTANCE = new RestoreFirmwareController();
    private RestoreDeviceChangeListener listener;

    public static RestoreFirmwareController getInstance() {
        return INSTANCE;
    }

    public void setRestoreDeviceChangeListener(RestoreDeviceChangeListener listener) {
        this.listener = listener;
    }

    public void reportRestoreDevice(String address) {
        if (listener != null) {
            listener.onRestoreDevice(address);
        }
    }

    public void restoreFirmware(CRPBleDevice device, CRPOtaListener listener) {
        for (int percent = 0; percent <= 100; percent += 50) {
            listener.onProgressChanged(percent);
        }
        device.setState("ring.boot_loader", false);
        listener.onCompleted();
    }
}
