/*
 * Fills the recovery card from the recoveryData event, observed with the card's activity as
 * lifecycle owner. Each entry either blanks the card, when its date or score is null, or draws the
 * score ring, a score band label, the title and a joined description. After drawing data it marks
 * the recovery item complete on the shared today progress helper.
 */
package com.dravelio.ring.health.recovery;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.progresschart.CirclesProgressChart;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.health.HealthCardHolder;
import com.tomfitpro.ring.R;

import java.util.Objects;

public class RecoveryCardHolder extends HealthCardHolder {

    public RecoveryCardHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
    }

    @Override
    public void bindViewHolder() {
        // The context is cast to AppCompatActivity, so this holder must be built with an activity
        // context or the cast fails here.
        RingApplication.events.recoveryData.observe((AppCompatActivity) context, this::renderRecovery);
    }

    private void renderRecovery(RecoveryEntity recoveryEntity) {
        if (recoveryEntity.getDate() == null || recoveryEntity.getScore() == null) {
            showEmptyState();
            return;
        }
        showRecoveryData(recoveryEntity);
        // Completion is reported only for entries that have both a date and a score, because the
        // empty path returns before this line.
        TodayProgressBarHelper.getInstance().completeInfoType(TodayProgressBarHelper.InfoType.RECOVERY);
    }

    private void showEmptyState() {
        CirclesProgressChart chart = holder.getView(R.id.recovery_progress_chart);
        chart.setBar1Progress(0f);

        // The score and band text show the blank placeholder rather than zero, so an empty card is
        // not read as a score of 0.
        holder.setText(R.id.tv_recovery_score, R.string.data_blank);
        holder.setText(R.id.tv_recovery_value, R.string.data_blank);
        // The title is hidden but keeps its space, while the description below is removed from the
        // layout altogether.
        holder.setVisible(R.id.tv_recovery_title, false);
        holder.setGone(R.id.tv_recovery_desc, true);
    }

    private void showRecoveryData(RecoveryEntity recoveryEntity) {
        CirclesProgressChart chart = holder.getView(R.id.recovery_progress_chart);
        chart.setBar1Progress(recoveryEntity.getScore().intValue());

        holder.setText(R.id.tv_recovery_score, recoveryEntity.getScore().toString());
        int score = recoveryEntity.getScore();

        // Bands are tested from the top down, so each branch needs only its lower bound: 92 gives
        // excellent, 80 good, 60 recovery_mediun and 59 poor.
        if (score >= 90) {
            holder.setText(R.id.tv_recovery_value, R.string.recovery_excellent);
        } else if (75 <= score) {
            holder.setText(R.id.tv_recovery_value, R.string.recovery_good);
        } else if (60 <= score) {
            holder.setText(R.id.tv_recovery_value, R.string.recovery_mediun);
        } else {
            holder.setText(R.id.tv_recovery_value, R.string.recovery_poor);
        }

        holder.setText(R.id.tv_recovery_title, recoveryEntity.getTitle());
        holder.setVisible(R.id.tv_recovery_title, true);

        // Desc and encourage fall back to empty text when null, and the three parts are joined
        // with no separator between them.
        holder.setText(R.id.tv_recovery_desc, Objects.toString(recoveryEntity.getDesc(), "") + recoveryEntity.getSuggest()
                + Objects.toString(recoveryEntity.getEncourage(), ""));
        holder.setVisible(R.id.tv_recovery_desc, true);
    }
}
