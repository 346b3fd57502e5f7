/*
 * Declares the typed view fields and the two view model variables for the sleep day statistics
 * layout, and leaves to a subclass, through the abstract setters, how the variables are applied.
 * Views and included sub-layout bindings are passed in once through the constructor and kept as
 * final fields, so callers reach them directly without lookups. The static inflate and bind
 * methods go through ViewDataBinding with the layout id fragment_sleep_day_statistics, which
 * selects the concrete binding for that layout. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;
import com.tomfitpro.ring.R;

public abstract class FragmentSleepDayStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAwake;

  @NonNull
  public final ImageView ivDeepSleep;

  @NonNull
  public final ImageView ivEyeMovement;

  @NonNull
  public final ImageView ivLightSleep;

  @NonNull
  public final LinearLayout llSleepData;

  @NonNull
  public final LinearLayout llSleepStateDescription;

  @NonNull
  public final LinearLayout llStatisticsData;

  @NonNull
  public final TextView napHour;

  @NonNull
  public final TextView napMinute;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SleepActivityStatusBinding sleepActivityStatus;

  @NonNull
  public final SleepAnalysisBinding sleepAnalysis;

  @NonNull
  public final CardSleepBloodOxygenBinding sleepBloodOxygen;

  @NonNull
  public final CardSleepBodyClockBinding sleepBodyClock;

  @NonNull
  public final CardSleepChronotypeBinding sleepChronotype;

  @NonNull
  public final LinearLayout sleepDaySleeptime;

  @NonNull
  public final HandleView sleepHandleView;

  @NonNull
  public final SleepHeartRateBinding sleepHeartRate;

  @NonNull
  public final TextView sleepHour;

  @NonNull
  public final SleepHrvBinding sleepHrv;

  @NonNull
  public final SleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend;

  @NonNull
  public final TextView sleepMinute;

  @NonNull
  public final CardSleepNapBinding sleepNap;

  @NonNull
  public final SleepQualityViewBinding sleepQualityView;

  @NonNull
  public final CardSleepRatioBinding sleepRatio;

  @NonNull
  public final SegmentedView sleepSegmentedView;

  @NonNull
  public final SleepTemperatureBinding sleepTemperature;

  @NonNull
  public final SleepViewEarlyChartBinding sleepViewEarlyChart;

  @NonNull
  public final SleepViewGetUpEarlyChartBinding sleepViewGetUpChart;

  @NonNull
  public final SleepViewSleepLessChartBinding sleepViewSleepLessChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvSleepTimeHour;

  @NonNull
  public final TextView tvSleepTimeMinute;

  @Bindable
  protected SleepDayViewModel mSleepDayViewModel;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The other parameters
   * are assigned to the same-named fields, so a subclass must pass its views in exactly this
   * order.
   */
  protected FragmentSleepDayStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAwake, ImageView ivDeepSleep, ImageView ivEyeMovement,
      ImageView ivLightSleep, LinearLayout llSleepData, LinearLayout llSleepStateDescription,
      LinearLayout llStatisticsData, TextView napHour, TextView napMinute,
      NestedScrollView nsvContent, SleepActivityStatusBinding sleepActivityStatus,
      SleepAnalysisBinding sleepAnalysis, CardSleepBloodOxygenBinding sleepBloodOxygen,
      CardSleepBodyClockBinding sleepBodyClock, CardSleepChronotypeBinding sleepChronotype,
      LinearLayout sleepDaySleeptime, HandleView sleepHandleView, SleepHeartRateBinding sleepHeartRate,
      TextView sleepHour, SleepHrvBinding sleepHrv, SleepLastWeekSleepTrendBinding sleepLastWeekSleepTrend,
      TextView sleepMinute, CardSleepNapBinding sleepNap, SleepQualityViewBinding sleepQualityView,
      CardSleepRatioBinding sleepRatio, SegmentedView sleepSegmentedView,
      SleepTemperatureBinding sleepTemperature, SleepViewEarlyChartBinding sleepViewEarlyChart,
      SleepViewGetUpEarlyChartBinding sleepViewGetUpChart,
      SleepViewSleepLessChartBinding sleepViewSleepLessChart, TextView tvDate, TextView tvMinuteUnit,
      TextView tvSleepTimeHour, TextView tvSleepTimeMinute) {
    // The base class takes the root and local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAwake = ivAwake;
    this.ivDeepSleep = ivDeepSleep;
    this.ivEyeMovement = ivEyeMovement;
    this.ivLightSleep = ivLightSleep;
    this.llSleepData = llSleepData;
    this.llSleepStateDescription = llSleepStateDescription;
    this.llStatisticsData = llStatisticsData;
    this.napHour = napHour;
    this.napMinute = napMinute;
    this.nsvContent = nsvContent;
    this.sleepActivityStatus = sleepActivityStatus;
    this.sleepAnalysis = sleepAnalysis;
    this.sleepBloodOxygen = sleepBloodOxygen;
    this.sleepBodyClock = sleepBodyClock;
    this.sleepChronotype = sleepChronotype;
    this.sleepDaySleeptime = sleepDaySleeptime;
    this.sleepHandleView = sleepHandleView;
    this.sleepHeartRate = sleepHeartRate;
    this.sleepHour = sleepHour;
    this.sleepHrv = sleepHrv;
    this.sleepLastWeekSleepTrend = sleepLastWeekSleepTrend;
    this.sleepMinute = sleepMinute;
    this.sleepNap = sleepNap;
    this.sleepQualityView = sleepQualityView;
    this.sleepRatio = sleepRatio;
    this.sleepSegmentedView = sleepSegmentedView;
    this.sleepTemperature = sleepTemperature;
    this.sleepViewEarlyChart = sleepViewEarlyChart;
    this.sleepViewGetUpChart = sleepViewGetUpChart;
    this.sleepViewSleepLessChart = sleepViewSleepLessChart;
    this.tvDate = tvDate;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeMinute = tvSleepTimeMinute;
  }

  @Nullable
  public SleepDayViewModel getSleepDayViewModel() {
    return mSleepDayViewModel;
  }

  /**
   * No body here: the concrete binding created for this layout provides it, and the getter above
   * reads the field it is given.
   */
  public abstract void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding cast to this type;
    // attachToParent decides whether the root is added to parent.
    return ViewDataBinding.<FragmentSleepDayStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_day_statistics, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentSleepDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<FragmentSleepDayStatisticsBinding>inflateInternal(inflater, R.layout.fragment_sleep_day_statistics, null, false, bindingComponent);
  }

  public static FragmentSleepDayStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepDayStatisticsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Builds the binding for this layout id over an already inflated view, so view must be the
    // root of fragment_sleep_day_statistics.
    return (FragmentSleepDayStatisticsBinding)bind(bindingComponent, view, R.layout.fragment_sleep_day_statistics);
  }
}
