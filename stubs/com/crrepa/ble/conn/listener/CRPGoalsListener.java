package com.crrepa.ble.conn.listener;

import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.type.CRPGoalsType;

/** Stand-in for the ring maker SDK's goals listener (see CRPBleClient). */
public interface CRPGoalsListener {
    void onDailyGoals(CRPDailyGoalsInfo info);

    void onTrainingDayGoals(CRPTrainingDayGoalsInfo info);

    void onGoalsAchieved(CRPGoalsType type);
}
