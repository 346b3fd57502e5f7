package com.crrepa.ble.ota.goodix;

/** Stand-in for the ring maker SDK's listener for a ring found waiting for firmware restore. */
public interface RestoreDeviceChangeListener {
    void onRestoreDevice(String address);
}
