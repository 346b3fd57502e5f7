package com.crrepa.ble.conn.bean;

import java.util.Date;

/** Stand-in for the ring maker SDK's stored HRV reading (see CRPBleClient). */
public class CRPHistoryHrvInfo {
    private final int hrv;
    private final Date date;
    private final long rawTime;

    public CRPHistoryHrvInfo(int hrv, Date date, long rawTime) {
        this.hrv = hrv;
        this.date = date;
        this.rawTime = rawTime;
    }

    public int getHrv() {
        return hrv;
    }

    public Date getDate() {
        return date;
    }

    public long getRawTime() {
        return rawTime;
    }
}
