/*
 * Plots one point per entry at the centre of its equal slot across the plot area that the
 * SimpleLineChart base passes to drawData. When skipZero is set, the points split into separate
 * runs wherever a value is 0. Each run is drawn with the base drawLine in the colour of its last
 * entry, with an optional vertical gradient from that entry's colours, an optional fading shade
 * under it and optional dots. getIndexByX maps an x back to the same slots, so a drag listener fed
 * by onTouchEvent can look up the entry under the finger with getEntry.
 */
package com.dravelio.ring.common.component.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.gridchart.SimpleLineChart;
import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A day line chart over evenly spaced slots, one entry per slot, as the timing helpers build
 * them: each entry holds its line colour resource, its value and the two
 * colours the line runs through from top to bottom. The area under the line is shaded in the line
 * colour. Dragging across the chart reports the x to a listener.
 */
public class ColorsGraphLineChart extends SimpleLineChart {

    public interface ChartDragListener {
        void onStarted();

        void onDragChange(int positionX);

        void onCompleted();
    }

    private List<ColorsLineShaderEntry> entries = new ArrayList<>();
    private boolean skipZero;
    private boolean showCircle = true;
    private boolean showShader;
    private boolean needSlideTouchEvent;
    private ChartDragListener dragListener;

    public ColorsGraphLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the entries, one per slot from left to right. With skipZero a value of 0, a slot
     * without a reading, breaks the line. A null list shows the no-data text.
     */
    public void setChartData(List entries, boolean skipZero) {
        // The raw list is copied unchecked, so its elements must be ColorsLineShaderEntry or
        // reading them later fails with a ClassCastException. Later changes to the caller's list
        // are not seen.
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<ColorsLineShaderEntry>(entries);
        this.skipZero = skipZero;
        invalidate();
    }

    /**
     * Neither this nor setShowShader redraws; they apply from the next draw.
     */
    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
    }

    public void setShowShader(boolean showShader) {
        this.showShader = showShader;
    }

    /** Lets a drag across the chart reach the drag listener. */
    public void setNeedSlideTouchEvent(boolean needSlideTouchEvent) {
        this.needSlideTouchEvent = needSlideTouchEvent;
    }

    public void setOnHandleDrawChangeListener(ChartDragListener listener) {
        dragListener = listener;
    }

    /** The slot under x, or -1 outside the plot or without data. */
    public int getIndexByX(int x) {
        RectF plot = getPlotRect();
        if (entries.isEmpty() || x < plot.left || x >= plot.right) {
            return -1;
        }
        // Uses the same slots as slotX: with 5 entries and a 500 px plot starting at 20, x 270
        // gives 250 * 5 / 500 = 2.
        return (int) ((x - plot.left) * entries.size() / plot.width());
    }

    public ColorsLineShaderEntry getEntry(int index) {
        return entries.get(index);
    }

    @Override
    protected boolean hasData() {
        return !entries.isEmpty();
    }

    private float slotX(RectF plot, int index) {
        return plot.left + (index + 0.5f) * plot.width() / entries.size();
    }

    @Override
    protected void drawData(Canvas canvas, RectF plot) {
        List<float[]> run = new ArrayList<>();
        ColorsLineShaderEntry runEntry = null;
        for (int i = 0; i < entries.size(); i++) {
            ColorsLineShaderEntry entry = entries.get(i);
            // A zero closes the current run, which is drawn at once, and a new run is started, so
            // no line bridges the gap. Several zeros in a row only pass empty runs, which drawRun
            // skips.
            if (skipZero && entry.getValue() == 0) {
                drawRun(canvas, plot, run, runEntry);
                run = new ArrayList<>();
                continue;
            }
            run.add(new float[]{slotX(plot, i), valueToY(plot, entry.getValue())});
            // A run takes its colours from the last entry added to it.
            runEntry = entry;
        }
        // The last run has no zero after it, so it is drawn here.
        drawRun(canvas, plot, run, runEntry);
    }

    private void drawRun(Canvas canvas, RectF plot, List<float[]> run, ColorsLineShaderEntry entry) {
        if (run.isEmpty()) {
            return;
        }
        int lineColor = ContextCompat.getColor(getContext(), entry.getColorRes());
        int[] colors = entry.getColors();
        // A gradient needs at least two colours; otherwise lineShader is null and the line uses
        // lineColor alone. The gradient spans the whole plot height, so a point's colour follows
        // its height, not its slot.
        Shader lineShader = colors != null && colors.length > 1
                ? new LinearGradient(0, plot.top, 0, plot.bottom, colors, null, Shader.TileMode.CLAMP) : null;
        // The shade has two colours made by replacing the alpha byte: the line colour at alpha
        // 0x66, about 40%, and the same colour fully transparent.
        int[] shade = showShader ? new int[]{(lineColor & 0x00FFFFFF) | 0x66000000, lineColor & 0x00FFFFFF} : null;
        drawLine(canvas, plot, run, lineColor, lineShader, shade);
        if (showCircle) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(lineColor);
            for (float[] point : run) {
                // Dots are 2 dp in radius, using density from the base class.
                canvas.drawCircle(point[0], point[1], 2 * density, paint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without the flag or a listener, touches get the default handling.
        if (!needSlideTouchEvent || dragListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture once the finger is down, so
                // horizontal moves keep reaching the listener.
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
        // Returning true claims the whole gesture, so MOVE and UP events arrive here.
        return true;
    }
}
