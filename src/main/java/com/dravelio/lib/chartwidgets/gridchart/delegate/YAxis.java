/*
 * Adds to Axis the gap between the Y labels and the plot; SimpleLineChart uses it both to size the
 * label column and to place the labels.
 */
package com.dravelio.lib.chartwidgets.gridchart.delegate;

import android.view.View;

/**
 * The vertical axis: its labels sit left of the plot, on the horizontal grid lines.
 */
public class YAxis extends Axis {

    /** Labels left of the plot, each centred on its grid line. */
    public enum Position {
        LEFT_OUTSIDE_CENTER_OF_LINE
    }

    /** Gap between a label and the plot, in dp. */
    private float labelOffset = 4f;

    public YAxis(View chart) {
        super(chart);
    }

    public void setLabelOffset(float labelOffset) {
        // No redraw follows; the new gap applies at the next draw.
        this.labelOffset = labelOffset;
    }

    public float getLabelOffset() {
        return labelOffset;
    }
}
