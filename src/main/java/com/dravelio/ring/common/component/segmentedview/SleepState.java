/*
 * getValue returns the ordinal, so reordering or inserting constants changes the stored type that
 * each stage maps to.
 */
package com.dravelio.ring.common.component.segmentedview;

/**
 * A sleep stage. Its value is the type stored in the sleep detail: the declaration order.
 */
public enum SleepState {
    AWAKE,
    LIGHT,
    RESTFUL,
    REM,
    /** The time between two sleep records. */
    GAP;

    public int getValue() {
        return ordinal();
    }
}
