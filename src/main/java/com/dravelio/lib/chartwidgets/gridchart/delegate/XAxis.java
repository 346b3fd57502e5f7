/*
 * Adds to Axis only the label position choices that SimpleLineChart reads when it places the X
 * labels.
 */
package com.dravelio.lib.chartwidgets.gridchart.delegate;

import android.view.View;

/**
 * The horizontal axis: its labels run under the plot.
 */
public class XAxis extends Axis {

    /**
     * Where the labels sit under the plot. CENTER_OF_LINE centres each label on its grid line;
     * END_OF_LINE does too, but keeps the first and last labels inside the ends of the line.
     */
    public enum Position {
        /**
         * The position SimpleLineChart uses until another is set.
         */
        BOTTOM_OUTSIDE_CENTER_OF_LINE,
        BOTTOM_OUTSIDE_END_OF_LINE
    }

    public XAxis(View chart) {
        super(chart);
    }
}
