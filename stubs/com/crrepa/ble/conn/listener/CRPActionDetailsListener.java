package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPActionDetailsInfo;

/** Stand-in for the ring maker SDK's sleep movement listener (see CRPBleClient). */
public interface CRPActionDetailsListener {
    void onActionDetails(CRPActionDetailsInfo info);
}
