package com.crrepa.ble.ota.goodix;

/**
 * Stand-in for the ring maker SDK's firmware restore controller. No ring here waits for a restore,
 * so the listener is held and never called.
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
}
