/*
 * Write-only holder of yesterday's steps, calories, step goal and static time. The int fields read
 * 0 when never set, while the boxed goalSteps stays null until setGoalSteps runs.
 */
package com.dravelio.ring.health.recovery.model;

/**
 * Yesterday's activity as the advice request sends it. An unset step goal is left out.
 */
public class Activity {
    private int steps;
    private int kcal;
    private Integer goalSteps;
    private int staticTime;

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public void setGoalSteps(int goalSteps) {
        this.goalSteps = goalSteps;
    }

    public void setStaticTime(int staticTime) {
        this.staticTime = staticTime;
    }
}
