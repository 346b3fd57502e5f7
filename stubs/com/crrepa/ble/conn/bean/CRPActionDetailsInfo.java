package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPHistoryDay;

import java.util.List;

/** Stand-in for the ring maker SDK's sleep movements of one day (see CRPBleClient), as the ring recorded it. */
public class CRPActionDetailsInfo {
    private final CRPHistoryDay historyDay;
    private final List<Integer> values;

    public CRPActionDetailsInfo(CRPHistoryDay historyDay, List<Integer> values) {
        this.historyDay = historyDay;
        this.values = values;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Integer> getActionList() {
        return values;
    }
}
