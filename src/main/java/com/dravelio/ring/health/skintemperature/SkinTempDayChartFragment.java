/*
 * Day page of the skin temperature statistics. It reads the day's timing temperature record to get
 * the headline average, builds colored line entries for the same day, and styles the line chart.
 * The base class maps drag positions to half-hour steps through the MINUTE field this class
 * returns.
 */
package com.dravelio.ring.health.skintemperature;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.databinding.FragmentSkinTempChartStatisticsBinding;
import com.tomfitpro.ring.R;

import app.data.proxy.TimingTemperatureProxy;

import dates.DateUtils;

import app.temperature.TimingTemperatureHelper;

import app.settings.TemperatureSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SkinTempDayChartFragment extends BaseSkinTempChartFragment {

    /**
     * Time-of-day labels, loaded after the base binding. configureChart reads the same array again
     * for its x axis.
     */
    protected String[] timeLabels;

    @Override
    protected void initBinding() {
        super.initBinding();
        // This runs after super.initBinding, so timeLabels is still null while the base class
        // wires its listeners.
        timeLabels = requireContext().getResources().getStringArray(R.array.chart_day_times);
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.MINUTE;
    }


    @Override
    protected boolean isDayChart() {
        return true;
    }

    @Override
    protected void showDateText() {
        // The date readout shows the start of the page's day.
        showSelectedDate(DateUtils.startOfDay(getDate()));
    }

    @Override
    protected void loadChart() {
        ArrayList<Float> temps = new ArrayList<>();

        TimingTemperatureProxy proxy = new TimingTemperatureProxy();
        TimingTemperatureEntity entity = proxy.getByDay(getDate());
        // A missing record or average leaves avg at 0, which renderSkinTemp shows as blank. With a
        // one-element list, the average equals this value.
        float avg = 0;
        if (entity != null && entity.getAverage() != null) {
            avg = entity.getAverage().floatValue();
        }
        temps.add(avg);
        updateAverageTemp(temps);


        List chartData = TimingTemperatureHelper.getColorsLineEntryList(getDate(), getContext());
        // Axes and styling are set before the data is passed to the chart.
        configureChart();
        binding.chartDaySkinTemp.setChartData(chartData, true);
    }

    /**
     * Configures the axes, labels and style of the day chart
     */
    private void configureChart() {
        binding.chartDaySkinTemp.getXAxis().setLabelColorRes(R.color.assist_assist_3_d0);
        binding.chartDaySkinTemp.getYAxis().setLabelColorRes(R.color.assist_assist_3_d0);
        binding.chartDaySkinTemp.getYAxis().setGridColorRes(R.color.assist_assist_4_ee);
        binding.chartDaySkinTemp.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        binding.chartDaySkinTemp.setXAxisLineTxtInterval(30);
        binding.chartDaySkinTemp.setShowCircle(false);
        binding.chartDaySkinTemp.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);
        binding.chartDaySkinTemp.setLineStrokeWidth(2f);
        binding.chartDaySkinTemp.setShowShader(true);

        // The plotted range is fixed at 28 to 50 whatever the unit setting; only the y labels
        // switch between the Fahrenheit and Celsius arrays.
        binding.chartDaySkinTemp.setMaxValue(50f);
        binding.chartDaySkinTemp.setMinValue(28f);

        String[] timesStrs = getResources().getStringArray(R.array.chart_day_times);
        String[] yAxisData;
        if (TemperatureSettings.isFahrenheit()) {
            yAxisData = getResources().getStringArray(R.array.temp_chart_value_f_interval);
        } else {
            yAxisData = getResources().getStringArray(R.array.temp_chart_value_c_interval);
        }

        List<String> xAxis = Arrays.asList(timesStrs);
        List<String> yAxis = Arrays.asList(yAxisData);
        // The number of horizontal grid lines follows the number of y labels, and no vertical grid
        // lines are drawn.
        binding.chartDaySkinTemp.setYAxisLineCount(yAxis.size());
        binding.chartDaySkinTemp.setXAxisLineCount(0);
        binding.chartDaySkinTemp.setDrawDashLine(true);
        binding.chartDaySkinTemp.setNoDataStringId(R.string.page_no_data);

        binding.chartDaySkinTemp.setAxisLabels(xAxis, yAxis);
    }
}
