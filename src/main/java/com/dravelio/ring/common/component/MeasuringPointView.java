/*
 * Draws drawNum evenly spaced dots or dashes in one colour and, while measuring, lights them one
 * after another from the left by raising litCount from 0 up to drawNum + 1, then starting over.
 * startMeasuring always stops any running animator first, so only one ever drives the view.
 * stopMeasuring, which also runs when the view leaves its window, resets litCount so every mark is
 * dim. The setters only store a value and redraw, so a drawNum change reaches the animation only
 * on the next startMeasuring.
 */
package com.dravelio.ring.common.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A "measuring" indicator: a row of points (or short lines) that light up one after another
 * while a measurement runs, then start over.
 */
public class MeasuringPointView extends View {

    /** POINT draws dots, LINE short dashes. */
    public enum AnimationType {
        POINT,
        LINE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int drawNum = 3;
    private int pointColor = Color.GRAY;
    private AnimationType animationType = AnimationType.POINT;
    /**
     * How many marks from the left are drawn at full alpha; 0 while idle.
     */
    private int litCount;
    private ValueAnimator animator;

    public MeasuringPointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawNum(int drawNum) {
        this.drawNum = drawNum;
        invalidate();
    }

    public void setPointColor(int colorRes) {
        pointColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
        invalidate();
    }

    public void startMeasuring() {
        stopMeasuring();
        // The range goes one past drawNum so each cycle ends with every mark lit before dropping
        // back to none: with drawNum 3 the values run 0 to 4, and both 3 and 4 light all three
        // marks.
        animator = ValueAnimator.ofInt(0, drawNum + 1);
        // 400 ms per step, so drawNum 3 gives a 1600 ms cycle.
        animator.setDuration(400L * (drawNum + 1));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            litCount = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopMeasuring() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        litCount = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMeasuring();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNum <= 0) {
            return;
        }
        // Each mark gets an equal share of the padded width and is centred in it. Its size is half
        // a slot, capped by the padded height: 300 px wide with 3 marks gives a slot of 100 and a
        // mark 50 across.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) drawNum;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float size = Math.min(slot / 2, getHeight() - getPaddingTop() - getPaddingBottom());
        paint.setColor(pointColor);
        // Dashes are size long with a stroke of half that and round caps; dots are filled circles
        // of radius size/2.
        paint.setStrokeWidth(size / 2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < drawNum; i++) {
            // Lit marks are opaque, the rest are at 77 of 255, about 30%.
            paint.setAlpha(i < litCount ? 255 : 77);
            float cx = getPaddingLeft() + (i + 0.5f) * slot;
            if (animationType == AnimationType.LINE) {
                canvas.drawLine(cx - size / 2, cy, cx + size / 2, cy, paint);
            } else {
                canvas.drawCircle(cx, cy, size / 2, paint);
            }
        }
    }
}
