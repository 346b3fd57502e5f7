package com.crrepa.ble.conn.listener;

/** Stand-in for the ring maker SDK's listener for the ring's algorithm key (see CRPBleClient). */
public interface CRPGomoreListener {
    void onEUID(String euid);

    void onSavedKey(boolean success);

    void onSupportGomore(boolean support, int index);

    void onWriteKeyResult(boolean success);
}
