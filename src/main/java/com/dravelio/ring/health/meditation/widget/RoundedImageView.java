/*
 * Clips the image to a rounded rectangle covering the whole view before AppCompatImageView draws,
 * so whatever it paints keeps curved corners.
 */
package com.dravelio.ring.health.meditation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose corners are rounded off by a fixed 8dp radius.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clip = new Path();

    public RoundedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 8dp in pixels: at density 2.0 the radius is 16px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        // The path is reused across draws, so it is emptied first; otherwise earlier rectangles
        // would stay in the clip.
        clip.reset();
        clip.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
