/*
 * Declares the typed view handles and the one bindable view model for the
 * R.layout.fragment_activity data-binding layout, and FragmentActivityBindingImpl is the concrete
 * subclass. Every static bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with this layout id. When the caller gives no component, DataBindingUtil's
 * default component is passed. The constructor receives child views that the subclass has already
 * located and keeps them as public final handles. mViewModel is the only bound state, and the
 * subclass stores it through setViewModel.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravelio.ring.health.activity.ActivityDetailStatisticsViewModel;
import com.tomfitpro.ring.R;

public abstract class FragmentActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHistory;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TabLayout tabStepsBar;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvLeftTitle;
    /**
     * Stored by FragmentActivityBindingImpl.setViewModel and read back by getViewModel. It is null
     * until set.
     */
    @Bindable
    protected ActivityDetailStatisticsViewModel mViewModel;
    @NonNull
    public final ViewPager2 vpStepsStatisticsContent;

    /**
     * In the shown subclass this only stores the model, so setting it schedules no rebind.
     */
    public abstract void setViewModel(@Nullable ActivityDetailStatisticsViewModel activityDetailStatisticsViewModel);

    public static FragmentActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding that data binding maps to R.layout.fragment_activity
        // being a FragmentActivityBinding subtype.
        return (FragmentActivityBinding) bind(component, view, R.layout.fragment_activity);
    }

    @Deprecated
    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is attached to viewGroup, so viewGroup must
        // then be non-null.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_activity, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object dataBindingComponent) {
        // No parent is passed, so the root gets no layout params from a container and stays
        // unattached for the caller to add.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_activity, null, false, dataBindingComponent);
    }

    /**
     * localFieldCount is the number of observable fields the subclass watches. The view arguments
     * come already found by the subclass's mapBindings call and are matched to the fields by
     * position.
     */
    protected FragmentActivityBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView ivHistory, RelativeLayout rlTop, TabLayout tabStepsBar, TextView tvDate, TextView tvLeftTitle, ViewPager2 vpStepsStatisticsContent) {
        super(dataBindingComponent, root, localFieldCount);
        this.ivHistory = ivHistory;
        this.rlTop = rlTop;
        this.tabStepsBar = tabStepsBar;
        this.tvDate = tvDate;
        this.tvLeftTitle = tvLeftTitle;
        this.vpStepsStatisticsContent = vpStepsStatisticsContent;
    }

    @Nullable
    public ActivityDetailStatisticsViewModel getViewModel() {
        return this.mViewModel;
    }
}
