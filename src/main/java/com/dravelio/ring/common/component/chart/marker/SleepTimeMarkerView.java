/*
 * Shows the highlighted y value, read as whole minutes, as hours followed by minutes formatted
 * with the pattern "00", using the localized unit strings.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.tomfitpro.ring.R;

import app.util.NumberFormatter;

@SuppressLint("ViewConstructor")
public class SleepTimeMarkerView extends BaseMarkerView {

    TextView contentView;

    public SleepTimeMarkerView(Context context) {
        super(context, R.layout.view_text_marker);
        contentView = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // y is truncated to an int; zero or negative values leave timeString null and the label
        // empty. e.g. 135 gives hour 2 and minute 15.
        int minutes = (int) highlight.getY();
        String timeString = null;
        if (minutes > 0) {
            int hour = minutes / 60;
            int minute = minutes % 60;
            timeString = hour + getContext().getString(R.string.hour) +
                    NumberFormatter.format(minute, "00") +
                    getContext().getString(R.string.minute);
        }
        contentView.setText(timeString);
        // Runs after setText so the view is re-measured with the new label.
        super.refreshContent(e, highlight);
    }
}
