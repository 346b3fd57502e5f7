/*
 * Forwards to the bar's own setters, each of which redraws; the slider only shows once a gradient
 * with at least two thresholds has been set.
 */
package com.dravelio.ring.common.component.segmentedbar.formatter;

import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

/**
 * Sets up a SegmentedBarView: its gradient over the thresholds and the slider at a value.
 */
public class SegmentBarProxy {

    public void createGradientBarView(SegmentedBarView barView, float[] thresholds, int[] colors) {
        barView.setGradient(thresholds, colors);
    }

    /** Puts the slider at the value; the bar has no animation, so animate is not used. */
    public void setSlider(SegmentedBarView barView, float value, boolean animate) {
        barView.setSliderValue(value);
    }
}
