package com.crrepa.ble.conn.listener;

/** Stand-in for the ring maker SDK's camera listener (see CRPBleClient): the ring's shutter gesture. */
public interface CRPCameraOperationListener {
    void onTakePhoto();
}
