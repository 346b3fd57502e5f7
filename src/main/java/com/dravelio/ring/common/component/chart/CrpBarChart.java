/*
 * Draws in one of two modes, chosen in onDraw. Once setChartSleepBeans has been given a non-null
 * list, it draws stacked bars on a fixed yMin..yMax scale with an axis line and spread labels.
 * Otherwise it draws the plain bars from setChartData, scaled so the larger of maxValue and the
 * largest value reaches the top. Colour resources are resolved when set, and bar widths given in
 * dp are turned into pixels. The switches for dashed lines, y labels and connected parts store
 * nothing.
 */
package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import chart.bar.BarDataSet;

/**
 * A bar chart of values in evenly spaced slots, bars growing from the bottom up to maxValue. Each
 * bar is shaded from its colour at the bottom to its highlight colour at the top.
 */
public class CrpBarChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Float> values = new ArrayList<>();
    private float maxValue;
    private int color;
    private int highlightColor;
    private float barWidth;
    private List<BarDataSet> sleepBeans;
    private List<String> xLabels = new ArrayList<>();
    private float yMin;
    private float yMax;
    private int axisLineColor;

    public CrpBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The value that fills the height; 0 means the largest value does. */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * Sets the bars from left to right, their colour and highlight colour resources and their
     * width in dp. A null list clears the chart.
     */
    public void setChartData(List<Float> values, int colorRes, int highlightColorRes, float barWidth) {
        // The list is copied; a null element counts as 0 when drawn.
        this.values = values == null ? new ArrayList<>() : new ArrayList<>(values);
        this.color = ContextCompat.getColor(getContext(), colorRes);
        this.highlightColor = ContextCompat.getColor(getContext(), highlightColorRes);
        // Stored in pixels; 0 or less makes each bar half a slot wide.
        this.barWidth = barWidth * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /** The x axis line under stacked bars, a colour resource. */
    public void setXAxisLineColor(int colorRes) {
        axisLineColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** Stacked bars draw no dashed grid lines, no y labels, and their parts touch: nothing to switch. */
    public void setDrawDashLine(boolean draw) {
    }

    public void setDrawYLabels(boolean draw) {
    }

    public void setConnected(boolean connected) {
    }

    /** Labels spread evenly under stacked bars, the first at the left edge and the last at the right. */
    public void setXLabelList(List<String> labels) {
        // Kept as given, not copied; it must not be null while stacked bars are drawn, since its
        // size is read.
        xLabels = labels;
        invalidate();
    }

    /**
     * Stacked bars, one set per slot from left to right: each entry runs from its start value up by
     * its value, in its colour resource. They replace the plain bars.
     */
    public void setChartSleepBeans(List<BarDataSet> beans) {
        sleepBeans = beans;
        invalidate();
    }

    /** The values at the bottom and the top of stacked bars. */
    public void setYValueRange(int min, int max) {
        yMin = min;
        yMax = max;
        invalidate();
    }

    private void drawSleepBeans(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        // When there are labels, 14 dp at the bottom is kept for them and the bars end above it.
        float bottom = getHeight() - getPaddingBottom() - (xLabels.isEmpty() ? 0 : 14 * density);
        paint.setColor(axisLineColor);
        canvas.drawLine(left, bottom, right, bottom, paint);
        // One slot per set; Math.max keeps an empty list from dividing by zero.
        float slot = (right - left) / Math.max(1, sleepBeans.size());
        // An empty or inverted range, where yMax is not above yMin, draws no bars, which also
        // avoids dividing by zero below.
        for (int i = 0; i < sleepBeans.size() && yMax > yMin; i++) {
            BarDataSet bean = sleepBeans.get(i);
            // A set's own width in dp is used when positive, capped at its slot; otherwise the bar
            // is half a slot wide.
            float width = bean.getWidth() > 0 ? Math.min(bean.getWidth() * density, slot) : slot / 2;
            float center = left + (i + 0.5f) * slot;
            for (BarDataSet.BarEntry entry : bean.getEntries()) {
                paint.setColor(ContextCompat.getColor(getContext(), entry.getColor()));
                // Values map linearly onto the height: with yMin 0, yMax 100 and 200 px, an entry
                // starting at 20 with value 30 spans from bottom - 40 up to bottom - 100.
                float from = bottom - (entry.getStartValue() - yMin) / (yMax - yMin) * (bottom - top);
                float to = bottom - (entry.getStartValue() + entry.getBarValue() - yMin) / (yMax - yMin) * (bottom - top);
                canvas.drawRect(center - width / 2, to, center + width / 2, from, paint);
            }
        }
        paint.setColor(Color.GRAY);
        for (int i = 0; i < xLabels.size(); i++) {
            // Labels sit at equal fractions of the width, so 3 labels go left, middle and right.
            // The two ends are aligned inward so their text stays inside, and a single label sits
            // at the left.
            float x = left + (right - left) * i / Math.max(1, xLabels.size() - 1);
            paint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == xLabels.size() - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            // The text baseline is the padded bottom, inside the space kept free above it.
            canvas.drawText(xLabels.get(i), x, getHeight() - getPaddingBottom(), paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sleepBeans != null) {
            drawSleepBeans(canvas);
            return;
        }
        // maxValue only raises the scale: with maxValue 0 and values 2 and 5 the top is 5, so no
        // bar is ever cut off.
        float max = maxValue;
        for (Float value : values) {
            max = Math.max(max, value == null ? 0 : value);
        }
        if (values.isEmpty() || max <= 0) {
            return;
        }
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) values.size();
        float width = barWidth > 0 ? Math.min(barWidth, slot) : slot / 2;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // One shader for all bars spans the full height, so a short bar shows only the lower
        // colours of the blend. It is cleared afterwards so later draws with the shared paint are
        // not shaded.
        paint.setShader(new LinearGradient(0, bottom, 0, top, color, highlightColor, Shader.TileMode.CLAMP));
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i) == null ? 0 : values.get(i);
            float center = getPaddingLeft() + (i + 0.5f) * slot;
            float barTop = bottom - value / max * (bottom - top);
            canvas.drawRect(center - width / 2, barTop, center + width / 2, bottom, paint);
        }
        paint.setShader(null);
    }
}
