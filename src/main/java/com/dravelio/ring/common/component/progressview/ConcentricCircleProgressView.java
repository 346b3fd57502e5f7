/*
 * Draws three progress rings from the percents stored by setProgress, which only records them and
 * asks for a redraw. onDraw sizes everything from the smaller side of the padded content area, so
 * the rings always fit a square centred in it. For each ring it draws a faint full circle as the
 * track, then a bright arc for the progress, both in that ring's colour.
 */
package com.dravelio.ring.common.component.progressview;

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
 * Three concentric progress rings, outside in: steps, calories and exercise time, each a percent
 * of its goal drawn from the top clockwise over a faint track in the same colour.
 */
public class ConcentricCircleProgressView extends View {

    /**
     * Index order is outermost ring first, and progresses uses the same indexes, so each colour
     * pairs with the percent in the same slot.
     */
    private static final int[] RING_COLORS = {
            R.color.views_progress_steps, R.color.views_progress_calories, R.color.views_progress_duration};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sized from RING_COLORS, so adding a ring means adding a colour here and a value in
     * setProgress.
     */
    private final float[] progresses = new float[RING_COLORS.length];

    public ConcentricCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Style and caps are set once here; stroke width and colour are set again on every draw.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Percents of the steps, calories and exercise time goals; above 100 the ring is full. */
    public void setProgress(float steps, float calories, float duration) {
        progresses[0] = steps;
        progresses[1] = calories;
        progresses[2] = duration;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The stroke is a tenth of the square, e.g. a size of 200 px gives 20 px rings.
        float stroke = size / 10;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(stroke);
        for (int i = 0; i < RING_COLORS.length; i++) {
            // Each ring sits 1.3 strokes inside the one before it, leaving 0.3 strokes between
            // them; with size 200 and stroke 20 the radii are 90, 64 and 38.
            float radius = size / 2 - stroke / 2 - i * stroke * 1.3f;
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            int color = ContextCompat.getColor(getContext(), RING_COLORS[i]);
            paint.setColor(color);
            // setColor resets the alpha to the colour's own, so the faint track alpha has to be
            // set after it.
            paint.setAlpha(51);
            canvas.drawArc(oval, 0, 360, false, paint);
            paint.setAlpha(255);
            // The percent is clamped to 0..100 and turned into degrees at 3.6 per percent,
            // starting at -90 (the top); 50 sweeps 180 degrees, and a negative percent sweeps
            // nothing.
            canvas.drawArc(oval, -90, Math.max(0f, Math.min(100f, progresses[i])) * 3.6f, false, paint);
        }
    }
}
