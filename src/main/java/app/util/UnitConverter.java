/*
 * Converts between units with fixed factors. The int conversions round to the nearest whole
 * number, so a round trip can drift by one.
 */
package app.util;

/** Metric and imperial units of length, weight and distance; whole values are rounded. */
public final class UnitConverter {
    private static final double CM_PER_INCH = 2.54;
    private static final double LBS_PER_KG = 2.2046226218;
    private static final double METERS_PER_MILE = 1609.344;

    private UnitConverter() {
    }

    public static int cmToInch(int cm) {
        // For example, 171 cm is 67.32 in, which rounds to 67, and 67 in converts back to 170 cm.
        return (int) Math.round(cm / CM_PER_INCH);
    }

    public static int inchToCm(int inch) {
        return (int) Math.round(inch * CM_PER_INCH);
    }

    public static int kgToLbs(int kg) {
        // For example, 70 kg is 154.32 lbs, which rounds to 154, and 154 lbs converts back to
        // 69.85, which rounds to 70.
        return (int) Math.round(kg * LBS_PER_KG);
    }

    public static int lbsToKg(int lbs) {
        return (int) Math.round(lbs / LBS_PER_KG);
    }

    public static double metersToMiles(int meters) {
        // Not rounded: 5000 m gives about 3.107 miles.
        return meters / METERS_PER_MILE;
    }

    public static double metersToKilometers(int meters) {
        return meters / 1000.0;
    }

    public static double milesToMeters(int miles) {
        return miles * METERS_PER_MILE;
    }
}
