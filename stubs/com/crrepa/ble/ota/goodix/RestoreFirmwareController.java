package com.crrepa.ble.ota.goodix;

/**
 * Stand-in for the ring maker SDK's firmware restore controller: a run or a test reports a ring
 * found waiting for its firmware with reportRestoreDevice.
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
}
