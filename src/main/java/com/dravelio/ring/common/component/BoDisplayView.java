/*
 * Draws a horizontal gauge in three layers on one shared paint: the rounded bar, the bottom texts
 * under it, and, when there is a reading, a triangular pointer above the bar. The texts both label
 * the bar and set its scale, since numberIn takes the numbers in the first and last texts as the
 * ends of the range. Setters store values and redraw, and onDraw recomputes all geometry from the
 * current size.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tomfitpro.ring.R;

/**
 * A blood oxygen gauge: a bar with the bottom texts spread evenly under it and a pointer over the
 * bar at the reading. The bar's range runs from the number in the first bottom text to the one in
 * the last (0 to 100 without numbers). A reading of 0 means none and shows no pointer.
 */
public class BoDisplayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so onDraw can run before any texts are set; setBottomText keeps the given
     * array itself.
     */
    private String[] bottomText = new String[0];
    private int bottomTextColor = Color.GRAY;
    /**
     * A reading of 0 or below draws no pointer.
     */
    private int bo;

    public BoDisplayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBo(int bo) {
        this.bo = bo;
        invalidate();
    }

    public void setBottomText(String[] bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    public void setBottomTextColor(int colorRes) {
        bottomTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    private static float numberIn(String text, float fallback) {
        // Keeps only digits and dots and parses what remains, so "90%" gives 90 and a minus sign
        // is dropped. Text without digits gives the fallback, as does a remainder that is not a
        // number, such as a lone dot.
        String digits = text.replaceAll("[^0-9.]", "");
        try {
            return digits.isEmpty() ? fallback : Float.parseFloat(digits);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // The pointer's half-width of 6 dp also sets the bar's thickness and the inset at each
        // end, so a pointer at either end of the range stays inside the view.
        float pointer = 6 * density;
        float left = getPaddingLeft() + pointer;
        float right = getWidth() - getPaddingRight() - pointer;
        // The bar starts one and a half pointer units below the top padding, leaving room for the
        // triangle whose tip touches the bar's top edge.
        float barTop = getPaddingTop() + pointer * 1.5f;
        RectF bar = new RectF(left, barTop, right, barTop + pointer);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.views_bo_bar));
        canvas.drawRoundRect(bar, pointer / 2, pointer / 2, paint);

        paint.setColor(bottomTextColor);
        // ascent is negative, so the tops of the texts sit 4 dp under the bar.
        float baseline = bar.bottom + 4 * density - paint.ascent();
        for (int i = 0; i < bottomText.length; i++) {
            // Texts are spread like tick marks, with n texts splitting the bar into n − 1 gaps;
            // each text is centred on its tick but kept within the view's width.
            float x = bottomText.length == 1 ? left : left + i * bar.width() / (bottomText.length - 1);
            float textWidth = paint.measureText(bottomText[i]);
            float textLeft = Math.max(0, Math.min(getWidth() - textWidth, x - textWidth / 2));
            canvas.drawText(bottomText[i], textLeft, baseline, paint);
        }

        if (bo > 0) {
            // With fewer than two texts, the range is fixed at 0 to 100.
            float min = bottomText.length > 1 ? numberIn(bottomText[0], 0) : 0;
            float max = bottomText.length > 1 ? numberIn(bottomText[bottomText.length - 1], 100) : 100;
            // Example: texts "70" and "100" with a reading of 85 give fraction 0.5, putting the
            // tip at the bar's middle. Readings outside the range stop at an end, and equal ends
            // put the pointer at the left.
            float fraction = max == min ? 0 : Math.max(0f, Math.min(1f, (bo - min) / (max - min)));
            float x = left + fraction * bar.width();
            Path path = new Path();
            // A downward triangle, two pointer units wide, whose tip meets the top of the bar.
            path.moveTo(x - pointer, getPaddingTop());
            path.lineTo(x + pointer, getPaddingTop());
            path.lineTo(x, bar.top);
            path.close();
            paint.setColor(ContextCompat.getColor(getContext(), R.color.views_bo_pointer));
            canvas.drawPath(path, paint);
        }
    }
}
