package com.crrepa.ble.scan.callback;

import com.crrepa.ble.conn.CRPBleDevice;

/** Stand-in for the ring SDK's scan callback (see CRPBleClient): a ring found, the scan's end. */
public interface CRPScanCallback {
    void onScanning(CRPBleDevice device);

    void onScanComplete();
}
