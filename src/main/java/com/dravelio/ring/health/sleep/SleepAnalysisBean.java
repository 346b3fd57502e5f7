/*
 * Holds four sleep analysis figures. The four-argument constructor stores a total that is the sum
 * of sleepTime and fallAsleepTime, while the setters store values exactly as given.
 */
package com.dravelio.ring.health.sleep;

public class SleepAnalysisBean {
    private int efficiencyValue;
    private int fallAsleepTime;
    private int totalSleepTime;
    private float sleepMidTime;

    public SleepAnalysisBean(int efficiencyValue, int fallAsleepTime, int sleepTime, float sleepMidTime) {
        this.efficiencyValue = efficiencyValue;
        this.fallAsleepTime = fallAsleepTime;
        // For example, a sleepTime of 420 and a fallAsleepTime of 15 store a total of 435.
        this.totalSleepTime = sleepTime + fallAsleepTime;
        this.sleepMidTime = sleepMidTime;
    }

    public SleepAnalysisBean() {
        // Marks sleepMidTime as -1, while the int fields stay at 0.
        sleepMidTime = -1F;
    }

    public int getEfficiencyValue() {
        return efficiencyValue;
    }

    public int getFallAsleepTime() {
        return fallAsleepTime;
    }

    public float getSleepMidTime() {
        return sleepMidTime;
    }

    public int getTotalSleepTime() {
        return totalSleepTime;
    }

    public void setEfficiencyValue(int efficiencyValue) {
        this.efficiencyValue = efficiencyValue;
    }

    public void setFallAsleepTime(int fallAsleepTime) {
        this.fallAsleepTime = fallAsleepTime;
    }

    public void setSleepMidTime(float sleepMidTime) {
        this.sleepMidTime = sleepMidTime;
    }

    /**
     * Stores the value as given, without adding fallAsleepTime.
     */
    public void setTotalSleepTime(int totalSleepTime) {
        this.totalSleepTime = totalSleepTime;
    }
}
