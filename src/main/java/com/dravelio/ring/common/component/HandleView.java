/*
 * Draws a drag handle and turns touch drags into proposed positions without moving itself. On a
 * drag it passes the listener the place its left edge would be, and it moves only when
 * setHandlePosition is called, which shifts it by translation and leaves layout alone. Touches are
 * taken only while a listener is set.
 */
package com.dravelio.ring.common.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A narrow drag handle laid over a chart: a vertical line drawable over the whole height with a
 * knob drawable at the top. It moves sideways to the x it is given; dragging it reports the x
 * where it would go, and its right edge, to the listener, which moves it.
 */
public class HandleView extends View {

    public interface HandleDrawChangeListener {
        void onStarted();

        void onCompleted();

        /**
         * startX is the proposed left edge in the parent's coordinates, and endX is that edge plus
         * the view's width.
         */
        void onDragChange(int startX, int endX);
    }

    private Drawable handleLine;
    private Drawable handleView;
    private HandleDrawChangeListener listener;
    /**
     * The pointer's screen x and the handle's left edge at ACTION_DOWN; each move is measured from
     * these, not from the previous move.
     */
    private float downRawX;
    private float downStartX;

    public HandleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHandleLine(int drawableRes) {
        handleLine = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setHandleView(int drawableRes) {
        handleView = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    /** Moves the handle's left edge to startX in its parent; endX is not used. */
    public void setHandlePosition(int startX, int endX) {
        // Translation is relative to the laid-out left: a handle laid out at 100 and given startX
        // 160 gets a translation of 60 and appears at 160.
        setTranslationX(startX - getLeft());
    }

    public void setOnHandleDrawChangeListener(HandleDrawChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int knobSize = 0;
        if (handleView != null) {
            // The knob is a square as wide as its drawable, centred at the top; it takes the
            // view's width instead when the view is narrower or the drawable has no intrinsic
            // width.
            knobSize = Math.min(getWidth(), handleView.getIntrinsicWidth() > 0 ? handleView.getIntrinsicWidth() : getWidth());
            int left = (getWidth() - knobSize) / 2;
            handleView.setBounds(left, 0, left + knobSize, knobSize);
        }
        if (handleLine != null) {
            // The line uses its drawable's width, or 2 px when there is none, and starts at the
            // knob's middle, so the knob covers its top end.
            int lineWidth = handleLine.getIntrinsicWidth() > 0 ? handleLine.getIntrinsicWidth() : 2;
            int left = (getWidth() - lineWidth) / 2;
            handleLine.setBounds(left, knobSize / 2, left + lineWidth, getHeight());
            handleLine.draw(canvas);
        }
        // The knob is drawn last so it lies over the line.
        if (handleView != null) {
            handleView.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent, such as a scrolling container, from taking over the gesture
                // once the drag starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                downRawX = event.getRawX();
                // The current left edge in the parent, including any translation left by earlier
                // drags.
                downStartX = getLeft() + getTranslationX();
                listener.onStarted();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates stay fixed while the view itself moves during the drag.
                // Example: a down at raw 300 with the left edge at 160, then a move to raw 340,
                // proposes 200.
                int startX = (int) (downStartX + event.getRawX() - downRawX);
                listener.onDragChange(startX, startX + getWidth());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onCompleted();
                break;
        }
        // Every event is consumed while a listener is set, so after ACTION_DOWN the handle
        // receives the whole gesture.
        return true;
    }
}
