/*
 * Holds one day's activity totals with the goals they were measured against and the completion
 * values. It has a no-argument constructor and one taking every field in declaration order, and
 * its getters and setters store values without checks. The boxed fields may be null, while the
 * three goals are primitives that default to 0.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One day of activity totals with the goals and completion they were measured against.
 */
public class ActivityEntity {
    /**
     * Null until an id is assigned.
     */
    private Long id;
    private Date date;
    /**
     * Boxed, so these may be null; unboxing them into primitives throws a NullPointerException.
     */
    private Integer steps;
    private Float distance;
    private Float calories;
    private Integer time;
    /**
     * Primitives, so an unset goal reads 0 rather than null.
     */
    private int goalSteps;
    private int goalCalories;
    private int goalDuration;
    /**
     * Stored as given; nothing here derives them from the totals and goals or keeps them in step.
     */
    private Float stepCompletion;
    private Float caloriesCompletion;
    private Float timeCompletion;

    public ActivityEntity() {
    }

    /**
     * Arguments are positional and several neighbours share a type (distance and calories, the
     * three goals, the three completions), so swapped arguments compile without error.
     */
    public ActivityEntity(Long id, Date date, Integer steps, Float distance, Float calories, Integer time, int goalSteps, int goalCalories, int goalDuration, Float stepCompletion, Float caloriesCompletion, Float timeCompletion) {
        this.id = id;
        this.date = date;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.time = time;
        this.goalSteps = goalSteps;
        this.goalCalories = goalCalories;
        this.goalDuration = goalDuration;
        this.stepCompletion = stepCompletion;
        this.caloriesCompletion = caloriesCompletion;
        this.timeCompletion = timeCompletion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getSteps() {
        return steps;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public Float getCalories() {
        return calories;
    }

    public void setCalories(Float calories) {
        this.calories = calories;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public int getGoalSteps() {
        return goalSteps;
    }

    public void setGoalSteps(int goalSteps) {
        this.goalSteps = goalSteps;
    }

    public int getGoalCalories() {
        return goalCalories;
    }

    public void setGoalCalories(int goalCalories) {
        this.goalCalories = goalCalories;
    }

    public int getGoalDuration() {
        return goalDuration;
    }

    public void setGoalDuration(int goalDuration) {
        this.goalDuration = goalDuration;
    }

    public Float getStepCompletion() {
        return stepCompletion;
    }

    public void setStepCompletion(Float stepCompletion) {
        this.stepCompletion = stepCompletion;
    }

    public Float getCaloriesCompletion() {
        return caloriesCompletion;
    }

    public void setCaloriesCompletion(Float caloriesCompletion) {
        this.caloriesCompletion = caloriesCompletion;
    }

    public Float getTimeCompletion() {
        return timeCompletion;
    }

    public void setTimeCompletion(Float timeCompletion) {
        this.timeCompletion = timeCompletion;
    }
}
