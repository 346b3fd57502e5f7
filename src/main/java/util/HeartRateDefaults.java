/*
 * Returns the same fixed value on every call.
 */
package util;

/** The high heart-rate alert's threshold until the user sets one (as the other settings store it). */
public final class HeartRateDefaults {
    private HeartRateDefaults() {
    }

    public static int getDefaultHeartRate() {
        return 160;
    }
}
