/*
 * Home card for blood oxygen that pairs the latest value with a chart of today's timed readings.
 * Three application event streams drive it: a new latest reading updates the value and ends
 * measurement type 23, other readings only update the value, and today's timing record redraws the
 * chart. refreshData reads the stored latest reading and today's timing record. showChart then
 * chooses between the chart and a no-data overlay, and its updateTime call runs last, so it sets
 * the timestamp the card finally shows.
 */
package bloodoxygen;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.tomfitpro.ring.R;

import app.data.proxy.BloodOxygenProxy;
import app.data.proxy.TimingBloodOxygenDao;

import app.temperature.BloodOxygenChartHelper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.settings.HealthMeasureState;

public class BloodOxygenChartCard extends MeasureViewHolder {

    /**
     * Assigned by setupChart, which runs inside each showChart call, so it stays null until the
     * chart is first shown.
     */
    ColorsGraphLineChart chart;

    public BloodOxygenChartCard(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setTextColor(R.id.tv_data_part_one_value, ContextCompat.getColor(context, R.color.function_blood_oxygen));
        this.holder.setTextColor(R.id.tv_data_part_two_value, ContextCompat.getColor(context, R.color.function_blood_oxygen));
        this.holder.setText(R.id.tv_type_name, R.string.blood_oxygen_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_blood_oxygen);
        this.holder.setVisible(R.id.tv_recommend_data, true);
        this.holder.setText(R.id.tv_recommend_data, R.string.blood_oxygen_normal_range_value);
        this.holder.setVisible(R.id.tv_data_part_one_unit, false);
        this.holder.setVisible(R.id.tv_data_part_two_unit, true);
        this.holder.setVisible(R.id.tv_data_part_one_value, false);
        this.holder.setVisible(R.id.tv_data_part_two_value, true);
        this.holder.setText(R.id.tv_data_part_two_unit, R.string.percent_unit);
        this.holder.setText(R.id.tv_data_part_two_value, context.getString(R.string.data_blank));
        // Each cast needs an activity context; any other context throws ClassCastException here.
        RingApplication.events.bloodOxygen.observeInActivity((AppCompatActivity) context, bloodOxygenEntity -> onLatestChanged(bloodOxygenEntity));
        RingApplication.events.bloodOxygenData.observeInActivity((AppCompatActivity) context, bloodOxygenEntity -> onBloodOxygenChanged(bloodOxygenEntity));
        // Today's timing record goes straight to showChart.
        RingApplication.events.todayTimingBloodOxygen.observeInActivity((AppCompatActivity) context, this::onTimingChanged);
    }

    /**
     * Restyles the chart and resets its labels on every call. Values are plotted between a fixed
     * minimum of 85 and maximum of 100.
     */
    private void setupChart() {
        chart = holder.getView(R.id.chart_bo);
        chart.getXAxis().setLabelColorRes(R.color.assist_assist_3_d0);
        chart.getYAxis().setLabelColorRes(R.color.assist_assist_3_d0);
        chart.getYAxis().setGridColorRes(R.color.assist_assist_4_ee);
        chart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        chart.setXAxisLineTxtInterval(30);
        chart.setShowCircle(false);
        chart.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);
        chart.setLineStrokeWidth(2f);
        chart.setShowShader(true);
        chart.setMaxValue(100f);
        chart.setMinValue(85f);

        String[] xAxisLineTxtArray = context.getResources().getStringArray(R.array.chart_day_times);
        String[] yAxisLineTxtArray = context.getResources().getStringArray(R.array.blood_oxygen_chart_value_interval);
        List<String> xAxisLineTxtList = Arrays.asList(xAxisLineTxtArray);
        List<String> yAxisLineTxtList = Arrays.asList(yAxisLineTxtArray);
        // The y line count equals the number of y labels in the resource array, and the x line
        // count is 0.
        chart.setYAxisLineCount(yAxisLineTxtList.size());
        chart.setXAxisLineCount(0);
        chart.setDrawDashLine(true);
        chart.setNoDataStringId(R.string.page_no_data);
        chart.setAxisLabels(xAxisLineTxtList, yAxisLineTxtList);
    }

    /**
     * A reading without a value is ignored, so only a real reading ends measurement type 23.
     */
    private void onLatestChanged(BloodOxygenEntity bloodOxygenEntity) {
        if (bloodOxygenEntity != null && bloodOxygenEntity.getBloodOxygen() != null) {
            showBloodOxygenValue(bloodOxygenEntity);
            updateTime(bloodOxygenEntity.getDate());
            endMeasuring(23);
        }
    }

    /**
     * Same as onLatestChanged but never ends a measurement.
     */
    private void onBloodOxygenChanged(BloodOxygenEntity bloodOxygenEntity) {
        if (bloodOxygenEntity != null && bloodOxygenEntity.getBloodOxygen() != null) {
            showBloodOxygenValue(bloodOxygenEntity);
            updateTime(bloodOxygenEntity.getDate());
        }
    }

    private void onTimingChanged(TimingBloodOxygenEntity timingBloodOxygenEntity) {
        showChart(timingBloodOxygenEntity);
    }

    @Override
    public void bindViewHolder() {
        refreshData();
    }

    /**
     * Writes only the numeric text; each caller updates the timestamp separately.
     */
    private void showBloodOxygenValue(BloodOxygenEntity bloodOxygenEntity) {
        holder.setText(R.id.tv_data_part_two_value, String.valueOf(bloodOxygenEntity.getBloodOxygen()));
    }

    /**
     * Reveals the no-data overlay with its message; showChart hides it again when data is present.
     */
    private void showNoData() {
        holder.getView(R.id.fr_no_data).setVisibility(View.VISIBLE);
        ((TextView) holder.getView(R.id.tv_no_data)).setText(R.string.blood_oxygen_no_information);
    }

    @Override
    protected int getMeasuringIconRes() {
        return R.drawable.ic_home_today_blood_oxygen_measure;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_btn_measure_bo;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_blood_oxygen_measure;
    }

    @Override
    protected int getStartTextRes() {
        return R.string.blood_oxygen_measure_end_btn_title;
    }

    @Override
    protected int getStopTextRes() {
        return R.string.blood_oxygen_measure_star_btn_title;
    }

    @Override
    protected int getActiveColorRes() {
        return R.color.assist_assist_20;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.assist_assist_20;
    }

    /**
     * The value row and the chart refresh independently. A missing latest reading blanks only the
     * value text, while the chart always goes through showChart.
     */
    @Override
    protected void refreshData() {
        BloodOxygenEntity bloodOxygenEntity = new BloodOxygenProxy().getLatest();
        if (bloodOxygenEntity != null) {
            showBloodOxygenValue(bloodOxygenEntity);
            updateTime(bloodOxygenEntity.getDate());
        } else {
            holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
        }

        // Looks up the timing record for the current date. With none, showChart(null) falls back
        // to today and shows the no-data overlay.
        TimingBloodOxygenEntity timingBloodOxygenEntity = TimingBloodOxygenDao.getInstance().getByDate(new Date());
        if (timingBloodOxygenEntity != null) {
            showChart(timingBloodOxygenEntity);
        } else {
            showChart(null);
        }
    }

    /**
     * Builds the chart list from the record's date, or from today when the record is null. A null
     * record or a maximum of 0 counts as no data.
     */
    protected void showChart(@Nullable TimingBloodOxygenEntity timingBloodOxygenEntity) {
        Date date;
        if (timingBloodOxygenEntity == null) {
            date = new Date();
        } else {
            date = timingBloodOxygenEntity.getDate();
        }

        List boList = BloodOxygenChartHelper.buildChartList(date, RingApplication.getContext());
        boolean isNoData = timingBloodOxygenEntity == null || timingBloodOxygenEntity.getMax() == 0;

        // Example: a record with maximum 0 shows the overlay and clears the timestamp, even if
        // refreshData had just set it from the latest reading. A record with data sets the
        // timestamp to the record's date and hides the overlay.
        if (boList == null || isNoData) {
            showNoData();
            updateTime(null);
        } else {
            updateTime(date);
            holder.getView(R.id.fr_no_data).setVisibility(View.GONE);
        }
        // setupChart must run before setChartData because it assigns the chart field. The list is
        // passed even in the no-data case, where it may be null.
        setupChart();
        chart.setChartData(boList, true);
    }

    /**
     * Same rules as the single-value card, with 23 as this card's type: charging or detecting
     * disables the button, type 23 keeps it enabled while measuring, and another type's running
     * measurement disables it.
     */
    @Override
    protected void refreshMeasureState() {
        int measureType = HealthMeasureState.getMeasureType();
        boolean isMeasuring = HealthMeasureState.isMeasuring();
        boolean isCharging = HealthMeasureState.isCharging();
        boolean isDetecting = HealthMeasureState.isDetecting();

        if (isCharging || isDetecting) {
            showStopText();
            setMeasureEnabled(false);
            resetMeasuringView();
        } else {
            if (measureType == 23) {
                setMeasureEnabled(true);
                if (isMeasuring) {
                    showStartText();
                    startMeasuringAnimation();
                } else {
                    showStopText();
                    resetMeasuringView();
                }
            } else {
                showStopText();
                setMeasureEnabled(!isMeasuring);
                resetMeasuringView();
            }
        }
    }
}
