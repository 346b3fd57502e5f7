package com.crrepa.ble.conn.listener;

/** Stand-in for the ring maker SDK's link listener (see CRPBleClient): 0 disconnected, 1 connecting, 2 connected. */
public interface CRPBleConnectionStateListener {
    void onConnectionStateChange(int state);
}
