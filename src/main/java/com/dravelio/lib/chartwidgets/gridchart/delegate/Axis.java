/*
 * Holds the two colours an axis gives a chart and redraws the chart whenever one changes;
 * SimpleLineChart reads them while drawing grid lines, labels and the no-data text.
 */
package com.dravelio.lib.chartwidgets.gridchart.delegate;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The label and grid colours of one chart axis. Colours are given as resource ids; each change
 * redraws the chart.
 */
public abstract class Axis {

    private final View chart;
    private int labelColor = Color.GRAY;
    private int gridColor = Color.LTGRAY;

    protected Axis(View chart) {
        this.chart = chart;
    }

    public void setLabelColorRes(int colorRes) {
        // The id is resolved to a colour at once, so the getters return colour values, not
        // resource ids.
        labelColor = ContextCompat.getColor(chart.getContext(), colorRes);
        chart.invalidate();
    }

    public void setGridColorRes(int colorRes) {
        gridColor = ContextCompat.getColor(chart.getContext(), colorRes);
        chart.invalidate();
    }

    public int getLabelColor() {
        return labelColor;
    }

    public int getGridColor() {
        return gridColor;
    }
}
