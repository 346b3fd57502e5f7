/*
 * Lists maximum heart rates from 60 to 220, one per step, 161 options, where an option's position
 * is its value minus 60.
 */
package app.settings;

import java.util.ArrayList;
import java.util.List;

public abstract class MaxHeartRateOptions {
    public static List getOptions() {
        final List list = new ArrayList();
        for (int value = 60; value <= 220; ++value) {
            list.add(value);
        }
        return list;
    }

    public static int getIndex(final int heartRate) {
        // Clamps to the option range: below 60 gives 0, above 220 gives 160, and 175 gives 115.
        return heartRate < 60 ? 0 : (220 < heartRate ? 160 : heartRate - 60);
    }
}
