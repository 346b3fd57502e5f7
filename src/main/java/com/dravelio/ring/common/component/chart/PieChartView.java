/*
 * Sums the values and draws each one as an arc whose sweep is its share of 360 degrees, from -90
 * (the top) clockwise. Each arc is one thick stroke around a middle circle, so the slices fill the
 * ring between the hole and the outer radius. With no positive total or no colours it draws
 * noDataText in the centre instead. Only initChart and setChartData redraw; the hole and text
 * setters take effect on the next draw.
 */
package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A ring of slices, one per value, each its share of the total, starting at the top and going
 * clockwise. Colours repeat when there are fewer colours than values. The hole in the middle is
 * a percent of the radius.
 */
public class PieChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] values = new int[0];
    private int[] colors = new int[0];
    private String noDataText = "";
    private float holeRadius;
    private int holeColor;

    public PieChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    /** Back to an empty chart with no hole. */
    public void initChart() {
        values = new int[0];
        colors = new int[0];
        holeRadius = 0;
        holeColor = Color.TRANSPARENT;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** The hole's radius as a percent of the chart's radius. */
    public void setHoleRadius(float percent) {
        // Expected from 0 to 100: 50 makes the hole half the radius.
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** The chart does not turn by touch; this keeps it so. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setChartData(int[] values, int[] colors) {
        // Both arrays are kept as given, not copied, and are read again on every draw.
        this.values = values;
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (int value : values) {
            total += value;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius fits the smaller of the padded half-width and half-height.
        float radius = Math.min(cx - getPaddingLeft(), cy - getPaddingTop());
        paint.setStyle(Paint.Style.FILL);
        if (total <= 0 || colors.length == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, cx, cy, paint);
            return;
        }
        // The slices are a ring from the hole's edge out, so a transparent hole shows what is behind.
        float inner = radius * holeRadius / 100f;
        // A stroke is centred on its path, so arcs are drawn at the middle radius with the ring's
        // width: radius 100 and a 60% hole give inner 60, a middle of 80 and a 40 px stroke
        // covering 60 to 100.
        float middle = (radius + inner) / 2;
        RectF oval = new RectF(cx - middle, cy - middle, cx + middle, cy + middle);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius - inner);
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            // Shares are of the float total: values 1, 1 and 2 sweep 90, 90 and 180 degrees.
            float sweep = values[i] / total * 360f;
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(holeColor);
        // Filled last, over the empty middle; with no hole inner is 0 and the circle has no size.
        canvas.drawCircle(cx, cy, inner, paint);
    }
}
