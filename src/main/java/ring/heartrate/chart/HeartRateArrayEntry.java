/*
 * Groups three float arrays of heart-rate values named sleep, workout and day; sleep and day have
 * accessors, and toString prints all three with Arrays.toString. Arrays are stored and returned by
 * reference.
 */
package ring.heartrate.chart;

import java.util.Arrays;

public class HeartRateArrayEntry {

    private float[] sleep;

    private float[] workout;

    private float[] day;

    public float[] getDay() {
        return day;
    }

    public float[] getSleep() {
        return sleep;
    }

    public void setDay(float[] day) {
        this.day = day;
    }

    public void setSleep(float[] sleep) {
        this.sleep = sleep;
    }

    @Override
    public String toString() {
        return "HeartRateArrayEntry{" +
                "sleep=" + Arrays.toString(sleep) +
                ", workout=" + Arrays.toString(workout) +
                ", day=" + Arrays.toString(day) +
                '}';
    }

}
