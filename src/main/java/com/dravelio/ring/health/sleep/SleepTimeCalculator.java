/*
 * Writes a stage's hours and minutes through SleepViewBinder, and swaps the percent text for its
 * no-data view when there are no minutes. The percent text is still set while hidden. Because
 * minutes is an int, 0 shows as "0" and "00", never "--".
 */
package com.dravelio.ring.health.sleep;

import android.view.View;
import android.widget.TextView;

/**
 * A sleep stage's minutes as hours and minutes with its share of the night; with no minutes the
 * share gives way to its no-data view.
 */
public final class SleepTimeCalculator {
    private SleepTimeCalculator() {
    }

    public static void showSleepTime(TextView hour, TextView min, TextView percent, TextView percentNoData, int minutes, int percentValue) {
        SleepViewBinder.bindTotalSleepTimeView(minutes, hour, min);
        percent.setText(percentValue + "%");
        percent.setVisibility(minutes > 0 ? View.VISIBLE : View.GONE);
        percentNoData.setVisibility(minutes > 0 ? View.GONE : View.VISIBLE);
    }
}
