package com.crrepa.ble.conn.bean;

import java.util.Date;

/** Stand-in for the ring maker SDK's stored blood oxygen reading (see CRPBleClient). */
public class CRPHistoryBloodOxygenInfo {
    private final int bo;
    private final Date date;
    private final long rawTime;

    public CRPHistoryBloodOxygenInfo(int bo, Date date, long rawTime) {
        this.bo = bo;
        this.date = date;
        this.rawTime = rawTime;
    }

    public int getBo() {
        return bo;
    }

    public Date getDate() {
        return date;
    }

    public long getRawTime() {
        return rawTime;
    }
}
