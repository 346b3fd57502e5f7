/*
 * Labels a training heart-rate point with the clock time of its sample and its value. The time is
 * startTime plus index * stepSeconds seconds, formatted with pattern through one Calendar kept for
 * the view's life.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.tomfitpro.ring.R;

import dates.DateUtils;
import app.util.NumberFormatter;

import java.util.Calendar;
import java.util.Date;

@SuppressLint("ViewConstructor")
public class TrainingHeartRateMarkView extends BaseMarkerView {

    TextView contentView;
    private Date startTime;
    private String pattern;
    /**
     * Shared between refreshes; refreshContent resets it to startTime each time.
     */
    private Calendar calendar;
    private int stepSeconds;

    public TrainingHeartRateMarkView(Context context, Date startTime, String pattern, int stepSeconds) {
        super(context, R.layout.view_text_marker);
        contentView = findViewById(R.id.tv_marker_content);
        this.startTime = startTime;
        this.pattern = pattern;
        this.calendar = Calendar.getInstance();
        this.stepSeconds = stepSeconds;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The reset is needed because add mutates the calendar; without it each highlight would
        // stack onto the previous one. e.g. start 10:00:00, step 5 and x 24 give +120 seconds,
        // 10:02:00.
        calendar.setTime(startTime);
        int index = (int) highlight.getX();
        calendar.add(Calendar.SECOND, index * stepSeconds);
        contentView.setText(DateUtils.format(calendar.getTime(), pattern)
                + " - " + NumberFormatter.formatValue(highlight.getY()));
        // After setText so the library re-measures the view for the new text.
        super.refreshContent(e, highlight);
    }
}
