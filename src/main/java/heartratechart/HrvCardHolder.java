/*
 * Drives the HRV card: the latest value in milliseconds, a measure button, and a chart of today's
 * timed HRV samples. Data arrives two ways. bindViewHolder and refreshData pull the newest
 * HrvEntity and today's TimingHrvEntity from their DAOs, while the hrv and todayTimingHrv events
 * push new ones into the same showHrv and showChart. A pushed reading also ends measurement 9. The
 * MeasureViewHolder overrides supply that type, colours, icons and button texts.
 */
package heartratechart;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

import app.data.proxy.HrvDao;
import app.data.proxy.TimingHrvDao;
import app.temperature.HeartRateArrayUtils;
import app.workout.sync.HeartRateDataHelper;

/**
 * Home card for HRV: the latest reading, a measure button (type 9) and today's timed HRV chart.
 */
public class HrvCardHolder extends MeasureViewHolder {

    public HrvCardHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setTextColor(R.id.tv_data_part_two_value, ContextCompat.getColor(context, R.color.function_hrv));
        this.holder.setText(R.id.tv_type_name, R.string.hrv_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_hrv);
        this.holder.setGone(R.id.tv_recommend_data, true);
        this.holder.setGone(R.id.tv_data_part_one_unit, true);
        this.holder.setGone(R.id.tv_data_part_one_value, true);
        this.holder.setText(R.id.tv_data_part_two_unit, R.string.unit_millisecond);
        this.holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
        RingApplication.events.hrv.observeInActivity((AppCompatActivity) context, this::onHrvMeasured);
        RingApplication.events.todayTimingHrv.observeInActivity((AppCompatActivity) context, this::showChart);
    }

    private void onHrvMeasured(HrvEntity entity) {
        // A null event or one without a value is ignored, leaving the shown value and any running
        // measurement untouched.
        if (entity != null && entity.getHrv() != null) {
            showHrv(entity);
            // The measurement ends only here, and only after a real value is on screen.
            endMeasuring(9);
        }
    }

    private void showHrv(HrvEntity entity) {
        this.holder.setText(R.id.tv_data_part_two_value, String.valueOf(entity.getHrv()));
        updateTime(entity.getDate());
    }

    private void showChart(TimingHrvEntity entity) {
        // A null entity short-circuits to null values, so parse is never called with it.
        List<Float> values = entity == null ? null : HeartRateDataHelper.parse(entity.getHrvStr());
        // A max of null or 0 means no data even when values parsed; e.g. a day whose stored max is
        // 0 shows the placeholder.
        boolean noData = values == null || entity.getMax() == null || entity.getMax() == 0;
        // setGone(view, true) hides the view, so the no-data frame is visible exactly when noData
        // is true.
        this.holder.setGone(R.id.fr_no_data, !noData);
        this.holder.setText(R.id.tv_no_data, R.string.hrv_no_information);
        ColorsGraphLineChart chart = this.holder.getView(R.id.chart_hrv);
        // The y-axis top is fixed at 150 whatever the day's values.
        chart.setMaxValue(150f);
        chart.setNoDataStringId(R.string.page_no_data);
        // Null data leaves the chart to its own no-data text; otherwise the values become coloured
        // entries, with the HRV colour and its light variant passed as the colour pair.
        chart.setChartData(noData ? null : HeartRateArrayUtils.toColorsLineEntryList(values, R.color.function_hrv,
                new int[]{ContextCompat.getColor(context, R.color.function_hrv),
                        ContextCompat.getColor(context, R.color.function_hrv_light)}), true);
    }

    @Override
    public void bindViewHolder() {
        refreshData();
    }

    @Override
    protected void refreshData() {
        // With no reading, or one without a value, the card falls back to the blank text and a
        // null time, so an old value never lingers.
        HrvEntity latest = new HrvDao().getLatest();
        if (latest != null && latest.getHrv() != null) {
            showHrv(latest);
        } else {
            this.holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
            updateTime(null);
        }
        // The chart is redrawn on every refresh, independent of whether a latest reading exists.
        showChart(new TimingHrvDao().getByDate(new Date()));
    }

    @Override
    protected void refreshMeasureState() {
        showMeasureState(9);
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_btn_measure_hrv;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_hrv_measure;
    }

    @Override
    protected int getMeasuringIconRes() {
        return R.drawable.ic_home_today_hrv_measure;
    }

    @Override
    protected int getStartTextRes() {
        return R.string.hrv_tap_to_end;
    }

    @Override
    protected int getStopTextRes() {
        return R.string.hrv_tap_to_measure;
    }

    @Override
    protected int getActiveColorRes() {
        return R.color.function_hrv;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.function_hrv;
    }
}
