/*
 * Fills a home list card with today's mood value, or a blank placeholder, and the time it was
 * recorded. The constructor fixes the title and icon, hides the unused value and unit slots, and
 * subscribes to dailyTagData events. bindViewHolder reads today's tag from DailyTagProxy instead,
 * and both paths end in showMood.
 */
package healthindex;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.DailyTagEntity;
import com.dravelio.ring.health.DatedViewHolder;
import com.tomfitpro.ring.R;

import java.util.Date;

import app.data.proxy.DailyTagProxy;

/**
 * Home card for today's mood tag, as stored or as just saved.
 */
public class DailyTagCardHolder extends DatedViewHolder {

    public DailyTagCardHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setText(R.id.tv_type_name, R.string.daily_tag_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_daily_tag);
        this.holder.setGone(R.id.tv_data_part_one_unit, true);
        this.holder.setGone(R.id.tv_data_part_one_value, true);
        this.holder.setGone(R.id.tv_data_part_two_unit, true);
        this.holder.setGone(R.id.tv_recommend_data, true);
        // The cast requires the context to be an AppCompatActivity; any other context throws a
        // ClassCastException here.
        RingApplication.events.dailyTagData.observeInActivity((AppCompatActivity) context, this::showMood);
    }

    @Override
    public void bindViewHolder() {
        showMood(DailyTagProxy.getInstance().getByDate(new Date()));
    }

    private void showMood(DailyTagEntity entity) {
        // A tag without a mood value counts as untagged, so the value goes blank and updateTime
        // gets null instead of that tag's date.
        boolean tagged = entity != null && entity.getMoodValue() != null;
        this.holder.setText(R.id.tv_data_part_two_value,
                tagged ? String.valueOf(entity.getMoodValue()) : context.getString(R.string.data_blank));
        updateTime(tagged ? entity.getDate() : null);
    }
}
