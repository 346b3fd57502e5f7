/*
 * Binds exactly like InsightCardHolder, setting tv_insight_content from today's stored insight.
 */
package com.dravelio.ring.health.Insights;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Card 20: the reminder of today's insight message; tv_reminder_ok marks it read.
 */
public class InsightGraphHolder extends InsightCardHolder {

    public InsightGraphHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
    }
}
