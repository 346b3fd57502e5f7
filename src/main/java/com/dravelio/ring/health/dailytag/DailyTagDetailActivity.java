/*
 * Shows the mood tag of one day and, on request, every other stored tag. initBinding fixes the
 * date, defaulting to now, and finds the row container. loadData adds the day's row and then a
 * show-more row. Tapping show-more removes it and appends the remaining tags from listAll in
 * reversed order, skipping the day already shown. showTag inflates each row straight into the
 * container, so rows appear in the order they are added.
 */
package com.dravelio.ring.health.dailytag;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.common.db.entity.DailyTagEntity;
import com.dravelio.ring.databinding.ActivityDailyTagDetailBinding;
import com.dravelio.ring.databinding.DailyTagShowMoreBinding;
import com.dravelio.ring.databinding.FragmentDailyTagDetailBinding;
import com.dravelio.ring.databinding.LayoutAppbarBinding;
import com.tomfitpro.ring.R;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.data.proxy.DailyTagProxy;
import dates.DateUtils;

/** The mood tagged for a day; "show more" adds the other tagged days, newest first. */
public class DailyTagDetailActivity extends BaseDbActivity<ActivityDailyTagDetailBinding> {
    private Date date;
    /**
     * Every row, including show-more, is attached here by inflating with attachToRoot set to true.
     */
    private LinearLayout tags;

    public static Intent newIntentForDate(Context context, Date date, int bandDataType, boolean fromHistory) {
        return new Intent(context, DailyTagDetailActivity.class)
                .putExtra("extra_date", date)
                .putExtra("extra_band_data_type", bandDataType)
                .putExtra("extra_data_from_history", fromHistory);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_tag_detail;
    }

    @Override
    protected void initBinding() {
        date = (Date) getIntent().getSerializableExtra("extra_date");
        // A missing extra means now, so the date shown and compared against is never null.
        if (date == null) {
            date = new Date();
        }
        tags = binding.getRoot().findViewById(R.id.ll_daily_tag);
    }

    @Override
    protected void setActionBar() {
        LayoutAppbarBinding bar = LayoutAppbarBinding.bind(binding.getRoot().findViewById(R.id.bar_title));
        bar.tvExpandedTitle.setVisibility(View.GONE);
        bar.tvTitle.setText(R.string.daily_tag_title);
        bar.ivTitleBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void loadData() {
        // Shown even when no tag is stored, in which case showTag writes the blank placeholder as
        // the mood.
        showTag(date, DailyTagProxy.getInstance().getByDate(date));
        // Added after the day's row so it sits below it. Its click listener receives the show-more
        // view itself.
        DailyTagShowMoreBinding.inflate(getLayoutInflater(), tags, true).getRoot().setOnClickListener(this::showMore);
    }

    private void showMore(View showMore) {
        // Removing the clicked view makes show-more work only once, and the older rows take its
        // place at the end.
        tags.removeView(showMore);
        List<DailyTagEntity> all = DailyTagProxy.getInstance().listAll();
        // Reverses in place, so listAll must return a modifiable list or this throws.
        Collections.reverse(all);
        for (DailyTagEntity tag : all) {
            // Tags on the opened day are skipped because that day already has its row. Two tags on
            // another day each get a row.
            if (!DateUtils.isSameDay(tag.getDate(), date)) {
                showTag(tag.getDate(), tag);
            }
        }
    }

    /**
     * A null tag or a null mood shows the blank-data string, and otherwise the mood value is
     * printed as a number.
     */
    private void showTag(Date day, DailyTagEntity tag) {
        View row = FragmentDailyTagDetailBinding.inflate(getLayoutInflater(), tags, true).getRoot();
        ((TextView) row.findViewById(R.id.tv_daily_tag_date)).setText(
                DateUtils.format(day, getString(R.string.global_date_format)));
        ((TextView) row.findViewById(R.id.tv_daily_tag_mood)).setText(tag == null || tag.getMoodValue() == null
                ? getString(R.string.data_blank) : String.valueOf(tag.getMoodValue()));
    }
}
