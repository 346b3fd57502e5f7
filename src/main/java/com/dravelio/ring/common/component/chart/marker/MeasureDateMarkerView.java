/*
 * Labels the highlighted point with the date at its x index, taken from an array parallel to the
 * chart entries and formatted with the given pattern; the constructor also sets the bubble colour.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.tomfitpro.ring.R;

import dates.DateUtils;

import java.util.Date;

@SuppressLint("ViewConstructor")
public class MeasureDateMarkerView extends BaseMarkerView {

    /**
     * Field initializers run after the super constructor has inflated the layout, so this lookup
     * finds the view.
     */
    TextView contentView = findViewById(R.id.tv_marker_content);

    private final Date[] dates;
    private final String pattern;

    public MeasureDateMarkerView(Context context,
                                 Date[] dates,
                                 String pattern,
                                 int bgColor) {
        super(context, R.layout.view_text_marker);
        this.dates = dates;
        this.pattern = pattern;
        setBgColor(bgColor);
    }

    /**
     * Returns null for an index at or past the array end, or for a null slot, which leaves the
     * text view empty; e.g. three dates and index 3 give null.
     */
    private String formatDate(int index) {
        if (dates.length <= index) {
            return null;
        }

        Date date = dates[index];
        if (date == null) {
            return null;
        }
        return DateUtils.format(date, pattern);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        contentView.setText(formatDate((int) highlight.getX()));
        // After setText so the library re-measures the view with the new text before the bubble is
        // sized.
        super.refreshContent(e, highlight);
    }
}
