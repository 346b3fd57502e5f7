package bindingadapter;

import com.dravelio.ring.common.component.chart.CrpBarChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chart.bar.BarDataSet;

/**
 * The chart adapters the data-binding classes call.
 */
public final class ChartBindingAdapter {
    private ChartBindingAdapter() {
    }

    /**
     * Shows each value as one bar of barWidth, in colorRes, and in colorResH while highlighted (both
     * colour resource ids, as the chart's bars take them). No list clears the chart.
     */
    public static void setChartData(CrpBarChart chart, List<Float> values, int colorRes, int colorResH,
                                    float barWidth) {
        List<BarDataSet> bars = new ArrayList<>();
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                Float value = values.get(i);
                BarDataSet.BarEntry entry = new BarDataSet.BarEntry(0, value == null ? 0 : value, colorRes, colorResH);
                bars.add(new BarDataSet(String.valueOf(i), Collections.singletonList(entry), barWidth));
            }
        }
        chart.setChartSleepBeans(bars);
    }
}
