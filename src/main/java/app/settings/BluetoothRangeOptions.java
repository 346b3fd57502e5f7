/*
 * Maps the stored range index to the radio power the ring is sent, and back again. The index is
 * both a position in POWERS and the value kept under "bluetooth_range"; isSupported only tests
 * that the key exists, while getRange reads 0 when it does not.
 */
package app.settings;

import com.crrepa.ble.conn.type.CRPRFPower;

import java.util.Arrays;

import app.temperature.PreferenceStore;

/**
 * The ring's Bluetooth range, as an index of bluetooth_transmission_range; each range is one radio
 * power. Present once the ring has told its range.
 */
public abstract class BluetoothRangeOptions {
    /**
     * Array order defines the index: 0 is NORMAL, 1 is HIGH.
     */
    private static final CRPRFPower[] POWERS = {CRPRFPower.NORMAL, CRPRFPower.HIGH};

    public static boolean isSupported() {
        return PreferenceStore.getInstance().contains("bluetooth_range");
    }

    public static int getRange() {
        return PreferenceStore.getInstance().getInt("bluetooth_range", 0);
    }

    public static int getSelectedIndex() {
        return getRange();
    }

    public static void setRange(int index) {
        PreferenceStore.getInstance().putInt("bluetooth_range", index);
    }

    public static CRPRFPower getRfPower(int index) {
        return POWERS[index];
    }

    /** The range of this radio power. */
    public static int indexOf(CRPRFPower power) {
        // Returns -1 for a power that is not in the array, as List.indexOf does.
        return Arrays.asList(POWERS).indexOf(power);
    }

    public static CRPRFPower getPower(int index) {
        return getRfPower(index);
    }

    public static boolean isCurrentRange(int index) {
        return getRange() == index;
    }

    /** A range already in use needs no new confirmation. */
    public static boolean isConfirmed(int index) {
        return isCurrentRange(index);
    }
}
