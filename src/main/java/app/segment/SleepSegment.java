/*
 * Immutable value that pairs a sleep stage with its length in minutes; both fields are set once in
 * the constructor and only read afterwards.
 */
package app.segment;

import com.dravelio.ring.common.component.segmentedview.SleepState;

/**
 * One stretch of a night in a SegmentedView: its stage and its length in minutes.
 */
public class SleepSegment {

    private final SleepState state;
    private final int sleepTime;

    public SleepSegment(SleepState state, int sleepTime) {
        this.state = state;
        this.sleepTime = sleepTime;
    }

    public SleepState getState() {
        return state;
    }

    public int getSleepTime() {
        return sleepTime;
    }
}
