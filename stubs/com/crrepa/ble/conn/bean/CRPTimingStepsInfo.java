package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPHistoryDay;

import java.util.List;

/** Stand-in for the ring maker SDK's steps of one day (see CRPBleClient), as the ring recorded it by the half hour. */
public class CRPTimingStepsInfo {
    private final CRPHistoryDay historyDay;
    private final List<Integer> values;

    public CRPTimingStepsInfo(CRPHistoryDay historyDay, List<Integer> values) {
        this.historyDay = historyDay;
        this.values = values;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Integer> getStepsList() {
        return values;
    }
}
