package com.crrepa.ble.conn.callback;

/** Stand-in for the ring maker SDK's PIN callback (see CRPBleClient): the PIN that binds a ring to one user. */
public interface CRPPINCodeCallback {
    void onPINCodeState(boolean hasPin);

    void onPINCodeSentResult(boolean success);

    void onDeletePINCodeResult(boolean success);
}
