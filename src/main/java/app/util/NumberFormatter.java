/*
 * Each call builds a new DecimalFormat from the pattern, so the output uses the default locale's
 * decimal separator.
 */
package app.util;

import java.text.DecimalFormat;

/**
 * Numbers as text through DecimalFormat patterns ("00" pads to two digits, "#.##" keeps up to two
 * decimals).
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(double value, String pattern) {
        // DecimalFormat rounds half-even by default: with the pattern "0", 2.5 gives "2" and 3.5
        // gives "4".
        return new DecimalFormat(pattern).format(value);
    }

    /** One decimal, as temperatures are shown. */
    public static String format(float value) {
        // For example, 36.57f shows as "36.6".
        return format(value, "0.0");
    }

    public static String formatInt(int value) {
        return format(value, "0");
    }

    /** A whole number, rounded. */
    public static String formatValue(float value) {
        return format(value, "0");
    }
}
