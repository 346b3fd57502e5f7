package com.dravelio.ring.common.component.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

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
        this.values = values == null ? new ArrayList<>() : new ArrayList<>(values);
        this.color = ContextCompat.getColor(getContext(), colorRes);
        this.highlightColor = ContextCompat.getColor(getContext(), highlightColorRes);
        this.barWidth = barWidth * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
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
