package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;

/** Stand-in for the ring maker SDK's sit-still reminder listener (see CRPBleClient). */
public interface CRPActivityReminderListener {
    void onActivityReminder();

    void onActivityReminderDetails(CRPActivityReminderInfo info);
}
