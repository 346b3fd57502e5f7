package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPTimingHrvInfo;

import java.util.List;

/** Stand-in for the ring maker SDK's HRV listener (see CRPBleClient). */
public interface CRPHrvChangeListener {
    void onHistoryHrv(List list);

    void onHrv(int hrv);

    void onTimingHrv(CRPTimingHrvInfo info);

    void onTimingInterval(int interval);
}
