package com.dravelio.ring.health.workout;

/**
 * The kinds of workout a record holds, by the value stored in its trainingType. A constant's
 * position is the index of its name in R.array.training_names128; the two kinds the ring detects
 * by itself take the names of walking and running.
 */
public enum WorkOutTrainingType {
    WALKING(0),
    RUNNING(1),
    CYCLING(2),
    GPS_WALKING(100),
    GPS_ON_FOOT(101),
    GPS_RUNNING(102),
    GPS_TRAIL_RUNNING(103),
    GPS_CYCLING(104),
    AUTO_WALKING(200),
    AUTO_RUNNING(201);

    private final int value;

    WorkOutTrainingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Whether the workout follows the phone's location: one of the GPS kinds. */
    public static boolean isGpsWorkOut(int trainingType) {
        return trainingType >= GPS_WALKING.value && trainingType <= GPS_CYCLING.value;
    }

    /** Whether the ring detected the workout by itself. */
    public static boolean isAutoDetectedWorkOut(int trainingType) {
        return trainingType == AUTO_WALKING.value || trainingType == AUTO_RUNNING.value;
    }
}
