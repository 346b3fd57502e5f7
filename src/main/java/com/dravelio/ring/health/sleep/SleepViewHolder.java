/*
 * Drives a sleep card. It fills the header and blank placeholders once, then shows the day's main
 * sleep as a total plus a segmented timeline, and the day's naps as a total plus a list.
 * bindViewHolder and the todaySleepList observer both run renderSleepChart and then initNap, and
 * the nap step always re-queries the repository for today instead of using any list it was given.
 * renderSleepChart picks between the no-data and detail states. showSleepDetail merges each
 * record's JSON detail segments and gap segments into one timeline. setRecommendSleepTime shows
 * the target from SleepTargetRules on bind and on each userAge change.
 */
package com.dravelio.ring.health.sleep;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.common.component.segmentedview.SleepState;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.DatedViewHolder;
import com.tomfitpro.ring.R;

import app.data.proxy.SleepRepository;

import app.util.NumberFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.settings.SleepTargetRules;

import app.util.JsonUtils;

import logging.Logger;

public class SleepViewHolder extends DatedViewHolder {
    /**
     * Holds the sum of deep, light and REM minutes from the last showSleepDetail call. Only
     * showSleepDetail assigns it, so it keeps its old value when the no-data branch runs.
     */
    int totalSleepTime = 0;

    public SleepViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setText(R.id.tv_type_name, R.string.sleep_title);
        this.holder.setImageResource(R.id.iv_type_img, R.drawable.ic_home_today_sleep);

        this.holder.setVisible(R.id.tv_data_part_one_unit, true);
        this.holder.setVisible(R.id.tv_data_part_two_unit, true);
        this.holder.setVisible(R.id.tv_data_part_one_value, true);
        this.holder.setVisible(R.id.tv_data_part_two_value, true);

        this.holder.setText(R.id.tv_data_part_one_unit, R.string.unit_upper_case_hour);
        this.holder.setText(R.id.tv_data_part_two_unit, R.string.unit_upper_case_minute);

        // These placeholders stay until the first render replaces them with a total or with the
        // blank text again.
        this.holder.setText(R.id.tv_data_part_one_value, context.getString(R.string.data_blank));
        this.holder.setText(R.id.tv_data_part_two_value, context.getString(R.string.data_blank));
        int textColor = ContextCompat.getColor(context, R.color.function_sleep);
        this.holder.setTextColor(R.id.tv_data_part_one_value, textColor);
        this.holder.setTextColor(R.id.tv_data_part_two_value, textColor);

        // The cast throws ClassCastException for any context that is not an AppCompatActivity. The
        // chart runs first and the naps second: with no main sleep but some naps, the
        // updateTime(null) from the chart is overwritten by the updateTime(now) from initNap.
        RingApplication.events.todaySleepList.observeInActivity((AppCompatActivity) context, list -> {
            renderSleepChart(list);
            initNap();
        });
        // The label is re-read from SleepTargetRules on each change, not from the emitted value.
        RingApplication.events.userAge.observeInActivity((AppCompatActivity) context, t -> setRecommendSleepTime());
    }

    /**
     * Resolves colors through the application instance instead of the holder's context.
     */
    private int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(RingApplication.getInstance(), colorId);
    }

    private void renderSleepChart(List<SleepEntity> entities) {
        Logger.debug("DevTag:::", "renderSleepChart: entities " + entities);
        // Only the first record is checked here. Later records without detail are still summed but
        // add no segments in showSleepDetail.
        if (entities == null || entities.isEmpty() || entities.get(0) == null || entities.get(0).getDetail() == null) {
            Log.d("DevTag:::", "renderSleepChart: entities1 ");
            this.holder.getView(R.id.fr_no_data).setVisibility(View.VISIBLE);
            TextView noDataText = this.holder.getView(R.id.tv_no_data);
            noDataText.setText(R.string.sleep_no_information);
            this.holder.getView(R.id.sleep_segmented_view).setVisibility(View.GONE);
            // The no-data branch passes null to the inherited time update, while the detail branch
            // passes the current time.
            updateTime(null);
            // The totals are blanked explicitly so the previous render's numbers don't remain,
            // although totalSleepTime keeps its last value.
            this.holder.setText(R.id.tv_data_part_one_value, R.string.data_blank);
            this.holder.setText(R.id.tv_data_part_two_value, R.string.data_blank);
        } else {
            Logger.debug("DevTag:::", "renderSleepChart entities.size: " + entities.size());
            this.holder.getView(R.id.fr_no_data).setVisibility(View.GONE);
            this.holder.getView(R.id.sleep_segmented_view).setVisibility(View.VISIBLE);
            // The segmented view is made visible before showSleepDetail runs, and that method may
            // still return without setting a segment list if no record yields detail beans.
            showSleepDetail(entities);
            updateTime(new Date());
        }
    }

    private void setRecommendSleepTime() {
        // The target is read from SleepTargetRules on every call, so the userAge observer
        // refreshes the label without using the emitted value.
        int sleepTargetHours = SleepTargetRules.getSleepTargetHours();
        String sleepTarget = context.getString(R.string.sleep_target_hours, String.valueOf(sleepTargetHours));
        this.holder.setText(R.id.tv_recommend_data, sleepTarget);
    }

    private void showSleepDetail(List<SleepEntity> sleepEntities) {
        List<SleepTimeDistributionModel.DetailBean> detailBeans = new ArrayList<>();
        int totalTime = 0;
        for (int i = 0; i < sleepEntities.size(); i++) {
            SleepEntity sleepEntity = sleepEntities.get(i);
            // Every record adds its stage minutes whether or not its detail parses. For example,
            // deep 90, light 240 and REM 60 add 390.
            totalTime += sleepEntity.getDeep() + sleepEntity.getLight() + sleepEntity.getRem();
            String detail = sleepEntity.getDetail();
            if (!TextUtils.isEmpty(detail)) {
                Logger.debug("showSleepDetail SleepEntity: " + JsonUtils.toJson(sleepEntity));
                SleepTimeDistributionModel sleepTimeDistributionModel = JsonUtils.fromJson(detail,
                        SleepTimeDistributionModel.class);
                // A null parse result or an empty detail list skips this record's segments and
                // also the gap that would follow it.
                if (sleepTimeDistributionModel != null) {
                    List<SleepTimeDistributionModel.DetailBean> list = sleepTimeDistributionModel.getDetail();
                    if (list != null && !list.isEmpty()) {
                        Logger.debug("showSleepDetail SleepTimeDistributionModel.DetailBean: " + JsonUtils.toJson(list));
                        detailBeans.addAll(list);
                        // insert a gap segment between consecutive sleep records
                        if (i + 1 < sleepEntities.size()) {
                            SleepTimeDistributionModel.DetailBean bean = new SleepTimeDistributionModel.DetailBean();
                            bean.setStart(list.get(list.size() - 1).getEnd());
                            bean.setEnd(sleepEntities.get(i + 1).getFallAsleepTimeFormat());
                            bean.setType(SleepState.GAP.getValue());
                            bean.setTotal(0);
                            detailBeans.add(bean);
                        }
                    }
                }
            }
        }
        // The total is shown even when no segments were built, so a record with stage minutes but
        // unparsable detail still updates the numbers.
        showTotalSleepTime(totalTime);
        totalSleepTime = totalTime;
        if (detailBeans.isEmpty()) {
            return;
        }

        // The list comes back untyped from SleepViewBinder, and a null result leaves the segmented
        // view untouched.
        List sleepSegmentList = SleepViewBinder.getSleepSegmentList(detailBeans);
        if (sleepSegmentList != null) {
            Logger.debug("getSleepSegmentList SleepSegment: " + JsonUtils.toJson(sleepSegmentList));
            SegmentedView segmentedView = this.holder.getView(R.id.sleep_segmented_view);
            // The three colors pair index by index with the three positions set below.
            int[] gapColors = new int[]{
                    getColor(R.color.function_sleep_assist_6_1),
                    getColor(R.color.function_sleep_assist_6_2),
                    getColor(R.color.function_sleep_assist_6_3),
            };
            segmentedView.setDashedLineGap(16);
            segmentedView.setGapColors(gapColors);
            segmentedView.setGapPositions(new float[]{0.01f, 0.5f, 0.99f});
            segmentedView.setSegmentList(sleepSegmentList);
            segmentedView.setNeedSlideTouchEvent(false);
        }
    }

    private void showTotalSleepTime(int totalSleepTime) {
        // Minutes split into hours and a two-digit remainder: 425 gives "7" and "05", unlike the
        // unpadded nap numbers.
        int h = totalSleepTime / 60;
        int min = totalSleepTime % 60;
        String sMin = NumberFormatter.format(min, "00");

        this.holder.setText(R.id.tv_data_part_one_value, String.valueOf(h));
        this.holder.setText(R.id.tv_data_part_two_value, sMin);
    }

    @Override
    public void bindViewHolder() {
        setRecommendSleepTime();

        // Only today's main-sleep records are queried here, and initNap fetches the naps
        // separately.
        List<SleepEntity> list = SleepRepository.getInstance().queryLongSleepList(new Date());
        renderSleepChart(list);
        initNap();
    }

    public void destroy() {
    }

    protected void initNap() {
        // Nap records for today are fetched on every call, whichever list triggered the render.
        List<SleepEntity> list = SleepRepository.getInstance().queryNapSleepList(new Date());
        Logger.debug("DevTag:::", "renderSleepChart: napList " + JsonUtils.toJson(list));
        if (list == null || list.isEmpty()) {
            Logger.debug("DevTag:::", "renderSleepChart: napList2 ");
            this.holder.setGone(R.id.home_nap, true);
            this.holder.setGone(R.id.today_sleep_nap, true);
        } else {
            Logger.debug("DevTag:::", "renderSleepChart: napList1 ");
            // This is set only when naps exist and runs after the chart step, so it replaces a
            // null time from a no-data chart.
            updateTime(new Date());

            int totalNapTime = 0;
            for (SleepEntity sleepEntity : list) {
                // The nap lengths are summed, so naps of 30 and 45 give 75, shown as 1 h 15 min.
                totalNapTime += sleepEntity.getNapTime();
            }
            int hours = totalNapTime / 60;
            int minutes = totalNapTime % 60;

            this.holder.setVisible(R.id.home_nap, true);
            this.holder.setVisible(R.id.today_sleep_nap, true);
            this.holder.setText(R.id.home_nap_hour, hours + "");
            this.holder.setText(R.id.home_nap_minutes, minutes + "");

            // A new layout manager and adapter are created on every call, replacing whatever the
            // RecyclerView held before.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            RecyclerView recyclerView = this.holder.getView(R.id.today_sleep_nap);

            SleepTodayNapAdapter sleepTodayNapAdapter = new SleepTodayNapAdapter();
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(sleepTodayNapAdapter);
            sleepTodayNapAdapter.setList(list);
        }
    }
}
