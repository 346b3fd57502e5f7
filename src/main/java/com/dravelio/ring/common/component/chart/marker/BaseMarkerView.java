/*
 * Draws a chart marker as a filled rounded bubble with a small pointer triangle, then the inflated
 * layout on top, placed so it stays inside the chart. getOffsetForDrawingAtPoint decides where the
 * bubble sits relative to the touched point: above it unless there is no room, and right-aligned,
 * left-aligned or centred depending on horizontal space. draw uses that offset and repeats the
 * same horizontal test to keep the triangle under the point. Subclasses fill in the text in
 * refreshContent and can change the fill colour with setBgColor.
 */
package com.dravelio.ring.common.component.chart.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;
import com.tomfitpro.ring.R;

import utils.ScreenUtils;

/**
 * 基础MakerView
 */
@SuppressLint("ViewConstructor")
public class BaseMarkerView extends MarkerView {

    /**
     * Used four ways: as horizontal margin on each side of the bubble, as the vertical gap between
     * bubble and point, and as the triangle's base width and height.
     */
    private final int padding = ScreenUtils.dp2px(5.0f);

    /**
     * Read from the context when the view is built; setBgColor replaces it, and the new colour is
     * used from the next draw.
     */
    private int backgroundColor = ContextCompat.getColor(getContext(), R.color.purple_200);

    public BaseMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /**
     * Fills the closed triangle through the three points with the given paint.
     */
    private void drawTriangle(Canvas canvas,
                              Point point1,
                              Point point2,
                              Point point3,
                              Paint paint) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(point1.x, point1.y);
        path.lineTo(point2.x, point2.y);
        path.lineTo(point3.x, point3.y);
        path.lineTo(point1.x, point1.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a rounded bubble, a small triangle pointing from it to the point, then the inflated
     * layout.
     * Nothing is drawn while the view width is still 0.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        final View chartView = getChartView();
        MPPointF off = getOffsetForDrawingAtPoint(posX, posY);
        float ox = off.x;
        float oy = off.y;
        int height = getHeight();
        int width = getWidth();

        if (!(width == 0)) {
            // The bubble spans the measured layout at the offset position, widened by padding on
            // each side; e.g. posX 200, ox -50, width 100 and padding 10 give left 140 and right
            // 260.
            RectF rectF = new RectF(posX + ox - padding, posY + oy, posX + ox + width + padding, height + (posY + oy));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);//设置为实心填充
            paint.setAntiAlias(true); //消除锯齿
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rectF, 10, 10, paint);

            Point baseLeft = new Point();
            Point baseRight = new Point();
            Point tip = new Point();
            // Each branch lands the pointer on posX: centred, ox is -width/2 so the centre is
            // posX; near the right edge ox is -width so posX + ox + width is posX; near the left
            // edge ox is 0.
            int middle = (int) ((rectF.left + rectF.right) / 2);
            if (posX > chartView.getWidth() - width && posX > width) {
                middle = (int) (posX + ox + width);
            } else if (posX < width >> 1) {
                middle = (int) (posX + ox);
            }
            // The triangle base is padding wide on the bubble's edge toward the point, and its tip
            // sits padding beyond it: under the bubble, or over it when the bubble is below.
            float edge = oy > 0 ? rectF.top : rectF.bottom;
            baseLeft.set(middle - padding / 2, (int) edge);

            baseRight.set(middle + padding / 2, (int) edge);

            tip.set(middle, (int) (oy > 0 ? edge - padding : edge + padding));
            drawTriangle(canvas, baseLeft, baseRight, tip, paint);

            // Called last so the text lies over the bubble; the library draws the layout
            // translated by the same offset.
            super.draw(canvas, posX, posY);
        }
    }

    @Override
    public MPPointF getOffset() {
        // Default is centred above the point; e.g. width 100 and height 40 give (-50, -40).
        // getOffsetForDrawingAtPoint overwrites both fields.
        return new MPPointF(-(getWidth() >> 1), -getHeight());//绘制在上方中央
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        final View chartView = getChartView();
        float width = getWidth();
        float height = getHeight();

        // If the bubble and gap don't fit above posY, it goes padding below the point, and the
        // positive oy tells draw to flip the triangle; e.g. height 40 and padding 10: posY 50
        // gives y 10, posY 51 gives y -50.
        if (posY <= height + padding) {
            offset.y = padding;
        } else {
            offset.y = -height - padding;
        }

        // Right-aligned when the point is within one width of the chart's right edge and more than
        // one width from the left; otherwise the bubble starts at the point when posX is at most
        // half a width, else it is centred.
        if (posX > chartView.getWidth() - width && posX > width) {
            offset.x = -width;
        } else {
            offset.x = 0;
            if (posX > width / 2f) {
                offset.x = -width / 2f;
            }
        }
        return offset;
    }

    public void setBgColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
