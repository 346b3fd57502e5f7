/*
 * Shows items around a selected index. selectedPosition is the index at rest, and scrollOffset
 * holds the pixels dragged since the wheel last settled. onDraw combines them into a fractional
 * position and draws the items around it. On lift or cancel, settle rounds the position back to an
 * index and zeroes the offset, and the listener is told only when the index changed. setData and
 * setSelectedItemPosition clamp the index and drop any pending drag. The measured size comes from
 * the widest item and the visible count.
 */
package com.dravelio.ring.common.component.wheelpicker.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items scrolled up and down by a finger; the item in the middle is the selected one.
 * When the finger lifts, the wheel settles on the nearest item and tells the listener. A cyclic
 * wheel goes round; otherwise it stops at the first and last items. Items show as their
 * String.valueOf.
 */
public class MyWheelPicker extends View {

    /**
     * Called only from touch handling, after settle reports a change, with the item and its index.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(MyWheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private int selectedPosition;
    /**
     * A downward drag makes this positive and moves the wheel toward earlier items; with 50 px
     * items, an offset of 120 means selectedPosition - 2.4.
     */
    private float scrollOffset;
    /**
     * The y of the previous touch event, so each move adds only the change since then.
     */
    private float lastY;
    private int visibleItemCount = 5;
    private int itemSpace;
    private boolean cyclic;
    private boolean atmospheric;
    private boolean curtain;
    private boolean curved;
    private boolean indicator;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int indicatorColor = Color.LTGRAY;
    private OnItemSelectedListener listener;

    public MyWheelPicker(Context context) {
        this(context, null);
    }

    public MyWheelPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // scaledDensity makes the default text size follow the user's font scale.
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // A 12 dp gap is added under each line of text to give the item height.
        itemSpace = (int) (12 * density);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Fades the items with their distance from the middle. */
    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    /** Shades the band of the selected item. */
    public void setCurtain(boolean curtain) {
        this.curtain = curtain;
        invalidate();
    }

    /** Squeezes the items with their distance from the middle, as on a turning drum. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /** Text size in px. */
    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    /** Space between two items in px. */
    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
        invalidate();
    }

    /** Draws lines above and below the selected item. */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
        invalidate();
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        // Keeps the old index when it is still valid; with no items the clamp ends at 0, so onDraw
        // and settle check for an empty list themselves.
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        // Drops a drag in progress so it is not applied to the new items.
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    /** Selects the item without telling the listener. */
    public void setSelectedItemPosition(int position) {
        // Clamped the same way as in setData; the listener is not called.
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float getItemHeight() {
        // One item is the font's line spacing plus itemSpace, so a change to either moves every
        // item.
        return paint.getFontSpacing() + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        // Tall enough for visibleItemCount items, and at least one; resolveSize then respects the
        // parent's measure spec.
        int height = (int) (getItemHeight() * Math.max(1, visibleItemCount)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The item index shown at a place on the wheel, or -1 when that place is past an end. */
    private int indexAt(int place) {
        int size = data.size();
        if (cyclic) {
            // The double modulo wraps negative places too: with 5 items, place -1 gives 4 and
            // place 7 gives 2. It divides by the size, so it is only reached after the empty
            // checks.
            return ((place % size) + size) % size;
        }
        return place >= 0 && place < size ? place : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Distances are measured against half the view height, but never less than one item, so
        // items fade and shrink over that span.
        float halfHeight = Math.max(itemHeight, getHeight() / 2f);
        if (curtain) {
            // The curtain uses the selected text colour at a low alpha of 0x22.
            paint.setColor((selectedItemTextColor & 0x00FFFFFF) | 0x22000000);
            canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            // Each indicator line is 2 px tall, centred on an edge of the selected band.
            canvas.drawRect(0, centerY - itemHeight / 2 - 1, getWidth(), centerY - itemHeight / 2 + 1, paint);
            canvas.drawRect(0, centerY + itemHeight / 2 - 1, getWidth(), centerY + itemHeight / 2 + 1, paint);
        }
        float position = selectedPosition - scrollOffset / itemHeight;
        // The place nearest the fractional position is drawn in the selected colour, even while
        // dragging.
        int middle = Math.round(position);
        // One extra place beyond half the visible count is drawn on each side, so items coming in
        // at the edges show; 5 visible gives middle-3 to middle+3.
        int reach = visibleItemCount / 2 + 1;
        // Shifts the baseline so the text is centred vertically on its item's middle.
        float textOffset = -(paint.ascent() + paint.descent()) / 2;
        for (int place = middle - reach; place <= middle + reach; place++) {
            int index = indexAt(place);
            if (index < 0) {
                continue;
            }
            float dy = (place - position) * itemHeight;
            // 0 at the centre, rising to 1 at halfHeight and beyond.
            float distance = Math.min(1f, Math.abs(dy) / halfHeight);
            paint.setColor(place == middle ? selectedItemTextColor : itemTextColor);
            if (atmospheric) {
                // Set after setColor, which resets alpha; items at distance 1 or more become
                // invisible.
                paint.setAlpha((int) (255 * (1 - distance)));
            }
            canvas.save();
            if (curved) {
                // Scales each item vertically about its own centre by the cosine, so an item at
                // distance 1 has no height; save and restore keep the scale to this item.
                canvas.scale(1f, (float) Math.cos(distance * Math.PI / 2), centerX, centerY + dy);
            }
            canvas.drawText(String.valueOf(data.get(index)), centerX, centerY + dy + textOffset, paint);
            canvas.restore();
        }
    }

    /** Settles on the item nearest to where the wheel was turned; true when that changed it. */
    boolean settle() {
        if (data.isEmpty()) {
            return false;
        }
        // Rounds the same way as onDraw, so the item settled on is the one that was drawn as
        // selected.
        int place = Math.round(selectedPosition - scrollOffset / getItemHeight());
        // A non-cyclic wheel clamps to its ends; a cyclic wheel wraps, so a full turn back to the
        // same index reports no change.
        int index = cyclic ? indexAt(place) : Math.max(0, Math.min(place, data.size() - 1));
        boolean changed = index != selectedPosition;
        selectedPosition = index;
        scrollOffset = 0;
        invalidate();
        return changed;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // settle always resets the offset; the listener is told only when the index
                // changed.
                if (settle() && listener != null) {
                    listener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
                }
                break;
        }
        return true;
    }
}
