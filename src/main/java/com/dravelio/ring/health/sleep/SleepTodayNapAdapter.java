/*
 * Binds each nap record to one list row. Each row shows the nap length split into hours and
 * minutes, and a start-to-end period built from the record's fall-asleep and wake-up values, each
 * read as minutes and printed as HH:mm.
 */
package com.dravelio.ring.health.sleep;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.tomfitpro.ring.R;

public class SleepTodayNapAdapter extends BaseQuickAdapter<SleepEntity, BaseViewHolder> {
    public SleepTodayNapAdapter() {
        super(R.layout.item_today_sleep_nap);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SleepEntity sleepEntity) {
        int napTime = sleepEntity.getNapTime();
        // napTime is split by 60 without padding, so 95 gives "1" and "35", and 65 gives "1" and
        // "5".
        int hour = napTime / 60;
        int minutes = napTime % 60;

        holder.setText(R.id.home_nap_hour, String.valueOf(hour));
        holder.setText(R.id.home_nap_minutes, String.valueOf(minutes));
        holder.setText(R.id.home_nap_period, getNapPeriod(sleepEntity));
    }

    private String getNapPeriod(SleepEntity sleepEntity) {
        int fallAsleepTimeOfDaily = sleepEntity.getFallAsleepTime();
        // Minutes into the day become zero-padded HH:mm, so 75 gives "01:15". Both strings fill
        // the nap_time_period placeholders.
        String fallAsleepTimeOfDailyStr = String.format("%02d:%02d",
                fallAsleepTimeOfDaily / 60, fallAsleepTimeOfDaily % 60);

        int wakeUpTimeOfDaily = sleepEntity.getWakeUpTime();
        String wakeUpTimeOfDailyStr = String.format("%02d:%02d",
                wakeUpTimeOfDaily / 60, wakeUpTimeOfDaily % 60);

        return getContext().getString(R.string.nap_time_period, fallAsleepTimeOfDailyStr, wakeUpTimeOfDailyStr);
    }
}
