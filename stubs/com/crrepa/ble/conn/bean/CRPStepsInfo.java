package com.crrepa.ble.conn.bean;

/** Stand-in for the ring maker SDK's step totals of today (see CRPBleClient). */
public class CRPStepsInfo {
    private final int steps;
    private final int distance;
    private final int calories;
    private final int time;

    /** Distance in metres, calories in kcal, time in active minutes. */
    public CRPStepsInfo(int steps, int distance, int calories, int time) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.time = time;
    }

    public int getSteps() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getTime() {
        return time;
    }
}
