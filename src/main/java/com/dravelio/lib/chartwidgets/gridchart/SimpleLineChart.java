/*
 * Draws the frame of a grid line chart and leaves the data to subclasses. onDraw computes one plot
 * rectangle, draws the grid and labels against it, then either calls drawData with that rectangle
 * or centres the no-data text. Subclasses map values through valueToY and connect them with
 * drawLine, which builds its path with buildLinePath. One Paint is shared by every drawing step,
 * so each step sets the style and colour it needs, and a step that sets a shader or path effect
 * clears it again.
 */
package com.dravelio.lib.chartwidgets.gridchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart on a grid: horizontal grid lines with the Y labels left of them, optional vertical
 * grid lines, a row of X labels under the plot, and a no-data text. Values map linearly from
 * minValue (bottom) to maxValue (top). Subclasses draw their data inside the plot rectangle.
 */
public abstract class SimpleLineChart extends View {

    /** How the points of a line are joined; without a type they are joined by straight lines. */
    public enum BezierType {
        CUBIC
    }

    /**
     * Each axis is handed this view so its colour setters can redraw the chart.
     */
    private final XAxis xAxis = new XAxis(this);
    private final YAxis yAxis = new YAxis(this);
    private XAxis.Position xLabelPosition = XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_LINE;
    /**
     * Used twice, to raise the plot bottom and to place the X label baseline, so the gap is the
     * same in both.
     */
    private int xAxisLineTxtInterval = 10;
    /**
     * Both counts start at zero, so no grid lines are drawn until a count is set.
     */
    private int xAxisLineCount;
    private int yAxisLineCount;
    private boolean drawDashLine;
    /**
     * 0 means no text; onDraw checks for 0 before looking the string up.
     */
    private int noDataStringId;
    /**
     * Replaced, never mutated: the setters store fresh copies, so later changes to the caller's
     * lists don't reach the chart.
     */
    private List<String> xLabels = new ArrayList<>();
    private List<String> yLabels = new ArrayList<>();
    /**
     * The value range mapped onto the plot height; values outside it are pinned to the top or
     * bottom edge by valueToY.
     */
    protected float maxValue = 100f;
    protected float minValue = 0f;
    protected float lineStrokeWidth = 1.5f;
    /**
     * Null means straight segments.
     */
    protected BezierType bezierType;
    /**
     * Read once from the display metrics; dp sizes in this class are multiplied by it.
     */
    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Label text is 10 sp, so it scales with the user's font size setting.
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setXLabelPosition(XAxis.Position position) {
        xLabelPosition = position;
    }

    /** Labels always sit left of the plot; the one position there is is taken as given. */
    public void setYLabelPosition(YAxis.Position position) {
    }

    /** Distance between the bottom of the plot and the X labels, in px. */
    public void setXAxisLineTxtInterval(int interval) {
        // Takes effect at the next draw; this setter does not redraw.
        xAxisLineTxtInterval = interval;
    }

    /** Number of vertical grid lines, spread evenly from the left to the right of the plot. */
    public void setXAxisLineCount(int count) {
        xAxisLineCount = count;
    }

    /** Number of horizontal grid lines, spread evenly from the top to the bottom of the plot. */
    public void setYAxisLineCount(int count) {
        yAxisLineCount = count;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    /** Draws the grid lines dashed. */
    public void setDrawDashLine(boolean drawDashLine) {
        this.drawDashLine = drawDashLine;
    }

    /** The text shown in place of the data while there is none. */
    public void setNoDataStringId(int stringId) {
        noDataStringId = stringId;
    }

    /** Width of the data line, in dp. */
    public void setLineStrokeWidth(float width) {
        lineStrokeWidth = width;
    }

    /** Joins the points with curves of the given type; the second argument is not used. */
    public void setBezierType(BezierType type, int smoothness) {
        bezierType = type;
    }

    /** X labels from left to right and Y labels from top to bottom. */
    public void setAxisLabels(List<String> xLabels, List<String> yLabels) {
        // The label count sets the spacing: n labels split the plot width or height into n − 1
        // equal gaps, and a single label sits at the left or bottom edge.
        this.xLabels = new ArrayList<>(xLabels);
        this.yLabels = new ArrayList<>(yLabels);
        invalidate();
    }

    /** Y labels from top to bottom. */
    public void setYAxisLabel(List<String> yLabels) {
        this.yLabels = new ArrayList<>(yLabels);
        invalidate();
    }

    protected abstract boolean hasData();

    protected abstract void drawData(Canvas canvas, RectF plot);

    /** The plot rectangle: the view less its padding, the Y label column and the X label row. */
    protected RectF getPlotRect() {
        // The widest Y label sets the column width; with no labels, or only empty ones, the column
        // and its offset are both left out.
        float labelWidth = 0;
        for (String label : yLabels) {
            labelWidth = Math.max(labelWidth, paint.measureText(label));
        }
        if (labelWidth > 0) {
            // labelOffset is in dp, hence the density factor; drawLabels uses the same offset, so
            // the labels end exactly this far left of the plot.
            labelWidth += yAxis.getLabelOffset() * density;
        }
        // Half a line of text is kept above the plot so the top Y label, centred on the top edge,
        // fits; a full line plus the interval is kept below for the X labels.
        float textHeight = paint.getFontSpacing();
        // Example: a 300×200 px view with no padding, a widest Y label of 20 px, an offset of 4 dp
        // at density 2, font spacing 12 and interval 10 gives left 28, top 6, right 300 and bottom
        // 178.
        return new RectF(getPaddingLeft() + labelWidth, getPaddingTop() + textHeight / 2,
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - textHeight - xAxisLineTxtInterval);
    }

    /** The y of a value, kept inside the plot. */
    protected float valueToY(RectF plot, float value) {
        // Example: with min 0, max 100 and a plot from 6 to 178 (height 172), value 25 gives
        // fraction 0.25 and y 178 − 43 = 135, while value 150 is clamped to y 6. A zero range puts
        // every value on the bottom edge.
        float range = maxValue - minValue;
        float fraction = range == 0 ? 0 : (value - minValue) / range;
        fraction = Math.max(0f, Math.min(1f, fraction));
        return plot.bottom - fraction * plot.height();
    }

    /** The baseline of the X label row. */
    protected float getXLabelBaseline(RectF plot) {
        // ascent is negative, so subtracting it lowers the baseline by the text's height above it;
        // the tops of the X labels then sit the interval below the plot.
        return plot.bottom + xAxisLineTxtInterval - paint.ascent();
    }

    /** A path through the points, straight or curved by the bezier type. */
    protected Path buildLinePath(List<float[]> points) {
        Path path = new Path();
        // Each point is an {x, y} pair in view pixels, already mapped; an empty list gives an
        // empty path.
        for (int i = 0; i < points.size(); i++) {
            float[] point = points.get(i);
            if (i == 0) {
                path.moveTo(point[0], point[1]);
            } else if (bezierType == BezierType.CUBIC) {
                float[] previous = points.get(i - 1);
                // Both control points sit at the horizontal midpoint, one at each end's height, so
                // every segment leaves and enters its points level; from (0, 100) to (40, 60) the
                // controls are (20, 100) and (20, 60).
                float middleX = (previous[0] + point[0]) / 2;
                path.cubicTo(middleX, previous[1], middleX, point[1], point[0], point[1]);
            } else {
                path.lineTo(point[0], point[1]);
            }
        }
        return path;
    }

    /** Strokes the line and, with shade colours, fills the area under it with their gradient. */
    protected void drawLine(Canvas canvas, RectF plot, List<float[]> points, int lineColor, @Nullable Shader lineShader,
                            @Nullable int[] shadeColors) {
        Path path = buildLinePath(points);
        // The shade needs at least two points to enclose an area; it is the line path closed down
        // to the plot bottom at the last x and the first x.
        if (shadeColors != null && shadeColors.length > 0 && points.size() > 1) {
            Path shade = new Path(path);
            shade.lineTo(points.get(points.size() - 1)[0], plot.bottom);
            shade.lineTo(points.get(0)[0], plot.bottom);
            shade.close();
            // LinearGradient needs at least two colours, so a single colour is doubled into a flat
            // fill.
            int[] colors = shadeColors.length > 1 ? shadeColors : new int[]{shadeColors[0], shadeColors[0]};
            paint.setStyle(Paint.Style.FILL);
            // The gradient runs vertically from the plot top to the plot bottom, whatever the
            // height of the line.
            paint.setShader(new LinearGradient(0, plot.top, 0, plot.bottom, colors, null, Shader.TileMode.CLAMP));
            canvas.drawPath(shade, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        // Set after the fill, because the fill left the shared paint in FILL style with a
        // gradient; a null lineShader here also removes that gradient.
        paint.setStrokeWidth(lineStrokeWidth * density);
        paint.setColor(lineColor);
        paint.setShader(lineShader);
        // A lone point gives a path with only a moveTo, which draws nothing, so a dot whose radius
        // equals the stroke width is drawn instead.
        if (points.size() == 1) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(points.get(0)[0], points.get(0)[1], lineStrokeWidth * density, paint);
        } else {
            canvas.drawPath(path, paint);
        }
        // Cleared so later steps using the shared paint are not painted with this shader.
        paint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid and labels are drawn before the data, so the line lies on top of them.
        RectF plot = getPlotRect();
        drawGrid(canvas, plot);
        drawLabels(canvas, plot);
        if (hasData()) {
            drawData(canvas, plot);
        } else if (noDataStringId != 0) {
            // The text is centred horizontally on the plot; its baseline, not its middle, sits at
            // the plot's vertical centre.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(yAxis.getLabelColor());
            String text = getContext().getString(noDataStringId);
            canvas.drawText(text, plot.centerX() - paint.measureText(text) / 2, plot.centerY(), paint);
        }
    }

    private void drawGrid(Canvas canvas, RectF plot) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        // Dashes and gaps are 4 dp each.
        paint.setPathEffect(drawDashLine ? new DashPathEffect(new float[]{4 * density, 4 * density}, 0) : null);
        paint.setColor(yAxis.getGridColor());
        for (int i = 0; i < yAxisLineCount; i++) {
            // n lines split the height into n − 1 equal gaps, from the top edge to the bottom
            // edge; a single line goes on the bottom edge, avoiding a division by zero. Example: 3
            // lines on a plot from 6 to 178 fall at 6, 92 and 178.
            float y = yAxisLineCount == 1 ? plot.bottom : plot.top + i * plot.height() / (yAxisLineCount - 1);
            canvas.drawLine(plot.left, y, plot.right, y, paint);
        }
        paint.setColor(xAxis.getGridColor());
        for (int i = 0; i < xAxisLineCount; i++) {
            // Same spacing across the width; a single vertical line goes on the left edge.
            float x = xAxisLineCount == 1 ? plot.left : plot.left + i * plot.width() / (xAxisLineCount - 1);
            canvas.drawLine(x, plot.top, x, plot.bottom, paint);
        }
        // Cleared so the labels and data are not dashed.
        paint.setPathEffect(null);
    }

    private void drawLabels(Canvas canvas, RectF plot) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(yAxis.getLabelColor());
        // The shift that puts a text's vertical middle on a line: with ascent −10 and descent 3,
        // the baseline goes 3.5 px below the grid line.
        float centerOffset = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < yLabels.size(); i++) {
            float y = yLabels.size() == 1 ? plot.bottom : plot.top + i * plot.height() / (yLabels.size() - 1);
            String label = yLabels.get(i);
            // Right-aligned, so each label ends labelOffset dp left of the plot.
            float x = plot.left - yAxis.getLabelOffset() * density - paint.measureText(label);
            canvas.drawText(label, x, y + centerOffset, paint);
        }
        paint.setColor(xAxis.getLabelColor());
        float baseline = getXLabelBaseline(plot);
        for (int i = 0; i < xLabels.size(); i++) {
            float x = xLabels.size() == 1 ? plot.left : plot.left + i * plot.width() / (xLabels.size() - 1);
            // The first and last flags let the end labels be pulled inside the ends of the line.
            drawXLabel(canvas, xLabels.get(i), x, baseline, i == 0, i == xLabels.size() - 1);
        }
    }

    /** Draws one X label at its x, as the label position says. */
    private void drawXLabel(Canvas canvas, String label, float x, float baseline, boolean first,
                              boolean last) {
        float width = paint.measureText(label);
        // Centred on x by default; END_OF_LINE instead aligns the first label's left edge and the
        // last label's right edge with their positions.
        float left = x - width / 2;
        if (xLabelPosition == XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE) {
            if (first) {
                left = x;
            } else if (last) {
                left = x - width;
            }
        }
        // Finally kept within the view: in a 300 px view, a 40 px label centred at 290 would span
        // 270 to 310, so it is moved to start at 260.
        left = Math.max(0, Math.min(getWidth() - width, left));
        canvas.drawText(label, left, baseline, paint);
    }
}
