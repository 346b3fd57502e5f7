/*
 * PIN callback used after erasing a binding. It only logs whether the new PIN was sent, because
 * binding is completed whatever the result.
 */
package ring.ble;

import com.crrepa.ble.conn.callback.CRPPINCodeCallback;

import logging.Logger;

class PinSentLogger implements CRPPINCodeCallback {

    final BleConnectionManager owner;

    PinSentLogger(BleConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDeletePINCodeResult(boolean state) {

    }

    @Override
    public void onPINCodeSentResult(boolean state) {
        Logger.info("onPINCodeSentResult: " + state);
    }

    @Override
    public void onPINCodeState(boolean state) {

    }
}
