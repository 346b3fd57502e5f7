/*
 * Keeps static in-memory flags, which start a process as 0 and false; other code sets them as the
 * ring reports and reads them before starting a measurement or workout. Each setter only records
 * its value. Nothing here ties the flags together except isStartEnabled, which needs all three
 * blocking flags to be false.
 */
package app.settings;

/**
 * The measurement the app has started on the ring (its type, and whether it runs) and what keeps
 * a new one from starting: the ring charging, or the wear reminder showing.
 */
public abstract class HealthMeasureState {
    private static int measureType;
    private static boolean measuring;
    private static boolean charging;
    private static boolean wearReminder;

    public static void startMeasuring(int type) {
        // Records the type only; the measuring flag is set separately through setMeasuring.
        measureType = type;
    }

    public static int getMeasureType() {
        return measureType;
    }

    public static void setMeasuring(boolean isMeasuring) {
        measuring = isMeasuring;
    }

    public static boolean isMeasuring() {
        return measuring;
    }

    public static void setCharging(boolean isCharging) {
        charging = isCharging;
    }

    public static boolean isCharging() {
        return charging;
    }

    public static void setWearReminderState(boolean showing) {
        wearReminder = showing;
    }

    public static boolean isDetecting() {
        return wearReminder;
    }

    /**
     * A workout may start only while nothing is measured, the ring is not charging and the wear
     * reminder is not showing.
     */
    public static boolean isStartEnabled() {
        return !measuring && !charging && !wearReminder;
    }
}
