package com.crrepa.ble.conn.listener;

/** Stand-in for the ring maker SDK's listener of a firmware upgrade or restore (see CRPBleClient). */
public interface CRPOtaListener {
    void onProgressChanged(int percent);

    void onCompleted();

    void onError();
}
