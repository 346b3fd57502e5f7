/*
 * Sets the insight card's text from today's stored InsightEntity, looking it up again on every
 * bind.
 */
package com.dravelio.ring.health.Insights;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.health.HealthCardHolder;
import com.tomfitpro.ring.R;

import java.util.Date;

import proxy.InsightRepository;

/**
 * Card 19: today's insight with a suggestion; a tap opens it in full, iv_insight_close closes it.
 */
public class InsightCardHolder extends HealthCardHolder {

    public InsightCardHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
    }

    @Override
    public void bindViewHolder() {
        // The lookup uses the current date at bind time, so a row bound after midnight shows the
        // new day's insight.
        InsightEntity insight = new InsightRepository().getByDate(new Date());
        // With no insight stored, the text is set to null rather than left over from an earlier
        // bind.
        holder.setText(R.id.tv_insight_content, insight == null ? null : insight.getContent());
    }
}
