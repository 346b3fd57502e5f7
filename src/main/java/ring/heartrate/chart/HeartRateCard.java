/*
 * Drives the home heart-rate card: it fills in the card's text, icon and colours, listens for
 * heart-rate, sync and realtime events, and draws the timed heart-rate line chart for a day. The
 * constructor registers every observer with the hosting activity. Readings go through
 * setHeartRateValue and updateTime. Timed data goes through updateChart, which chooses between the
 * chart and a no-data panel, rebinds the chart and then passes it the line entries. The overridden
 * hooks refreshData and refreshMeasureState resync the value, the chart and the measure button
 * from stored settings and HealthMeasureState.
 */
package ring.heartrate.chart;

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
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.tomfitpro.ring.R;

import app.settings.HealthMeasureState;
import app.settings.HeartRateSettings;
import app.temperature.HeartRateArrayUtils;
import app.data.proxy.HeartRateDao;
import ring.ble.BleConnectionManager;

import app.util.JsonUtils;

import logging.Logger;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class HeartRateCard extends MeasureViewHolder {

    ColorsGraphLineChart chart;

    /**
     * The context must be an AppCompatActivity, because every observer registration below casts it
     * to one. Any other context type throws ClassCastException. Only the second value field and
     * its unit are shown, and they start at the blank placeholder until a reading arrives.
     */
    public HeartRateCard(Context context, BaseViewHolder holder) {
        super(context, holder);

        // 设置心率数值的颜色
        this.holder.setTextColor(R.id.tv_data_part_one_value, ContextCompat.getColor(context, R.color.function_heart));
        this.holder.setTextColor(R.id.tv_data_part_two_value, ContextCompat.getColor(context, R.color.function_heart));
        this.holder.setText(R.id.tv_type_name, R.string.heart_rate_title);
        // 设置心率图标
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_heart_rate);
        this.holder.setVisible(R.id.tv_recommend_data, false);
        this.holder.setVisible(R.id.tv_data_part_one_unit, false);
        this.holder.setVisible(R.id.tv_data_part_two_unit, true);
        this.holder.setVisible(R.id.tv_data_part_one_value, false);
        this.holder.setVisible(R.id.tv_data_part_two_value, true);
        // 设置初始心率单位是bpm
        this.holder.setText(R.id.tv_data_part_two_unit, R.string.heart_rate_bpm);
        // 设置初始心率为空值
        this.holder.setText(R.id.tv_data_part_two_value, context.getString(R.string.data_blank));

        // 注册心率数据变化的监听
        RingApplication.events.heartRate.observeInActivity( (AppCompatActivity) context, this::onHeartRateChanged);
        RingApplication.events.latestHeartRate.observeInActivity( (AppCompatActivity) context, this::onLatestHeartRate);
        RingApplication.events.todayTimingHeartRate.observeInActivity( (AppCompatActivity) context, this::onTimingHeartRate);    //注册定时心率数据

        // 注册同步状态的监听
        RingApplication.events.syncing.observeInActivity( (AppCompatActivity) context, this::onSyncStateChanged);

        // 注册实时心率变化的监听
        RingApplication.events.realtimeHeartRate.observeInActivity( (AppCompatActivity) context, this::onHeartRateLive);
    }

    // 绑定并配置心率图
    private void bindChart() {
        // Looks up the chart view again and reapplies all styling and labels. updateChart calls
        // this before every setChartData, so chart is only non-null after the first update.
        chart = this.holder.getView(R.id.chart_heart_rate);

        // 设置xy轴的颜色
        chart.getXAxis().setLabelColorRes(R.color.assist_assist_3_d0);
        chart.getYAxis().setLabelColorRes(R.color.assist_assist_3_d0);

        chart.getYAxis().setGridColorRes(R.color.assist_assist_4_ee);
        chart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);

        // 设置x轴的文字间隔
        chart.setXAxisLineTxtInterval(30);
        // 关闭数值圆点
        chart.setShowCircle(false);
        chart.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);

        // 设置线的宽度为 2
        chart.setLineStrokeWidth(2);
        // 对心率图显示阴影
        chart.setShowShader(true);

        // 设置了图表的最大值为 150
        chart.setMaxValue(150f);

        // 将 "chart_day_times" 中存储的x轴坐标值转化为数组
        String[] xAxisValues = context.getResources().getStringArray(R.array.chart_day_times);

        // 将 "heart_rate_chart_value_interval" 中设置的y轴坐标值转化为数组
        String[] yAxisValues = context.getResources().getStringArray(R.array.heart_rate_chart_value_interval);

        // 转换 x轴 和 y轴 列表形式
        List<String> xValueList = Arrays.asList(xAxisValues);
        List<String> yValueList = Arrays.asList(yAxisValues);

        // y轴线数量与y轴坐标值数量一致
        chart.setYAxisLineCount(yValueList.size());

        chart.setXAxisLineCount(0);
        chart.setDrawDashLine(true);
        // 设置无数据时的提示文字
        chart.setNoDataStringId(R.string.page_no_data);
        // Labels come from string-array resources, so changing the number of entries in
        // heart_rate_chart_value_interval also changes the y line count set above.
        chart.setAxisLabels(xValueList, yValueList);
    }

    // 心率变化
    private void onHeartRateChanged(HeartRateEntity entity) {
        // getHeartRate returns a reference type here, and passing null to setHeartRateValue(int)
        // would fail on unboxing, so readings without a value are dropped.
        if (entity != null && entity.getHeartRate() != null) {
            setHeartRateValue(entity.getHeartRate());
            updateTime(entity.getDate());
            // Ends measuring for mode 8, the same mode that refreshMeasureState treats as the
            // heart-rate measurement.
            endMeasuring(8);
        }
    }

    // 最新心率变化
    private void onLatestHeartRate(HeartRateEntity entity) {
        // Unlike onHeartRateChanged, this updates the value and time without ending a measurement.
        setHeartRateValue(entity.getHeartRate());
        updateTime(entity.getDate());
    }

    // 定时心率变化
    private void onTimingHeartRate(TimingHeartRateEntity entity) {
        updateChart(entity);
    }

    private void onSyncStateChanged(Boolean syncing) {
        // Sync events toggle the measure button only while the BLE connection is up; when
        // disconnected, the button is left as it was.
        if (BleConnectionManager.getInstance().isConnected()) {
            setMeasureButtonHidden(syncing);
        }
    }

    // 测量最新心率设置
    private void onHeartRateLive(HeartRateEntity entity) {
        // Live readings update the number only and leave the timestamp untouched.
        setHeartRateValue(entity.getHeartRate());
    }

    // 显示无数据提示
    private void showNoData() {
        holder.getView(R.id.fr_no_data).setVisibility(View.VISIBLE);
        TextView tvNoData = holder.getView(R.id.tv_no_data);
        tvNoData.setText(R.string.heart_rate_no_information);
    }

    // 更新心率图
    protected void updateChart(TimingHeartRateEntity timingHeartRateEntity) {
        // 定义一个日期对象
        Date date;

        // 如果输入的 TimingHeartRateEntity 对象为 null，则使用当前日期作为默认的日期值；否则，使用 TimingHeartRateEntity 对象中的日期值
        if (timingHeartRateEntity == null) {
            date = new Date();
        } else {
            date = timingHeartRateEntity.getDate();
        }
        // 根据日期获取心率折线数据
        List colorsLineEntryList = HeartRateArrayUtils.getColorsLineEntryList(date, RingApplication.getInstance());
        Logger.debug("getHeartRateData colorsLineEntryList = " + JsonUtils.toJson(colorsLineEntryList));

        //判断是否是无数据状态
        boolean noData = false;

        // A max heart rate of 0 marks the entity as empty even when a list was built. A null
        // entity, as refreshData passes, never takes this branch, so in that case only a null list
        // leads to the no-data panel.
        if (timingHeartRateEntity != null && timingHeartRateEntity.getMaxHeartRate() == 0) {
            noData = true;
        }

        //有数据 且 不是无数据状态
        if (colorsLineEntryList != null && !noData) {
            updateTime(date);
            // 找到 id 为 fr_no_data 的视图并将其设置为不可见
            holder.getView(R.id.fr_no_data).setVisibility(View.GONE);
        } else {
            showNoData();
            updateTime(null);
        }
        // 调用 bindChart() 方法绑定图表
        bindChart();
        // Data is set in both branches, including a null list, after bindChart has reconfigured
        // the chart.
        chart.setChartData(colorsLineEntryList, true);
    }

    // 设置心率的数值
    public void setHeartRateValue(int heartRate) {
        this.holder.setText(R.id.tv_data_part_two_value, String.valueOf(heartRate));
    }

    /**
     * 卡片布局具体实现(绑定ViewHolder,保证首次启动正确显示数据)
     */
    @Override
    public void bindViewHolder() {
        // Binding just reruns refreshData, so the first display and later refreshes share one
        // path.
        refreshData();
    }

    @Override
    protected int getMeasuringIconRes() {
        return R.drawable.ic_home_today_heart_rate_measure;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_btn_measure_hr;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_heart_rate_measure;
    }

    @Override
    protected int getStartTextRes() {
        return R.string.heart_rate_tap_to_end_heart_rate;
    }

    @Override
    protected int getStopTextRes() {
        return R.string.heart_rate_tap_to_measure_heart_rate;
    }

    @Override
    protected int getActiveColorRes() {
        return R.color.assist_assist_19;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.assist_assist_19;
    }

    /**
     * 刷新心率图，并根据本地数据库中的最新心率显示数值
     */
    @Override
    protected void refreshData() {
        // The chart is always redrawn for the current date first. If interval heart rate is
        // unsupported, the method then returns before the value lookup and the measure-button
        // update.
        updateChart(null);
        if (!HeartRateSettings.isIntervalSupported()) {
            return;
        }

        // With continuous heart rate on, the card shows the newest stored reading, or the blank
        // placeholder when none is stored.
        if (HeartRateSettings.isContinuousHeartRateEnabled()) {
            HeartRateEntity heartRateEntity = new HeartRateDao().queryLatest();
            if (heartRateEntity != null) {
                setHeartRateValue(heartRateEntity.getHeartRate());
                updateTime(heartRateEntity.getDate());
            } else {
                holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
            }
        }
        // The manual measure button is hidden whenever continuous heart rate is on.
        setMeasureButtonHidden(HeartRateSettings.isContinuousHeartRateEnabled());
    }

    /**
     * 抽象方法的实现,刷新测量状态
     */
    @Override
    protected void refreshMeasureState() {
        // The shared measurement state is read fresh on every call, so the button follows the
        // latest mode and the measuring, charging and detecting flags.
        int currentMode = HealthMeasureState.getMeasureType();
        boolean isMeasuring = HealthMeasureState.isMeasuring();
        boolean isCharging = HealthMeasureState.isCharging();
        boolean isDetecting = HealthMeasureState.isDetecting();


        // Charging or the wear reminder is checked before the mode, so the button is disabled
        // whatever mode is active.
        if (isCharging || isDetecting) {
            resetMeasuringView();
            showStopText();
            setMeasureEnabled(false);
        }
        else if (currentMode == 8) {
            // 说明当前是 心率
            setMeasureEnabled(true);

            // During a heart-rate measurement, showStartText runs along with the animation;
            // otherwise the stop text and the idle view are restored.
            if (isMeasuring) {
                showStartText();
                startMeasuringAnimation();
            } else {
                showStopText();
                resetMeasuringView();
            }
        } else {
            // 如果当前处于其他测量任务，测量中时禁用心率测量按钮
            showStopText();
            // While another measurement runs the button is disabled, and once it stops, heart rate
            // can be measured again.
            setMeasureEnabled(!isMeasuring);
            resetMeasuringView();
        }
    }
}
