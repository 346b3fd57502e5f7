package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.crrepa.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.crrepa.ble.conn.type.CRPBloodOxygenType;

import java.util.List;

/** Stand-in for the ring maker SDK's blood oxygen listener (see CRPBleClient). */
public interface CRPBloodOxygenChangeListener {
    void onBloodOxygen(int bloodOxygen);

    void onHistoryBloodOxygen(List<CRPHistoryBloodOxygenInfo> list);

    void onSupportBloodOxygenType(CRPBloodOxygenType type);

    void onTimingBloodOxygen(CRPTimingBloodOxygenInfo info);

    void onTimingInterval(int interval);
}
