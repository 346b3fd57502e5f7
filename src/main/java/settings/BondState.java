/*
 * True only for BOND_BONDED, so a pairing still in progress counts as not paired; a malformed
 * address throws, as getRemoteDevice does.
 */
package settings;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/** Whether the phone is paired with the ring, as notifications need. */
public abstract class BondState {
    public static boolean isBonded(String address) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).getBondState() == BluetoothDevice.BOND_BONDED;
    }
}
