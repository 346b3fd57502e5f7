/*
 * Stateless helpers shared by the sleep pages; bindTotalSleepTimeView is where minutes become the
 * hour and minute text.
 */
package com.dravelio.ring.health.sleep;

import android.widget.TextView;

import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.component.segmentedview.SleepState;

import java.util.ArrayList;
import java.util.List;

import app.segment.SleepSegment;
import app.util.NumberFormatter;

/**
 * Puts sleep data into views: a night's stretches as SegmentedView segments, minutes as hours and
 * two-digit minutes ("--" for none).
 */
public final class SleepViewBinder {
    private SleepViewBinder() {
    }

    /** One segment per stretch, or null without a list. */
    public static List<SleepSegment> getSleepSegmentList(List<SleepTimeDistributionModel.DetailBean> details) {
        if (details == null) {
            return null;
        }
        List<SleepSegment> segments = new ArrayList<>();
        for (SleepTimeDistributionModel.DetailBean bean : details) {
            // bean.getType() indexes SleepState in declaration order, so a type outside 0 to the
            // number of states minus one makes values() throw ArrayIndexOutOfBoundsException.
            segments.add(new SleepSegment(SleepState.values()[bean.getType()], bean.getTotal()));
        }
        return segments;
    }

    public static void bindTotalSleepTimeView(Integer minutes, TextView hour, TextView minute) {
        // For example, 452 minutes gives "7" and "32", and 65 gives "1" and "05".
        hour.setText(minutes == null ? "--" : String.valueOf(minutes / 60));
        minute.setText(minutes == null ? "--" : NumberFormatter.format(minutes % 60, "00"));
    }
}
