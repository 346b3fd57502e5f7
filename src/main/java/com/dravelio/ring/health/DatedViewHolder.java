/*
 * Base for card holders that show a date label: a non-null date makes the label visible and hands
 * formatting to DateTextUtil, while a null date hides it.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tomfitpro.ring.R;

import datetext.DateTextUtil;

import java.util.Date;

public abstract class DatedViewHolder extends HealthCardHolder {

    public DatedViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
    }

    protected void updateTime(Date date) {
        if (date == null) {
            // setGone removes the label from layout so it takes no space, rather than leaving a
            // blank gap.
            holder.setGone(R.id.tv_date, true);
        } else {
            holder.setVisible(R.id.tv_date, true);
            DateTextUtil.setDateText(
                    context,
                    holder.getView(R.id.tv_date),
                    date
            );
        }
    }
}
