/*
 * Drives the stress card that shows the latest stress score with its level name, a day chart of
 * timed stress readings, and a measure button styled from shared measurement state. refreshData
 * runs on every bind and reads the latest stored score and today's timed record. Three live-data
 * streams push live results, synced results and timed-stress changes. Live and synced results both
 * go through showStressValue and updateTime, but only a live result calls endMeasuring(24).
 * refreshMeasureState reads 24 back to tell whether the shared measurement belongs to this card.
 */
package app.stress;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.tomfitpro.ring.R;

import app.data.proxy.TimingStressDao;
import app.data.proxy.StressDao;

import app.temperature.StressChartLoader;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.settings.HealthMeasureState;

public class StressChartCard extends MeasureViewHolder {

    /**
     * Assigned only in initChart, so it is null until the first showStressChart call, which looks
     * the view up again and reapplies the whole setup each time.
     */
    ColorsGraphLineChart chart;

    /**
     * The context must be an AppCompatActivity, since all three observer registrations cast it;
     * any other Context throws ClassCastException. The units and the first value field are hidden,
     * so only the second value field carries the score.
     */
    public StressChartCard(Context context, BaseViewHolder holder) {
        super(context, holder);

        this.holder.setTextColor(R.id.tv_data_part_one_value,
            ContextCompat.getColor(context, R.color.function_stress));
        this.holder.setTextColor(R.id.tv_data_part_two_value,
            ContextCompat.getColor(context, R.color.function_stress));
        this.holder.setText(R.id.tv_type_name, R.string.stress_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_stress);
        this.holder.setGone(R.id.tv_data_part_one_unit, true);
        this.holder.setGone(R.id.tv_data_part_two_unit, true);
        this.holder.setGone(R.id.tv_data_part_one_value, true);
        this.holder.setVisible(R.id.tv_data_part_two_value, true);
        this.holder.setText(R.id.tv_recommend_data, R.string.data_blank);

        RingApplication.events.stressLiveData.observeInActivity((AppCompatActivity) context,
            this::onStressUpdated);
        RingApplication.events.stressSyncLiveData.observeInActivity((AppCompatActivity) context,
            this::onStressSynced);

        // Timed-stress changes redraw only the chart, never the score or the level text.
        RingApplication.events.timingStressLiveData.observeInActivity((AppCompatActivity) context,
            this::onTimingStressChanged);
    }

    private void initChart() {
        chart = holder.getView(R.id.chart_stress);
        chart.getXAxis().setLabelColorRes(R.color.assist_assist_3_d0);
        chart.getYAxis().setLabelColorRes(R.color.assist_assist_3_d0);
        chart.getYAxis().setGridColorRes(R.color.assist_assist_4_ee);
        chart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        chart.setXAxisLineTxtInterval(30);
        chart.setShowCircle(false);
        chart.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);
        chart.setLineStrokeWidth(2f);
        chart.setShowShader(true);
        // The Y scale tops out at 100, the highest bound in StressHelper's thresholds, and the Y
        // axis gets one line per label in the stress interval array.
        chart.setMaxValue(100);
        String[] timeArray = context.getResources().getStringArray(R.array.chart_day_times);
        String[] stressArray =
            context.getResources().getStringArray(R.array.stress_chart_value_interval);
        List xList = Arrays.asList(timeArray);
        List yList = Arrays.asList(stressArray);
        chart.setYAxisLineCount(yList.size());
        chart.setXAxisLineCount(0);
        chart.setDrawDashLine(true);
        chart.setNoDataStringId(R.string.page_no_data);
        chart.setAxisLabels(xList, yList);
    }

    private void onStressUpdated(StressEntity stressEntity) {
        // Ignoring a null stress keeps the old text and stops the Integer from being unboxed to
        // int in StressHelper.getStressLevelText, which would throw.
        if (stressEntity == null || stressEntity.getStress() == null) {
            return;
        }

        showStressValue(stressEntity);
        updateTime(stressEntity.getDate());
        // Passes 24, the value refreshMeasureState checks to know that this card owns the current
        // measurement. Synced values do not end a measurement.
        endMeasuring(24);
    }

    private void onStressSynced(StressEntity stressEntity) {
        if (stressEntity == null || stressEntity.getStress() == null) {
            return;
        }

        showStressValue(stressEntity);
        updateTime(stressEntity.getDate());
    }

    private void onTimingStressChanged(TimingStressEntity entity) {
        // A null entity is passed through; showStressChart then uses today's date and the no-data
        // view.
        showStressChart(entity);
    }

    /**
     * Example: a score of 72 shows "72" and the third level name, since 60 <= 72 < 80.
     */
    private void showStressValue(StressEntity entity) {
        holder.setText(R.id.tv_data_part_two_value, String.valueOf(entity.getStress()));

        String stressLevelText = StressHelper.getStressLevelText(context, entity.getStress());

        holder.setText(R.id.tv_recommend_data, stressLevelText);
    }

    private void showNoData() {
        holder.getView(R.id.fr_no_data).setVisibility(View.VISIBLE);
        TextView textView = holder.getView(R.id.tv_no_data);
        textView.setText(R.string.stress_no_information);
    }

    /**
     * Data counts as present only when the loader returns a list and the record exists with a
     * nonzero max. A record with max 0 still shows the overlay and clears the time, yet the chart
     * is still handed whatever list came back.
     */
    protected void showStressChart(TimingStressEntity entity) {
        Date date;
        if (entity == null) {
            date = new Date();
        } else {
            date = entity.getDate();
        }
        List stressList = StressChartLoader.loadChartData(date, RingApplication.getAppContext());
        boolean isNoData = entity == null || entity.getMax() == 0;

        if (stressList != null && !isNoData) {
            updateTime(date);
            holder.getView(R.id.fr_no_data).setVisibility(View.GONE);
        } else {
            showNoData();
            updateTime(null);
        }

        // Runs after either branch, so even a null list reaches setChartData on a freshly
        // configured chart.
        initChart();
        chart.setChartData(stressList, Boolean.TRUE);
    }

    @Override
    public void bindViewHolder() {
        refreshData();
    }

    @Override
    protected int getMeasuringIconRes() {
        return R.drawable.ic_home_today_stress_measure;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_btn_measure_stress;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_stress_measure;
    }

    @Override
    protected int getStartTextRes() {
        return R.string.stress_measure_end_btn_title;
    }

    @Override
    protected int getStopTextRes() {
        return R.string.stress_tap_measure_btn_title;
    }

    /**
     * Active and pressed colours are the same resource, so pressing does not change the button
     * colour.
     */
    @Override
    protected int getActiveColorRes() {
        return R.color.assist_assist_22;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.assist_assist_22;
    }

    @Override
    protected void refreshData() {
        // Without a stored score only the number is blanked and the level text keeps what it
        // showed; the time is then set by showStressChart below.
        StressDao stressDao = new StressDao();
        StressEntity stressEntity = stressDao.getLatest();
        if (stressEntity != null && stressEntity.getStress() != null) {
            updateTime(stressEntity.getDate());
            showStressValue(stressEntity);
        } else {
            holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
        }

        // The chart always uses today's timed record, whatever the date of the latest score.
        TimingStressDao dao = new TimingStressDao();
        TimingStressEntity entity = dao.getByDay(new Date());
        if (entity != null) {
            showStressChart(entity);
        } else {
            showStressChart(null);
        }
    }

    @Override
    protected void refreshMeasureState() {
        int state = HealthMeasureState.getMeasureType();
        boolean isMeasuring = HealthMeasureState.isMeasuring();
        boolean isCharging = HealthMeasureState.isCharging();
        boolean isDetecting = HealthMeasureState.isDetecting();

        // While the ring charges or the wear reminder shows, the button is disabled so that no
        // measurement can start.
        if (isCharging || isDetecting) {
            showStopText();
            setMeasureEnabled(false);
            resetMeasuringView();
            return;
        }

        // 24 matches endMeasuring(24) in onStressUpdated. For any other state, the button is
        // enabled only while that card is not measuring.
        if (state == 24) {
            setMeasureEnabled(true);
            if (isMeasuring) {
                showStartText();
                startMeasuringAnimation();
                return;
            }
            showStopText();
            resetMeasuringView();
            return;
        }

        showStopText();
        setMeasureEnabled(!isMeasuring);
        resetMeasuringView();
    }
}
