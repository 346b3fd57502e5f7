/*
 * Grouped adapter for skin temperature records. Each group is a HealthGroupInfo whose date fills
 * the header and whose TemperatureEntity items fill the child rows. A child row shows the
 * temperature in the unit chosen in settings, together with its time, and tapping the row opens
 * the statistics screen for that record's id.
 */
package com.dravelio.ring.health.skintemperature;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;
import com.tomfitpro.ring.R;

import app.settings.TemperatureSettings;

import app.util.NumberFormatter;

import format.TimeFormatter;

import java.util.ArrayList;

public class SkinTempMeasureRecordsAdapter extends RecordsAdapter  {

    /**
     * Raw list of HealthGroupInfo. It is null until setGroups is called, and getGroupCount reports
     * zero for it.
     */
    protected ArrayList groups;

    public SkinTempMeasureRecordsAdapter(Context context) {
        super(context);
    }

    /**
     * 打开温度统计记录
     */
    private void openStatistics(TemperatureEntity entity, View view) {
        // The record id is narrowed to int for the intent factory, and the activity is started
        // from the adapter's context.
        Intent intent = BandDataStatisticsActivity.newIntentForId(mContext, entity.getId().intValue(), 32, true);
        mContext.startActivity(intent);
    }

    public void setGroups(ArrayList groups) {
        // The list passed in is kept as given, and notifyDataChanged then redraws every group.
        this.groups = groups;
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose item list is null counts as having no children.
        ArrayList childs = ((HealthGroupInfo) groups.get(groupPosition)).getHealthInfo();
        return childs == null ? 0 : childs.size();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_measure_date, ((HealthGroupInfo) groups.get(groupPosition)).getDate());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The parent binds first; this method then sets the text, colour and click listener for
        // the row.
        super.onBindChildViewHolder(holder, groupPosition, childPosition);

        TemperatureEntity entity = (TemperatureEntity) ((HealthGroupInfo) groups.get(groupPosition)).getHealthInfo().get(childPosition);
        float temp = entity.getTemp();
        // Records hold Celsius values. They are converted with celsiusToFahrenheit only when
        // Fahrenheit is on, then formatted.
        String formattedTemp = NumberFormatter.format(TemperatureSettings.isFahrenheit() ? TemperatureSettings.celsiusToFahrenheit(temp) : temp);
        holder.setText(R.id.tv_item_measure_data, formattedTemp);
        if (TemperatureSettings.isFahrenheit()) {
            holder.setText(R.id.tv_item_data_unit, "℉");
        } else {
            // The Celsius unit here is written as two characters, while the chart readout uses a
            // single symbol.
            holder.setText(R.id.tv_item_data_unit, "°C");
        }
        holder.setTextColor(R.id.tv_item_measure_data, ContextCompat.getColor(mContext, R.color.skin_temperature));
        holder.setText(R.id.tv_item_measure_time, TimeFormatter.formatTime(mContext, entity.getDate()));
        // The listener captures this row's entity, so a reused view gets a fresh listener on every
        // bind and never opens a stale record.
        holder.itemView.setOnClickListener(view -> {
            openStatistics(entity, view);
        });

    }
}
