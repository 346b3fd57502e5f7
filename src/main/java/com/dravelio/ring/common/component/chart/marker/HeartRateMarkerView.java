/*
 * Labels a highlighted heart-rate point with a clock time and its value. The x index becomes
 * seconds as baseValue + index * step, which is split into minutes and seconds for TimeFormatter.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.tomfitpro.ring.R;

import app.util.NumberFormatter;

import logging.Logger;

import format.TimeFormatter;

@SuppressLint("ViewConstructor")
public class HeartRateMarkerView extends BaseMarkerView {

    TextView contentView;

    private int step;
    private int baseValue;

    public HeartRateMarkerView(Context context, int baseValue, int step) {
        super(context, R.layout.view_text_marker);
        contentView = findViewById(R.id.tv_marker_content);
        this.baseValue = baseValue;
        this.step = step;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) highlight.getX();
        // e.g. baseValue 30, step 5 and x 12 give 90 seconds, so minute 1 and second 30; x is
        // truncated to an int first.
        int timeValue = baseValue + index * step;
        int minute = timeValue / 60;
        int second = timeValue % 60;
        String heartRateValue = NumberFormatter.formatValue(highlight.getY());
        Logger.debug("heartRate: " + heartRateValue);
        contentView.setText(TimeFormatter.formatTime(getContext(), minute, second) + " - " + heartRateValue);
        // Must follow setText: the library's refreshContent re-measures and lays out the view,
        // giving the size the base class uses for the bubble.
        super.refreshContent(e, highlight);
    }
}
