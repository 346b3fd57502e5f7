/*
 * Shows the content of today's stored insight on a full screen; the lookup runs in loadData
 * against the current date.
 */
package com.dravelio.ring.health.Insights.activity;

import android.app.Activity;
import android.content.Intent;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.databinding.ActivityInsightDetailBinding;

import java.util.Date;

import proxy.InsightRepository;

/**
 * Today's insight in full.
 */
public class InsightDetailActivity extends BaseVbActivity<ActivityInsightDetailBinding> {

    /**
     * Takes no extras, because the screen always reads today's insight.
     */
    public static Intent getCallingIntent(Activity activity) {
        return new Intent(activity, InsightDetailActivity.class);
    }

    @Override
    protected void initBinding() {
    }

    @Override
    protected void loadData() {
        InsightEntity insight = new InsightRepository().getByDate(new Date());
        // With no insight for today, the text view keeps the text from its layout.
        if (insight != null) {
            binding.tvInsightContent.setText(insight.getContent());
        }
    }
}
