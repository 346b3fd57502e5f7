/*
 * Draws the top half of a circle that stands for six hours of the day centred on bedtimeCenter, so
 * its left end is three hours before bedtime and its right end three hours after. angleOf maps a
 * time of day to a canvas angle on that half: 180 at the left, through 270 at the top, to 360 at
 * the right. Both the bedtime window arc and the current-time dot are placed with it. currentHours
 * starts at -1, which is skipped, so no dot appears until setCurrTime is called. Neither setter
 * redraws.
 */
package com.dravelio.ring.common.component;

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
 * The part of a 24-hour dial around bedtime: a half circle over the three hours before and after
 * it, with a tick per hour, the bedtime window (half an hour each side) marked, and a dot at the
 * current time while it falls on the shown part.
 */
public class PartClockView extends View {

    private static final float SHOWN_HOURS = 6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bedtimeCenter;
    private float currentHours = -1;

    public PartClockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The bedtime hour, 0 to 23, the dial is centred on. */
    public void setBedtimeCenter(int hour) {
        bedtimeCenter = hour;
    }

    /** The current time as hours with the minutes after the point, so 9.30 is 9:30. */
    public void setCurrTime(float time) {
        int hour = (int) time;
        // The fraction holds minutes, not a decimal hour: 9.30 gives hour 9 and minute round(0.30
        // * 100) = 30, so currentHours is 9.5. Rounding absorbs float error such as 0.2999.
        int minute = Math.round((time - hour) * 100);
        currentHours = hour + minute / 60f;
    }

    /** The angle of a time of day on the half circle, or NaN when it is not on it. */
    private float angleOf(float hours) {
        // offset is hours since the dial's left end, wrapped into 0..24 even when the difference
        // is negative. Bedtime 23 and time 0.5 give (0.5 - 23 + 3) % 24 = -19.5, then +24 = 4.5,
        // so the angle is 180 + 4.5 / 6 * 180 = 315. Offsets above 6 fall on the part that is not
        // drawn.
        float offset = ((hours - bedtimeCenter + SHOWN_HOURS / 2) % 24 + 24) % 24;
        return offset > SHOWN_HOURS ? Float.NaN : 180f + offset / SHOWN_HOURS * 180f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float stroke = 6 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The arc sits at the top of the padded area, with its radius fitted to half the width or
        // the whole height, less one stroke so the thick track stays inside.
        float radius = Math.min(width / 2, height) - stroke;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + stroke + radius;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.views_clock_track));
        canvas.drawArc(oval, 180, 180, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.views_clock_window));
        // The window starts half an hour before bedtime, at offset 2.5 and angle 255, and sweeps
        // 30 degrees, which is one hour's share of 180.
        canvas.drawArc(oval, angleOf(bedtimeCenter - 0.5f), 180f / SHOWN_HOURS, false, paint);
        paint.setStrokeWidth(density);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.views_clock_tick));
        // Seven ticks, one per hour including both ends, each one stroke long, pointing inward
        // from a stroke inside the track's centre line.
        for (int hour = 0; hour <= SHOWN_HOURS; hour++) {
            double angle = Math.toRadians(180 + hour * 180 / SHOWN_HOURS);
            float inner = radius - stroke;
            canvas.drawLine(cx + (float) Math.cos(angle) * inner, cy + (float) Math.sin(angle) * inner,
                    cx + (float) Math.cos(angle) * (inner - stroke), cy + (float) Math.sin(angle) * (inner - stroke), paint);
        }
        float angle = currentHours < 0 ? Float.NaN : angleOf(currentHours);
        if (!Float.isNaN(angle)) {
            double radians = Math.toRadians(angle);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.views_clock_now));
            // The dot sits on the track's centre line with a radius of one stroke. The style goes
            // back to STROKE afterwards so the next draw's arcs are not filled.
            canvas.drawCircle(cx + (float) Math.cos(radians) * radius, cy + (float) Math.sin(radians) * radius, stroke, paint);
            paint.setStyle(Paint.Style.STROKE);
        }
    }
}
