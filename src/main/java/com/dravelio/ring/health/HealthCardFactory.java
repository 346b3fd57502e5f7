/*
 * Turns an integer card view type into the matching health card holder. The one static method
 * switches on the type and builds a new holder from the given context and view helper; a type with
 * no case gives null. Holder classes come from several feature packages, and this switch is the
 * one place here that ties each type number to a card class.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.health.Insights.InsightCardHolder;
import com.dravelio.ring.health.Insights.InsightGraphHolder;
import com.dravelio.ring.health.recovery.RecoveryCardHolder;
import com.dravelio.ring.health.sleep.SleepClockViewHolder;
import com.dravelio.ring.health.sleep.SleepViewHolder;

import app.stress.StressChartCard;
import app.stress.StressHomeCard;
import app.workout.WorkoutTodayCard;
import bloodoxygen.BloodOxygenCard;
import bloodoxygen.BloodOxygenChartCard;
import bloodpressure.BloodPressureCardHolder;
import healthindex.DailyTagCardHolder;
import heartratechart.HrvCardHolder;
import ring.heartrate.chart.HeartRateCard;
import steps.StepsCardHolder;
import temperature.TemperatureCardHolder;

/**
 * 健康卡片的viewHolder工厂类，未知类型返回null
 */
public abstract class HealthCardFactory {

    /**
     * Maps viewType to a card holder. Values with no case (below 2, 4, 5, 7, 10, 13, 16, 18, 21,
     * above 25) leave holder null, so callers must check the result. A new holder is built on every
     * call and nothing is cached, so adding a card type only needs a case here.
     */
    public static HealthCardHolder createViewHolder(Context context, BaseViewHolder helper, int viewType) {
        // Stays null when no case matches: there is no default branch, so an unmapped type such as
        // 4 or 26 falls straight through to the return.
        HealthCardHolder holder = null;
        // Some metrics have two numbers, such as 6 and 23 for blood oxygen or 11 and 24 for
        // stress, and each number selects a different holder class, so they are not
        // interchangeable.
        switch (viewType) {
            case 2:
                holder = new StepsCardHolder(context, helper);
                break;
            case 3:
                holder = new SleepViewHolder(context, helper);
                break;
            case 6:
                holder = new BloodOxygenCard(context, helper);
                break;
            case 8:
                holder = new HeartRateCard(context, helper);
                break;
            case 9:
                holder = new HrvCardHolder(context, helper);
                break;
            case 11:
                holder = new StressHomeCard(context, helper);
                break;
            case 12:
                holder = new WorkoutTodayCard(context, helper);
                break;
            case 14:
                holder = new SleepClockViewHolder(context, helper);
                break;
            case 15:
                holder = new RecoveryCardHolder(context, helper);
                break;
            case 17:
                holder = new DailyTagCardHolder(context, helper);
                break;
            case 19:
                holder = new InsightCardHolder(context, helper);
                break;
            case 20:
                holder = new InsightGraphHolder(context, helper);
                break;
            case 22:
                holder = new BloodPressureCardHolder(context, helper);
                break;
            case 23:
                holder = new BloodOxygenChartCard(context, helper);
                break;
            case 24:
                holder = new StressChartCard(context, helper);
                break;
            case 25:
                holder = new TemperatureCardHolder(context, helper);
                break;
        }
        // Example: type 21, between the insight graph at 20 and blood pressure at 22, returns
        // null, and so does any negative type.
        return holder;
    }
}
