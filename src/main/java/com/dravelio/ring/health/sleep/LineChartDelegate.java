/*
 * Styles a GapSleepLineChart once in the constructor and then fills it from lists of ItemPair
 * groups, each holding float values. showData fits the Y range to the data in steps of 50.
 * showBoData first removes non-positive values and empty groups from the caller's list, then uses
 * a fixed top of 100 and a bottom rounded down to a multiple of 10. Both paths build the Y labels
 * with buildYAxisLabels and pass the gap list to the chart.
 */
package com.dravelio.ring.health.sleep;

import androidx.core.content.ContextCompat;

import com.dravelio.lib.chartwidgets.gridchart.SimpleLineChart;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.ring.common.component.chart.GapSleepLineChart;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import pairs.ItemPair;

public class LineChartDelegate {
    /**
     * x轴
     */
    public static final int X_AXIS_LABEL_COUNT = 6;
    /**
     * y轴
     */
    public static final int Y_AXIS_LABEL_COUNT = 3;
    /**
     * x轴网格线
     */
    public static final float X_AXIS_GRID_LINE_WIDTH = 0.8f;
    /**
     * y轴网格线
     */
    public static final float Y_AXIS_GRID_LINE_WIDTH = 1f;
    /**
     * 折线宽度
     */
    public static final float LINE_WIDTH = 1.5f;

    /**
     * These starting values are never sent to the chart; only updateYAxis and showBoData set the
     * chart's minimum and maximum.
     */
    private float axisMin = 50f;
    private float axisMax = 150f;

    private final GapSleepLineChart lineChart;

    private int lineColor;
    private int lineGradientStart;
    private int lineGradientEnd;

    /**
     * The three colors are color ints that are used as given, whereas setLineColor takes a
     * resource id. Styling runs in this order, and the X and Y setup comes after the base line
     * settings.
     */
    public LineChartDelegate(GapSleepLineChart lineChart, int lineColor, int lineGradientStart, int lineGradientEnd) {
        this.lineChart = lineChart;
        this.lineColor = lineColor;
        this.lineGradientStart = lineGradientStart;
        this.lineGradientEnd = lineGradientEnd;
        initLineChart();
        initXAxis();
        initYAxis();
        lineChart.setGapLabelTxtColorRes(R.color.assist_assist_1_22);
    }

    /**
     * Builds labels from highest to lowest, truncated to whole numbers. For example, min 50, max
     * 150 and 3 labels give an interval of 50 and the labels "150", "100", "50".
     */
    private List<String> buildYAxisLabels(float min, float max, int labelCount) {
        List<String> labels = new ArrayList<>();
        int count = labelCount - 1;
        float interval = (max - min) / count;
        for (int i = count; i >= 0; i--) {
            int num = (int) (min + i * interval);
            String yValue = String.valueOf(num);
            labels.add(yValue);
        }
        return labels;
    }


    /**
     * 计算 Y 轴范围
     */
    private float[] calcYAxisRange(List<Float> allValues) {
        // Collections.min and Collections.max throw on an empty list, so the caller must pass a
        // non-empty list.
        float dataMin = Collections.min(allValues);
        float dataMax = Collections.max(allValues);

        // The bottom is the floor to a multiple of 50, clamped at 0, and the top is the ceiling to
        // a multiple of 50. For example, 63..128 gives 50..150. If every value is 100, both ends
        // are 100 and the top becomes 150.
        float min = Math.max(0, (float) Math.floor(dataMin / 50f) * 50f);
        float max = (float) Math.ceil(dataMax / 50f) * 50f;

        if (max == min) {
            max += 50f;
        }
        return new float[]{min, max};
    }

    /**
     * Flattens all groups into one list, keeping the group order.
     */
    private List<Float> getValueListByGapList(List<ItemPair> bpGapList) {
        List<Float> allValues = new ArrayList<>();
        for (ItemPair itemPair : bpGapList) {
            allValues.addAll(itemPair.getItems());
        }
        return allValues;
    }

    private void initLineChart() {
        lineChart.setNoDataStringId(R.string.page_no_data);
        lineChart.setXAxisLineTxtInterval(20);
        lineChart.setLineColor(lineColor);
        lineChart.setLineStrokeWidth(LINE_WIDTH);
        lineChart.setShadeGradientColors(new int[]{lineGradientStart, lineGradientEnd});
        lineChart.setGapDashLineColorRes(R.color.function_heart_assist_10_1);
        lineChart.setBezierType(SimpleLineChart.BezierType.CUBIC,10);
        lineChart.setPointStartPosition(GapSleepLineChart.PointStartPosition.START_OF_GRID);
        lineChart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_CENTER_OF_LINE);
        lineChart.setLineStrokeWidth(LINE_WIDTH);

        float density = lineChart.getResources().getDisplayMetrics().density;
        lineChart.setXAxisLineCount(X_AXIS_LABEL_COUNT);
        lineChart.getYAxis().setLabelOffset(2.6f);
        // Replaces only the bottom padding, with 20dp converted to pixels; the other sides stay as
        // they were.
        lineChart.setPadding(
                lineChart.getPaddingLeft(),
                lineChart.getPaddingTop(),
                lineChart.getPaddingRight(),
                (int) (density * 20f)
        );
    }

    private void initXAxis() {
        lineChart.setXAxisLineCount(X_AXIS_LABEL_COUNT);
        lineChart.getXAxis().setLabelColorRes(R.color.assist_assist_1_22);
        lineChart.getXAxis().setGridColorRes(R.color.transparent);
    }

    private void initYAxis() {
        lineChart.setLineStrokeWidth(LINE_WIDTH);
        lineChart.setYAxisLineCount(Y_AXIS_LABEL_COUNT);
        lineChart.getYAxis().setLabelOffset(2.6f);
        lineChart.getYAxis().setLabelColorRes(R.color.assist_assist_1_22);
        lineChart.getYAxis().setGridColorRes(R.color.transparent);
    }

    private void updateYAxis(List<ItemPair> bpGapList) {
        List<Float> allValues = getValueListByGapList(bpGapList);

        // With no values, the chart keeps its previous range and labels.
        if (allValues.isEmpty()) return;
        float[] result = calcYAxisRange(allValues);
        axisMin = result[0];
        axisMax = result[1];
        lineChart.setMaxValue(axisMax);
        lineChart.setMinValue(axisMin);

        List<String> yAxisLabels = buildYAxisLabels(axisMin, axisMax, Y_AXIS_LABEL_COUNT);
        lineChart.setYAxisLineCount(yAxisLabels.size());
        lineChart.setYAxisLabel(yAxisLabels);
    }

    public void setLineColor(int color) {
        this.lineColor = ContextCompat.getColor(lineChart.getContext(), color);
        lineChart.setLineColor(lineColor);
    }

    /**
     * 处理数据整洁度
     *
     * @param bpGapList 数据
     * @return 是否存在有效数据
     */
    public boolean showBoData(List<ItemPair> bpGapList) {
        for (ItemPair pair : bpGapList) {
            Iterator<Float> iterator = pair.getItems().iterator();
            while (iterator.hasNext()) {
                Float value = iterator.next();
                if (value <= 0) {
                    iterator.remove();
                }
            }
        }

        // Groups left empty by the first pass are dropped so that no empty gap is drawn.
        Iterator<ItemPair> it = bpGapList.listIterator();
        while (it.hasNext()) {
            ItemPair pair = it.next();
            if (pair.getItems().isEmpty()) {
                it.remove();
            }
        }

        List<Float> allValues = getValueListByGapList(bpGapList);

        // On false, nothing is sent to the chart and it keeps whatever it showed before.
        if (allValues.isEmpty() || bpGapList.isEmpty()) {
            return false;
        }
        // The top is fixed at 100. The chart bottom, and the labels with it, is the smallest value
        // rounded down to a multiple of 10. For example, a minimum of 87 gives a chart bottom of 80
        // and labels "100", "90", "80".
        axisMax = 100;
        // axisMin keeps the raw minimum, while the chart and the labels use the rounded chartMin.
        axisMin = Collections.min(allValues);

        float chartMin = (int) (axisMin / 10) * 10;

        lineChart.setMaxValue(axisMax);
        lineChart.setMinValue(chartMin);

        List<String> yAxisLabels = buildYAxisLabels(chartMin, axisMax, Y_AXIS_LABEL_COUNT);
        lineChart.setYAxisLabel(yAxisLabels);

        // These gap colors are specific to this path; showData sets its own gap rectangle color on
        // each call.
        lineChart.setGapRectColorRes(R.color.function_bo_assist_2);
        lineChart.setGapDashLineColorRes(R.color.function_bo_assist_3);

        lineChart.setGapData(bpGapList);
        return true;
    }

    /**
     * 展示数据
     *
     * @param bpGapList gap组List
     */
    public void showData(List<ItemPair> bpGapList) {
        // A null or empty list leaves the chart unchanged.
        if (bpGapList != null && bpGapList.size() > 0) {
            updateYAxis(bpGapList);
            lineChart.setGapRectColorRes(R.color.function_sleep_assist_9_gap);
            lineChart.setGapData(bpGapList);
        }
    }
}
