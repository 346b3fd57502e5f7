/*
 * Starts system pairing with a given device and reports whether the request began.
 */
package device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * Pairs the phone with a ring at the system level.
 */
public class BondManager {
    /**
     * Only the lint warning is silenced; holding the Bluetooth permissions remains the caller's
     * job.
     */
    @SuppressLint("MissingPermission")
    public boolean createBond(BluetoothDevice device) {
        return device.createBond();
    }
}
