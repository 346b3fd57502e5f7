/*
 * A static adapter that layout bindings call; it passes the bound values straight to the chart.
 */
package bindingadapter;

import com.dravelio.ring.common.component.chart.CrpBarChart;

import java.util.List;

/**
 * The chart adapters the data-binding classes call.
 */
public final class ChartBindingAdapter {
    private ChartBindingAdapter() {
    }

    /**
     * Shows each value as one bar of barWidth dp, shaded from colorRes to colorResH (colour
     * resources). No list clears the chart.
     */
    public static void setChartData(CrpBarChart chart, List<Float> values, int colorRes, int colorResH,
                                    float barWidth) {
        // Nothing is checked here: the list, the colour resource ids and the width reach
        // CrpBarChart exactly as given.
        chart.setChartData(values, colorRes, colorResH, barWidth);
    }
}
