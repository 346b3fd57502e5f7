package com.crrepa.ble.conn.bean;

import com.crrepa.ble.conn.type.CRPHistoryDay;

import java.util.List;

/** Stand-in for the ring maker SDK's timed skin temperature of one day (see CRPBleClient), as the ring recorded it by the half hour. */
public class CRPTimingTemperatureInfo {
    private final CRPHistoryDay historyDay;
    private final List<Float> values;

    public CRPTimingTemperatureInfo(CRPHistoryDay historyDay, List<Float> values) {
        this.historyDay = historyDay;
        this.values = values;
    }

    public CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public List<Float> getTemperatureList() {
        return values;
    }
}
