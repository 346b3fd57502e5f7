package com.crrepa.ble.conn.bean;

/** Stand-in for the ring maker SDK's daily goals (see CRPBleClient). */
public class CRPDailyGoalsInfo {
    private int steps;
    private int calories;
    private int trainingTime;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }
}
