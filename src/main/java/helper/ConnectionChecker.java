/*
 * Reports the live connection state held by the shared BleConnectionManager instance.
 */
package helper;

import android.content.Context;

import ring.ble.BleConnectionManager;

/** Whether the bound ring is connected now. */
public abstract class ConnectionChecker {
    public static boolean isConnected(Context context) {
        return BleConnectionManager.getInstance().isConnected();
    }
}
