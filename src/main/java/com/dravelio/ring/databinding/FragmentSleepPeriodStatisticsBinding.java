/*
 * Data-binding base for the sleep period statistics layout. It keeps the date text, the sleep-time
 * and nap containers, the status bar chart and the included sleep-quality binding, all set once by
 * the constructor. There are no variables, so the static inflate and bind methods are the only
 * entry points, and both resolve the concrete class for fragment_sleep_period_statistics through
 * the default binding component.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.tomfitpro.ring.R;

/**
 * Data-binding base for fragment_sleep_period_statistics. It holds the views that carry an id,
 * resolved once when the layout is bound.
 */
public abstract class FragmentSleepPeriodStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final CrpBarChart chartSleepStatus;

  @NonNull
  public final LinearLayout llNap;

  @NonNull
  public final LinearLayout sleepDaySleeptime;

  /**
   * This is a binding, not a view; the subclass builds it from the view in its slot.
   */
  @NonNull
  public final SleepQualityViewBinding sleepQualityView;

  @NonNull
  public final TextView tvDate;

  /**
   * The subclass passes the views in this parameter order. The two LinearLayout arguments sit next
   * to each other, so swapping them would compile but mix up the containers.
   */
  protected FragmentSleepPeriodStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CrpBarChart chartSleepStatus, LinearLayout llNap,
      LinearLayout sleepDaySleeptime, SleepQualityViewBinding sleepQualityView, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartSleepStatus = chartSleepStatus;
    this.llNap = llNap;
    this.sleepDaySleeptime = sleepDaySleeptime;
    this.sleepQualityView = sleepQualityView;
    this.tvDate = tvDate;
  }

  @NonNull
  public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepPeriodStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSleepPeriodStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_period_statistics, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSleepPeriodStatisticsBinding bind(@NonNull View view) {
    // The view must be the root of fragment_sleep_period_statistics.
    return (FragmentSleepPeriodStatisticsBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_sleep_period_statistics);
  }
}
