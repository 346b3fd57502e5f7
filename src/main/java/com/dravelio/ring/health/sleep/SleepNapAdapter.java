/*
 * Binds nap records to item_sleep_nap rows. It shows the nap duration through SleepViewBinder and
 * the start and end times as two-digit fields, and hides the border on the last row.
 */
package com.dravelio.ring.health.sleep;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.tomfitpro.ring.R;

public class SleepNapAdapter extends BaseQuickAdapter<SleepEntity, BaseViewHolder> {
    public SleepNapAdapter() {
        super(R.layout.item_sleep_nap);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SleepEntity entity) {
        if (entity == null) {
            return;
        }
        // Records without nap time return early and leave the row's views unbound.
        if (entity.getNapTime() == null) {
            return;
        }
        SleepViewBinder.bindTotalSleepTimeView(entity.getNapTime(), holder.getView(R.id.tv_duration_hour), holder.getView(R.id.tv_duration_min));
        holder.setText(R.id.tv_period, getNapPeriod(entity));
        int position = getItemPosition(entity);
        // Only the final row hides its border, so borders appear between rows.
        holder.setGone(R.id.border, position == getData().size() - 1);
    }

    private String getNapPeriod(SleepEntity entity) {
        // Each time is split by 60 into two zero-padded fields, so 810 becomes 13:30.
        return getContext().getString(R.string.nap_time_period, String.format("%02d:%02d", entity.getFallAsleepTime() / 60, entity.getFallAsleepTime() % 60), String.format("%02d:%02d", entity.getWakeUpTime() / 60, entity.getWakeUpTime() % 60));
    }
}
