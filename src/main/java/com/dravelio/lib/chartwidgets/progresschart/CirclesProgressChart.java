/*
 * Draws a progress ring sized to the largest square that fits inside the padding, centred in it.
 * setBar1Progress stores a clamped value and redraws, and onDraw turns that value into a sweep
 * angle.
 */
package com.dravelio.lib.chartwidgets.progresschart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tomfitpro.ring.R;

/**
 * A circular progress bar: a full track ring and, over it from the top clockwise, an arc for
 * bar 1's progress out of 100.
 */
public class CirclesProgressChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float bar1Progress;

    public CirclesProgressChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Progress from 0 to 100; values outside are kept inside. */
    public void setBar1Progress(float progress) {
        bar1Progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 8 dp stroke is centred on the oval's edge, so the diameter is reduced by one stroke
        // width to keep the outer half inside the content box.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        // Example: a 200×160 px content box at density 2 gives stroke 16 and size 144, leaving 28
        // px on each side and 8 px above and below.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        RectF oval = new RectF(left, top, left + size, top + size);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.views_progress_track));
        // The full 360° track is drawn first, so the progress arc lies over it.
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.views_progress_bar1));
        // −90° is twelve o'clock and each percent is 3.6°, so a progress of 25 sweeps 90° to three
        // o'clock.
        canvas.drawArc(oval, -90, bar1Progress * 3.6f, false, paint);
    }
}
