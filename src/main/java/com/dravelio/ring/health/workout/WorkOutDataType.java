/*
 * Four choices, but WorkOutTrainingType only ever returns ALL or NO_STEPS_PACE_DISTANCE.
 */
package com.dravelio.ring.health.workout;

/** Which of steps, pace and distance a workout's live screen shows. */
public enum WorkOutDataType {
    ALL,
    NO_PACE_AND_DISTANCE,
    NO_STEPS_PACE_DISTANCE,
    NO_PACE
}
