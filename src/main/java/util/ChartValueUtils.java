/*
 * Gives five evenly spaced axis values, 10 to 50, in a new array on each call.
 */
package util;

/**
 * The heart-rate zone charts' y axis when there is nothing to scale it by, in minutes.
 */
public abstract class ChartValueUtils {
    public static float[] getAxisValues() {
        return new float[]{10f, 20f, 30f, 40f, 50f};
    }
}
