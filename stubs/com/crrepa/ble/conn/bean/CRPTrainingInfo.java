package com.crrepa.ble.conn.bean;

import java.util.List;

/** Stand-in for the ring maker SDK's recorded workout (see CRPBleClient). Times in ms, seconds. */
public class CRPTrainingInfo {
    private final long startTime;
    private final long rawStartTime;
    private final long endTime;
    private final int validTime;
    private final int type;
    private final int steps;
    private final int distance;
    private final int calories;
    private final int goalType;
    private final int goalValue;
    private final List<Integer> hrList;

    public CRPTrainingInfo(long startTime, long rawStartTime, long endTime, int validTime, int type,
                           int steps, int distance, int calories, int goalType, int goalValue,
                           List<Integer> hrList) {
        this.startTime = startTime;
        this.rawStartTime = rawStartTime;
        this.endTime = endTime;
        this.validTime = validTime;
        this.type = type;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.goalType = goalType;
        this.goalValue = goalValue;
        this.hrList = hrList;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getRawStartTime() {
        return rawStartTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getValidTime() {
        return validTime;
    }

    public int getType() {
        return type;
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

    public int getGoalType() {
        return goalType;
    }

    public int getGoalValue() {
        return goalValue;
    }

    public List<Integer> getHrList() {
        return hrList;
    }
}
