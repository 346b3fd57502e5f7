package com.crrepa.ble.conn.bean;

/** Stand-in for the ring maker SDK's training-day goals (see CRPBleClient): days as a bit mask. */
public class CRPTrainingDayGoalsInfo extends CRPDailyGoalsInfo {
    private boolean enable;
    private byte trainingDays;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public byte getTrainingDays() {
        return trainingDays;
    }

    public void setTrainingDays(byte trainingDays) {
        this.trainingDays = trainingDays;
    }
}
