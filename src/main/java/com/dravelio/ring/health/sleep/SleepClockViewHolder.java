/*
 * Fills a health card from the latest stored chronotype bedtime: it shows a one-hour window
 * centred on that hour and places the hour on a PartClockView. It then moves the clock's
 * current-time marker on each bedtimeTick event. bindViewHolder binds once and then observes for
 * as long as the activity lives, so the context must be an AppCompatActivity or the cast throws.
 */
package com.dravelio.ring.health.sleep;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.PartClockView;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.health.HealthCardHolder;
import com.tomfitpro.ring.R;

import proxy.SleepChronotypeProxy;

import dates.DateUtils;

import java.util.Calendar;
import java.util.Date;

import logging.Logger;

public class SleepClockViewHolder extends HealthCardHolder {

    public SleepClockViewHolder(Context context, @NonNull BaseViewHolder holder) {
        super(context, holder);
    }

    private void bindView() {
        SleepChronotypeEntity sleepChronotypeEntity = SleepChronotypeProxy.getInstance().getLatest();

        // With no entity or no bedtime, the views are left as they are.
        if (sleepChronotypeEntity == null || sleepChronotypeEntity.getBedtime() == null) return;

        Logger.debug("SleepClockViewHolder sleepChronotypeEntity: " + sleepChronotypeEntity.toString());
        int bedtime = sleepChronotypeEntity.getBedtime();

        // Builds today's date at the bedtime hour, then steps back 30 minutes and forward 60. For
        // example, a bedtime of 22 gives 21:30 to 22:30. A bedtime of 0 gives a start of 23:30 on
        // the previous day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, bedtime);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, -30);
        Date startTime = calendar.getTime();

        calendar.add(Calendar.MINUTE, 60);
        Date endTime = calendar.getTime();

        String timeFormat = context.getString(R.string.hour_minute_a_format);
        holder.setText(R.id.tv_start_sleep_time, DateUtils.format(startTime, timeFormat));
        holder.setText(R.id.tv_end_sleep_time, DateUtils.format(endTime, timeFormat));
        PartClockView view = holder.findView(R.id.part_clock_view);
        view.setBedtimeCenter(bedtime);
        view.invalidate();
    }

    /**
     * The time is in epoch milliseconds and is shown in the home_item_time_format pattern.
     */
    private void refreshDot(long time, BaseViewHolder holder) {
        String currentTimeStr = DateUtils.format(new Date(time), context.getResources().getString(R.string.home_item_time_format));
        // the clock view takes the time as a decimal, e.g. "09:30" becomes 9.30
        currentTimeStr = currentTimeStr.replace(":", ".");
        // The leading zero is removed before parsing, so "09.30" becomes "9.30" and parses to 9.3.
        // Minutes therefore act as decimal digits rather than fractions of an hour.
        if (currentTimeStr.startsWith("0")) {
            currentTimeStr = currentTimeStr.substring(1);
        }
        PartClockView view = holder.findView(R.id.part_clock_view);
        view.setCurrTime(Float.parseFloat(currentTimeStr));
        view.invalidate();
    }

    @Override
    public void bindViewHolder() {
        bindView();
        RingApplication.events.bedtimeTick.observeInActivity((AppCompatActivity) context, currentTime -> {
            refreshDot(currentTime, holder);
        });
    }

    public void destroy() {

    }
}
