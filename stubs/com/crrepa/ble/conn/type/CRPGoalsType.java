package com.crrepa.ble.conn.type;

/** Stand-in for the ring maker SDK's goal types (see CRPBleClient), with the ring's codes. */
public enum CRPGoalsType {
    NOT_GOALS, STEPS, CALORIES, TIME, DISTANCE, PACE;

    public byte getValue() {
        return (byte) ordinal();
    }
}
