/*
 * Drives the skin-temperature card: the newest reading in the user's unit, a measure button, and a
 * chart of today's timed readings. All display goes through refreshData, which runs on bind and
 * again when a temperature event arrives; that event then ends measurement 25. The
 * MeasureViewHolder overrides supply only the type, colours, icons and texts.
 */
package temperature;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.health.MeasureViewHolder;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

import app.data.proxy.TemperatureRepository;
import app.settings.TemperatureSettings;
import app.temperature.TimingTemperatureHelper;
import app.util.NumberFormatter;

/**
 * Home card for skin temperature: the latest reading, a measure button (type 25) and today's
 * timed temperature chart.
 */
public class TemperatureCardHolder extends MeasureViewHolder {

    public TemperatureCardHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setTextColor(R.id.tv_data_part_two_value, ContextCompat.getColor(context, R.color.skin_temperature));
        this.holder.setText(R.id.tv_type_name, R.string.skin_temperature_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_skin_temperature);
        this.holder.setGone(R.id.tv_recommend_data, true);
        this.holder.setGone(R.id.tv_data_part_one_unit, true);
        this.holder.setGone(R.id.tv_data_part_one_value, true);
        // A reading ends the measurement, as the other cards' readings do.
        RingApplication.events.temperature.observeEvent((AppCompatActivity) context, reading -> {
            // refreshData redraws value, unit, time and chart from stored data before the
            // measurement is ended.
            refreshData();
            endMeasuring(25);
        });
    }

    @Override
    public void bindViewHolder() {
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Index 0 is taken as the newest, so the repository's ordering decides which value shows.
        List<TemperatureEntity> readings = new TemperatureRepository().queryAll();
        // With no readings the value goes blank and the time is cleared, while the unit label
        // keeps its previous text.
        if (readings.isEmpty()) {
            this.holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
            updateTime(null);
        } else {
            float temp = readings.get(0).getTemp();
            this.holder.setText(R.id.tv_data_part_two_value, NumberFormatter.format(
                    TemperatureSettings.isFahrenheit() ? TemperatureSettings.celsiusToFahrenheit(temp) : temp));
            // The unit label is refreshed only when a value is shown, so it follows the current
            // setting.
            TemperatureSettings.setTempUnitLabel(this.holder.getView(R.id.tv_data_part_two_unit));
            updateTime(readings.get(0).getDate());
        }
        List chartList = TimingTemperatureHelper.getColorsLineEntryList(new Date(), context);
        // Only a null list shows the no-data frame; an empty but non-null list hides it.
        this.holder.setGone(R.id.fr_no_data, chartList != null);
        this.holder.setText(R.id.tv_no_data, R.string.skin_temperature_no_information);
        ColorsGraphLineChart chart = this.holder.getView(R.id.chart_temp);
        // The axis bounds are fixed at 30 and 42 whatever the day's readings are.
        chart.setMaxValue(42f);
        chart.setMinValue(30f);
        chart.setNoDataStringId(R.string.page_no_data);
        // With null data, the chart shows the no-data text set just above.
        chart.setChartData(chartList, true);
    }

    @Override
    protected void refreshMeasureState() {
        showMeasureState(25);
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_btn_measure_temp;
    }

    @Override
    protected int getIdleIconRes() {
        return R.drawable.ic_home_today_skin_temperature_measure;
    }

    @Override
    protected int getMeasuringIconRes() {
        return R.drawable.ic_home_today_skin_temperature_measure;
    }

    @Override
    protected int getStartTextRes() {
        return R.string.skin_temperature_tap_to_end;
    }

    @Override
    protected int getStopTextRes() {
        return R.string.skin_temperature_tap_to_measure;
    }

    @Override
    protected int getActiveColorRes() {
        return R.color.skin_temperature;
    }

    @Override
    protected int getPressedColorRes() {
        return R.color.skin_temperature;
    }
}
