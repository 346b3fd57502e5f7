package com.crrepa.ble.conn.bean;

import java.util.Date;

/** Stand-in for the ring maker SDK's stored heart rate reading (see CRPBleClient). */
public class CRPHistoryHeartRateInfo {
    private final int heartRate;
    private final Date date;
    private final long rawTime;

    public CRPHistoryHeartRateInfo(int heartRate, Date date, long rawTime) {
        this.heartRate = heartRate;
        this.date = date;
        this.rawTime = rawTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public Date getDate() {
        return date;
    }

    public long getRawTime() {
        return rawTime;
    }
}
