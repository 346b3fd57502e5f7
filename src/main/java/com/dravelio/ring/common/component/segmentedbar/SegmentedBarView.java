/*
 * Keeps thresholds, colours and a slider value set through setters that each ask for a redraw.
 * onDraw builds the bar from the view height and maps every value to an x through valueToX, which
 * clamps to the bar's ends. A NaN slider value hides the slider.
 */
package com.dravelio.ring.common.component.segmentedbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A rounded horizontal bar over a range of values, filled with a colour gradient, split by thin
 * marks at the inner thresholds, with a round slider at the current value.
 */
public class SegmentedBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] thresholds = new float[0];
    private int[] colors = new int[0];
    /**
     * NaN until setSliderValue is called; onDraw then skips the slider.
     */
    private float sliderValue = Float.NaN;

    public SegmentedBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The range runs from the first threshold to the last; colours spread evenly along it. */
    public void setGradient(float[] thresholds, int[] colors) {
        this.thresholds = thresholds;
        this.colors = colors;
        invalidate();
    }

    public void setSliderValue(float value) {
        sliderValue = value;
        invalidate();
    }

    /**
     * Maps a value linearly from the first..last threshold range onto the bar and clamps it; with
     * thresholds 0..100 and a bar from 20 to 220, 25 gives 70 and 150 gives 220. Equal first and
     * last thresholds put every value at the left end.
     */
    private float valueToX(RectF bar, float value) {
        float min = thresholds[0];
        float max = thresholds[thresholds.length - 1];
        float fraction = max == min ? 0 : (value - min) / (max - min);
        return bar.left + Math.max(0f, Math.min(1f, fraction)) * bar.width();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At least two thresholds are needed to form a range and one colour to fill it; otherwise
        // nothing is drawn.
        if (thresholds.length < 2 || colors.length == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // The slider's radius is half the content height, and the bar is half that tall. Each end
        // of the bar is inset by the radius, so the slider stays inside the view at either end.
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float barHeight = radius;
        float cy = getPaddingTop() + radius;
        RectF bar = new RectF(getPaddingLeft() + radius, cy - barHeight / 2,
                getWidth() - getPaddingRight() - radius, cy + barHeight / 2);
        // LinearGradient needs at least two colours, so a single colour is repeated to make a flat
        // fill.
        int[] gradient = colors.length > 1 ? colors : new int[]{colors[0], colors[0]};
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, gradient, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(bar, barHeight / 2, barHeight / 2, paint);
        // The shader is cleared so the white marks and the slider are not painted with the
        // gradient.
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        // Only the inner thresholds get marks; the first and last are the bar's ends.
        for (int i = 1; i < thresholds.length - 1; i++) {
            float x = valueToX(bar, thresholds[i]);
            // Each mark is one dp wide, centred on the threshold's x.
            canvas.drawRect(x - density / 2, bar.top, x + density / 2, bar.bottom, paint);
        }
        if (!Float.isNaN(sliderValue)) {
            float x = valueToX(bar, sliderValue);
            canvas.drawCircle(x, cy, radius, paint);
            // The style is left as STROKE after this; the FILL set near the top of onDraw undoes
            // it on the next draw.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(x, cy, radius - density, paint);
        }
    }
}
