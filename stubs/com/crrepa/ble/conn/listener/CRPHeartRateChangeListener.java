package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;

import java.util.List;

/** Stand-in for the ring maker SDK's heart rate listener (see CRPBleClient). */
public interface CRPHeartRateChangeListener {
    void onRealtimeHeartRate(int heartRate);

    void onHeartRate(int heartRate);

    void onHistoryHeartRate(List list);

    void onTimingHeartRate(CRPHeartRateInfo info);

    void onTimingInterval(int interval);
}
