package com.crrepa.ble.conn.type;

/** Stand-in for the ring maker SDK's history days (see CRPBleClient): the ring keeps a week. */
public enum CRPHistoryDay {
    TODAY, YESTERDAY, DAYS_AGO_2, DAYS_AGO_3, DAYS_AGO_4, DAYS_AGO_5, DAYS_AGO_6, DAYS_AGO_7;

    /** The day before this one, or null past the last day the ring keeps. */
    public CRPHistoryDay nextDay() {
        CRPHistoryDay[] days = values();
        return ordinal() + 1 < days.length ? days[ordinal() + 1] : null;
    }
}
