/*
 * Lays the periods from gapData left to right across the plot area from the SimpleLineChart base.
 * Every point gets the same horizontal step, and every pair of neighbouring periods gets a fixed
 * 24 dp gap. drawData draws each period's line and shade with the base drawLine and its two labels
 * at the base's x label baseline, then the gap after it with drawGap. The Res setters resolve
 * colour resources when called, and only setGapData and setGapRectColorRes redraw.
 */
package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.gridchart.SimpleLineChart;

import java.util.ArrayList;
import java.util.List;

import pairs.ItemPair;

/**
 * A line chart of sleep periods side by side. Each ItemPair is one period: its items are the
 * values, evenly spaced, and its first and second strings are labelled under the period's start
 * and end, inside it. Between two periods a shaded gap with dashed edges stands for the time awake.
 */
public class GapSleepLineChart extends SimpleLineChart {

    /** Where the first point of a period sits: START_OF_GRID puts it on the period's left edge. */
    public enum PointStartPosition {
        START_OF_GRID
    }

    private List<ItemPair> gapData = new ArrayList<>();
    private int lineColor;
    private int[] shadeGradientColors;
    private int gapLabelTxtColor;
    private int gapDashLineColor;
    private int gapRectColor;

    public GapSleepLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGapData(List<ItemPair> gapData) {
        // The list is copied, so a null argument throws here.
        this.gapData = new ArrayList<>(gapData);
        invalidate();
    }

    /** A colour value, not a resource id. */
    public void setLineColor(int color) {
        lineColor = color;
    }

    /** Colours of the shade under the line, from top to bottom. */
    public void setShadeGradientColors(int[] colors) {
        shadeGradientColors = colors;
    }

    /**
     * Stores nothing: drawData always puts a period's first point on its left edge.
     */
    public void setPointStartPosition(PointStartPosition position) {
    }

    public void setGapLabelTxtColorRes(int colorRes) {
        gapLabelTxtColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setGapDashLineColorRes(int colorRes) {
        gapDashLineColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setGapRectColorRes(int colorRes) {
        gapRectColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    @Override
    protected boolean hasData() {
        // True when any period has at least one value; periods without values count as no data.
        for (ItemPair pair : gapData) {
            if (!pair.getItems().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawData(Canvas canvas, RectF plot) {
        int pointCount = 0;
        for (ItemPair pair : gapData) {
            pointCount += pair.getItems().size();
        }
        float gapWidth = 24 * density;
        // The width left after the gaps is shared by all points: at density 1, a 300 px plot with
        // periods of 10 and 14 points gives (300 - 24) / 24 = 11.5 px per step.
        float step = (plot.width() - gapWidth * (gapData.size() - 1)) / pointCount;
        float baseline = getXLabelBaseline(plot);
        float x = plot.left;
        for (int p = 0; p < gapData.size(); p++) {
            ItemPair pair = gapData.get(p);
            List<float[]> points = new ArrayList<>();
            for (Object value : pair.getItems()) {
                // Items must be Numbers; each point is one step to the right of the one before it
                // in the same period.
                points.add(new float[]{x + points.size() * step, valueToY(plot, ((Number) value).floatValue())});
            }
            // end is the period's last point: with n points it lies n - 1 steps from the start, or
            // at the start itself when the period is empty.
            float end = x + Math.max(0, points.size() - 1) * step;
            if (!points.isEmpty()) {
                drawLine(canvas, plot, points, lineColor, null, shadeGradientColors);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gapLabelTxtColor);
            if (pair.getFirst() != null) {
                canvas.drawText(pair.getFirst(), x, baseline, paint);
            }
            if (pair.getSecond() != null) {
                // The end label is measured and right-aligned to the last point, so both labels
                // stay within the period's span.
                canvas.drawText(pair.getSecond(), end - paint.measureText(pair.getSecond()), baseline, paint);
            }
            if (p < gapData.size() - 1) {
                // The next period starts n steps plus the gap width after this one's start, so the
                // shaded gap runs from the last point across one extra step and the 24 dp.
                float gapEnd = x + pair.getItems().size() * step + gapWidth;
                drawGap(canvas, plot, end, gapEnd);
                x = gapEnd;
            }
        }
    }

    private void drawGap(Canvas canvas, RectF plot, float start, float end) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(gapRectColor);
        canvas.drawRect(start, plot.top, end, plot.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(gapDashLineColor);
        // Dashes and spaces are 3 dp each; the effect is removed afterwards so the shared paint
        // draws solid lines again.
        paint.setPathEffect(new DashPathEffect(new float[]{3 * density, 3 * density}, 0));
        canvas.drawLine(start, plot.top, start, plot.bottom, paint);
        canvas.drawLine(end, plot.top, end, plot.bottom, paint);
        paint.setPathEffect(null);
    }
}
