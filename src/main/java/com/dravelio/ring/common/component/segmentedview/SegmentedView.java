/*
 * Shows a night's sleep segments. setSegmentList copies the list and clears any highlight.
 * layoutSegments turns the sleep times into x edges in segmentLefts; it runs on every draw and
 * every hit test, so the edges always follow the current width and list. onDraw puts each non-gap
 * segment on its stage's row and hands gaps to drawGap. When slide touch is on, a finger's x is
 * mapped to a segment, which stays highlighted until the finger lifts or the gesture is cancelled.
 */
package com.dravelio.ring.common.component.segmentedview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.segment.SleepSegment;

/**
 * A night's sleep stages side by side, each as wide as its share of the night and drawn on its
 * stage's row (awake on top, then REM, light and restful). A gap between two sleep records fills
 * the whole height with the gap colours and has dashed edges; one of no length still shows
 * narrow. One segment can be highlighted, dimming the others.
 */
public class SegmentedView extends View {

    /**
     * Row order from top to bottom; ROW_COLORS pairs with it by index.
     */
    private static final SleepState[] ROWS = {SleepState.AWAKE, SleepState.REM, SleepState.LIGHT, SleepState.RESTFUL};
    private static final int[] ROW_COLORS = {
            R.color.views_sleep_awake, R.color.views_sleep_rem, R.color.views_sleep_light, R.color.views_sleep_restful};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private List<SleepSegment> segments = new ArrayList<>();
    /**
     * Holds segments.size() + 1 entries: entry i is the left edge of segment i, and the last is
     * the right edge of the last segment.
     */
    private float[] segmentLefts = new float[0];
    private int dashedLineGap = 4;
    /**
     * Both stay null until set; drawGap then skips the gradient and the positions.
     */
    private int[] gapColors;
    private float[] gapPositions;
    private boolean needSlideTouchEvent;
    /**
     * -1 means no highlight, so every segment is drawn fully opaque.
     */
    private int highlighted = -1;

    public SegmentedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    /** Length of the dashes and of the spaces between them on a gap's edges, in px. */
    public void setDashedLineGap(int gap) {
        dashedLineGap = gap;
    }

    public void setGapColors(int[] colors) {
        gapColors = colors;
    }

    /** Where each gap colour sits across the gap, from 0 (left) to 1 (right). */
    public void setGapPositions(float[] positions) {
        gapPositions = positions;
    }

    public void setSegmentList(List segments) {
        // Copies the list, so later changes to the caller's list do not alter what is drawn. The
        // highlight is reset because old indexes may not match the new list.
        this.segments = segments == null ? new ArrayList<>() : new ArrayList<SleepSegment>(segments);
        highlighted = -1;
        invalidate();
    }

    /** Lets a finger dragged across the view highlight the segment under it. */
    public void setNeedSlideTouchEvent(boolean needSlideTouchEvent) {
        this.needSlideTouchEvent = needSlideTouchEvent;
    }

    /** The segment under x, or -1. */
    public int getSegmentIndexAt(int x) {
        // Lays out first so the edges match the current width and list.
        layoutSegments();
        for (int i = segments.size() - 1; i >= 0; i--) {
            // Intervals are half-open, so an x on a shared edge belongs to the segment on the
            // right, and a zero-width segment is never found.
            if (x >= segmentLefts[i] && x < segmentLefts[i + 1]) {
                return i;
            }
        }
        return -1;
    }

    /** The segment at the index, or null when there is none. */
    public SleepSegment getSegment(int index) {
        return index >= 0 && index < segments.size() ? segments.get(index) : null;
    }

    public void highlightSegment(int index) {
        highlighted = index;
        invalidate();
    }

    public void clearHighlight() {
        highlightSegment(-1);
    }

    /** Works out each segment's left edge, with the right edge of the last at the end. */
    private void layoutSegments() {
        // A gap of no length gets a fixed 8 dp, and that width is taken out before the rest is
        // shared by time. At 300 px, density 1, one such gap and times 60 and 180, the remaining
        // 292 px splits into 73 and 219.
        float minGapWidth = 8 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        int totalTime = 0;
        for (SleepSegment segment : segments) {
            if (segment.getState() == SleepState.GAP && segment.getSleepTime() <= 0) {
                width -= minGapWidth;
            } else {
                // Negative times count as zero.
                totalTime += Math.max(0, segment.getSleepTime());
            }
        }
        segmentLefts = new float[segments.size() + 1];
        float x = getPaddingLeft();
        for (int i = 0; i < segments.size(); i++) {
            segmentLefts[i] = x;
            SleepSegment segment = segments.get(i);
            if (segment.getState() == SleepState.GAP && segment.getSleepTime() <= 0) {
                x += minGapWidth;
            } else if (totalTime > 0) {
                // When the total time is zero, every non-gap segment has no width. Math.max stops
                // the width going negative when the fixed gaps take more than the view.
                x += Math.max(0, segment.getSleepTime()) * Math.max(0, width) / totalTime;
            }
        }
        segmentLefts[segments.size()] = x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutSegments();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float rowHeight = (bottom - top) / ROWS.length;
        for (int i = 0; i < segments.size(); i++) {
            SleepSegment segment = segments.get(i);
            RectF rect = new RectF(segmentLefts[i], top, segmentLefts[i + 1], bottom);
            // Segments other than the highlighted one are dimmed to alpha 77 of 255.
            int alpha = highlighted < 0 || highlighted == i ? 255 : 77;
            // Reset for every segment because drawGap leaves the paint in STROKE style.
            paint.setStyle(Paint.Style.FILL);
            // Gaps fill the whole height rather than a row.
            if (segment.getState() == SleepState.GAP) {
                drawGap(canvas, rect, alpha);
                continue;
            }
            for (int row = 0; row < ROWS.length; row++) {
                // The row is chosen by matching the state against ROWS, which also gives the row's
                // colour.
                if (ROWS[row] == segment.getState()) {
                    rect.top = top + row * rowHeight;
                    rect.bottom = rect.top + rowHeight;
                    paint.setColor(ContextCompat.getColor(getContext(), ROW_COLORS[row]));
                }
            }
            // setColor resets alpha, so the dimming is applied after the colour.
            paint.setAlpha(alpha);
            canvas.drawRoundRect(rect, 2 * density, 2 * density, paint);
        }
    }

    private void drawGap(Canvas canvas, RectF rect, int alpha) {
        if (gapColors != null && gapColors.length > 1 && rect.width() > 0) {
            // Positions are only used when there is one per colour; otherwise LinearGradient
            // spreads the colours evenly.
            float[] positions = gapPositions != null && gapPositions.length == gapColors.length ? gapPositions : null;
            // The gradient needs two or more colours and a non-zero width; a gap of zero sleep
            // time still has its fixed width here.
            paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, gapColors, positions, Shader.TileMode.CLAMP));
        } else if (gapColors != null && gapColors.length == 1) {
            paint.setColor(gapColors[0]);
        }
        // The alpha also applies through the shader, so dimming covers gradient gaps too.
        paint.setAlpha(alpha);
        canvas.drawRect(rect, paint);
        // The shader is cleared before the edge lines so they use the plain gap line colour.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.views_sleep_gap_line));
        paint.setAlpha(alpha);
        // Dashes and spaces are both dashedLineGap pixels long.
        paint.setPathEffect(new DashPathEffect(new float[]{dashedLineGap, dashedLineGap}, 0));
        canvas.drawLine(rect.left, rect.top, rect.left, rect.bottom, paint);
        canvas.drawLine(rect.right, rect.top, rect.right, rect.bottom, paint);
        // The path effect is cleared so it does not carry over into later drawing.
        paint.setPathEffect(null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When slide touch is off, the view keeps the default touch handling.
        if (!needSlideTouchEvent) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            clearHighlight();
        } else {
            // Stops a scrolling parent from taking over the drag. An x outside every segment gives
            // -1, which clears the highlight.
            getParent().requestDisallowInterceptTouchEvent(true);
            highlightSegment(getSegmentIndexAt((int) event.getX()));
        }
        // Every event is consumed so the move events keep coming.
        return true;
    }
}
