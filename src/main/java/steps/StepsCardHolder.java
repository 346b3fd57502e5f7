/*
 * Renders one ActivityEntity into the card. bindViewHolder reads today's row from
 * ActivityRepository, and the activityLive subscription pushes later rows through the same
 * showActivity. A missing entity shows the blank text and no time, while missing fields count as 0
 * for the goal rings. The goal line and rings are recomputed from GoalConfig on every call.
 */
package steps;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.health.DatedViewHolder;
import com.tomfitpro.ring.R;

import java.util.Date;

import app.data.proxy.ActivityRepository;
import app.settings.GoalConfig;
import app.temperature.GoalProgressHelper;

/**
 * Home card for today's activity: the steps against today's goal, and the goal rings of the
 * steps, calories and exercise time. It follows the totals the ring reports.
 */
public class StepsCardHolder extends DatedViewHolder {

    public StepsCardHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setText(R.id.tv_type_name, R.string.activity_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_activity);
        this.holder.setText(R.id.tv_data_part_one_unit, R.string.activity_steps);
        this.holder.setGone(R.id.tv_data_part_two_unit, true);
        this.holder.setGone(R.id.tv_data_part_two_value, true);
        RingApplication.events.activityLive.observeInActivity((AppCompatActivity) context, this::showActivity);
    }

    @Override
    public void bindViewHolder() {
        showActivity(ActivityRepository.getInstance().getByDate(new Date()));
    }

    private void showActivity(ActivityEntity entity) {
        // Each field defaults to 0 on its own, so a row with steps but no calories still fills the
        // steps ring.
        int steps = entity == null || entity.getSteps() == null ? 0 : entity.getSteps();
        float calories = entity == null || entity.getCalories() == null ? 0 : entity.getCalories();
        int minutes = entity == null || entity.getTime() == null ? 0 : entity.getTime();
        this.holder.setText(R.id.tv_data_part_one_value,
                entity == null ? context.getString(R.string.data_blank) : String.valueOf(steps));
        this.holder.setText(R.id.tv_recommend_data, GoalConfig.getTodayGoalSteps() + " "
                + context.getString(R.string.activity_steps));
        // Percentages are not capped here: 12,000 steps against a 10,000 goal passes 120.
        GoalProgressHelper.setGoalProgress(this.holder.getView(R.id.goal_progress_view),
                percentOf(steps, GoalConfig.getTodayGoalSteps()),
                percentOf(calories, GoalConfig.getTodayGoalCalories()),
                percentOf(minutes, GoalConfig.getTodayGoalDuration()), true);
        updateTime(entity == null ? null : entity.getDate());
    }

    private static float percentOf(float value, int goal) {
        // A goal of 0 or less gives 0 instead of dividing by zero; 2,500 of 10,000 gives 25.0.
        return goal > 0 ? value * 100f / goal : 0f;
    }
}
