/*
 * Draws one bar per entry in equal slots, each bar half a slot wide and centred, scaled so the
 * largest value fills the padded height. A highlight x set by showHighlight dims every bar except
 * the one under it and draws a grey vertical line there. clearHighlight sets the x back to -1,
 * which turns both off. getIndexByX uses the same slots, so a drag listener fed by onTouchEvent
 * can turn the reported x into an entry with getEntry.
 */
package com.dravelio.ring.common.component.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart, one bar per entry in its own colour (the entry's colour resource),
 * its height the entry's value. A drag across it reports the x to a listener, and a highlight
 * line can be shown at an x.
 */
public class MultiColorBarChart extends View {

    public interface BarChartDragListener {
        void onStarted();

        void onDragChange(int positionX);

        void onCompleted();
    }

    private final List<ColorsLineShaderEntry> entries = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarChartDragListener dragListener;
    /**
     * -1 means no highlight; any negative x is treated the same.
     */
    private float highlightX = -1;

    public MultiColorBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHandleDrawChangeListener(BarChartDragListener listener) {
        dragListener = listener;
    }

    /** Marks the bar under x; y is not used. */
    public void showHighlight(float x, int y) {
        highlightX = x;
        invalidate();
    }

    public void clearHighlight() {
        highlightX = -1;
        invalidate();
    }

    /** The bar under x, or -1 outside the bars. */
    public int getIndexByX(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (entries.isEmpty() || width <= 0 || x < getPaddingLeft() || x >= getPaddingLeft() + width) {
            return -1;
        }
        // With 4 entries in a 400 px padded width starting at 10, x 215 gives 205 * 4 / 400 = 2.
        return (int) ((x - getPaddingLeft()) * entries.size() / width);
    }

    public ColorsLineShaderEntry getEntry(int index) {
        return entries.get(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float max = 0;
        for (ColorsLineShaderEntry entry : entries) {
            max = Math.max(max, entry.getValue());
        }
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Math.max(1, entries.size());
        float bottom = getHeight() - getPaddingBottom();
        // A highlight outside the bars gives -1, so no bar is dimmed, but the line is still drawn.
        int highlighted = highlightX < 0 ? -1 : getIndexByX(highlightX);
        for (int i = 0; i < entries.size(); i++) {
            ColorsLineShaderEntry entry = entries.get(i);
            // A quarter slot of margin on each side centres a bar half a slot wide.
            float left = getPaddingLeft() + i * slot + slot / 4;
            // When every value is 0, bars get no height instead of dividing by zero.
            float top = bottom - (max == 0 ? 0 : entry.getValue() / max * (bottom - getPaddingTop()));
            paint.setColor(ContextCompat.getColor(getContext(), entry.getColorRes()));
            // Alpha is set after setColor, which replaces it; 102 is 40%.
            paint.setAlpha(highlighted < 0 || highlighted == i ? 255 : 102);
            canvas.drawRect(left, top, left + slot / 2, bottom, paint);
        }
        if (highlightX >= 0) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density);
            canvas.drawLine(highlightX, getPaddingTop(), highlightX, bottom, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the default handling applies. With one, the whole gesture is claimed
        // and the parent is kept from intercepting, so every move reaches onDragChange.
        if (dragListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                dragListener.onStarted();
                dragListener.onDragChange((int) event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                dragListener.onDragChange((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragListener.onCompleted();
                break;
        }
        return true;
    }
}
