package com.crrepa.ble.conn.type;

/**
 * Stand-in for the ring maker SDK's display features (see CRPBleClient): what the ring's screen
 * can show in its custom slot, in the order of the app's display_settings_custom choices.
 */
public enum CRPDisplayFeature {
    HEART_RATE, STEPS, CALORIES
}
