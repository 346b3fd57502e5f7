/*
 * Declares typed handles for every view in R.layout.fragment_activity_statistics, including a
 * nested binding for the included layout, plus two bindable view models.
 * FragmentActivityStatisticsBindingImpl is the concrete subclass: it locates the views, passes
 * them to this constructor and drives stepsStatisticsChart from mTopviewModel's LiveData.
 * mViewModel is only stored. The static bind and inflate overloads all delegate to ViewDataBinding
 * with this layout id, and they use DataBindingUtil's default component when none is given.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.dravelio.ring.health.activity.ActivityDayTopStatisticsViewModel;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;
import com.tomfitpro.ring.R;

public abstract class FragmentActivityStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final ConcentricCircleProgressView goalProgressView;
    /**
     * This is a binding object, not a view. The subclass creates it by binding the included
     * layout's root, so the included layout's child views are reached through this object.
     */
    @NonNull
    public final LayoutActivityImportantDataBinding included;
    @NonNull
    public final LinearLayout layoutCenter;
    @NonNull
    public final RecyclerView rcvLastSevenGoals;
    @NonNull
    public final HandleView stepHandleView;
    @NonNull
    public final RelativeLayout stepsChartLayout;
    /**
     * The subclass sets this chart's maximum and bar data from mTopviewModel in executeBindings.
     * Values written to it directly can be replaced on the next pass that touches the steps data.
     */
    @NonNull
    public final CrpBarChart stepsStatisticsChart;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDistanceUnit;
    @NonNull
    public final TextView tvDistanceValue;
    @NonNull
    public final TextView tvDurationUnit;
    @NonNull
    public final TextView tvDurationValue;
    @NonNull
    public final TextView tvKcalUnit;
    @NonNull
    public final TextView tvKcalValue;
    @NonNull
    public final TextView tvSameAgeGender;
    @NonNull
    public final TextView tvStepsUnit;
    @NonNull
    public final TextView tvStepsValue;
    @NonNull
    public final View vLine;
    /**
     * Set through setTopviewModel, which also marks the chart bindings dirty. Its maxSteps,
     * stepsList and stepBarWidth LiveData values are what reach stepsStatisticsChart.
     */
    @Bindable
    protected ActivityDayTopStatisticsViewModel mTopviewModel;
    /**
     * Stored by the subclass's setViewModel without marking any binding dirty.
     */
    @Bindable
    protected ActivityDetailStatisticsViewModel mViewModel;

    /**
     * In the shown subclass this sets a dirty bit that covers both chart updates, notifies
     * property 7 and requests a rebind. The new model's LiveData is therefore observed and drawn
     * on the next pass.
     */
    public abstract void setTopviewModel(@Nullable ActivityDayTopStatisticsViewModel activityDayTopStatisticsViewModel);

    public abstract void setViewModel(@Nullable ActivityDetailStatisticsViewModel activityDetailStatisticsViewModel);

    /**
     * Binds a view that was already inflated from this layout, instead of inflating a new one.
     */
    public static FragmentActivityStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivityStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on data binding mapping R.layout.fragment_activity_statistics to a
        // FragmentActivityStatisticsBinding subtype.
        return (FragmentActivityStatisticsBinding) bind(component, view, R.layout.fragment_activity_statistics);
    }

    @Deprecated
    @NonNull
    public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the root is attached to viewGroup, which must then be non-null.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_activity_statistics, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActivityStatisticsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // The null parent means the root gets no container layout params and is returned
        // unattached.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_activity_statistics, null, false, component);
    }

    /**
     * localFieldCount is the number of LiveData slots the subclass observes, which is three in the
     * shown subclass. The views are assigned by position, so the argument order must match the
     * subclass's call.
     */
    protected FragmentActivityStatisticsBinding(Object dataBindingComponent, View root, int localFieldCount, ConcentricCircleProgressView goalProgressView, LayoutActivityImportantDataBinding included, LinearLayout layoutCenter, RecyclerView rcvLastSevenGoals, HandleView stepHandleView, RelativeLayout stepsChartLayout, CrpBarChart stepsStatisticsChart, TextView tvDate, TextView tvDistanceUnit, TextView tvDistanceValue, TextView tvDurationUnit, TextView tvDurationValue, TextView tvKcalUnit, TextView tvKcalValue, TextView tvSameAgeGender, TextView tvStepsUnit, TextView tvStepsValue, View vLine) {
        super(dataBindingComponent, root, localFieldCount);
        this.goalProgressView = goalProgressView;
        this.included = included;
        this.layoutCenter = layoutCenter;
        this.rcvLastSevenGoals = rcvLastSevenGoals;
        this.stepHandleView = stepHandleView;
        this.stepsChartLayout = stepsChartLayout;
        this.stepsStatisticsChart = stepsStatisticsChart;
        this.tvDate = tvDate;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvDistanceValue = tvDistanceValue;
        this.tvDurationUnit = tvDurationUnit;
        this.tvDurationValue = tvDurationValue;
        this.tvKcalUnit = tvKcalUnit;
        this.tvKcalValue = tvKcalValue;
        this.tvSameAgeGender = tvSameAgeGender;
        this.tvStepsUnit = tvStepsUnit;
        this.tvStepsValue = tvStepsValue;
        this.vLine = vLine;
    }

    /**
     * Returns null until setTopviewModel is called, because no default model is created.
     */
    @Nullable
    public ActivityDayTopStatisticsViewModel getTopviewModel() {
        return this.mTopviewModel;
    }

    @Nullable
    public ActivityDetailStatisticsViewModel getViewModel() {
        return this.mViewModel;
    }
}
