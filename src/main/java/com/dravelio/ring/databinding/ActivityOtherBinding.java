/*
 * Ties the activity_other layout to code: it keeps a final reference to each view with an id in
 * that layout, and it has two bindable variables, a Calculator and an OtherSettingViewModel. The
 * setters for those variables are abstract, so any working instance is a concrete subclass,
 * obtained from the static inflate or bind methods. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_other, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id. Each overload uses DataBindingUtil's default
 * component unless the caller passes one. The view references are set once in the constructor and
 * never change, while the two bindable variables can be replaced at any time.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.dravelio.ring.user.othersetting.OtherSettingViewModel;
import com.tomfitpro.ring.R;

import calculation.Calculator;

/**
 * Abstract because setCalculate and setViewModel have no body here, so callers should use inflate
 * or bind rather than subclassing it themselves.
 */
public abstract class ActivityOtherBinding extends ViewDataBinding {
  /**
   * Unlike the other view fields, this holds a nested LayoutAppbarBinding rather than a View, so
   * views inside the included app bar are reached through barTitle's own fields.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final TextView bluetoothTransmissionRangeTitle;

  @NonNull
  public final TextView heartRateIntervalsTitle;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivBluetoothTransmissionRangeContinue;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivHeartRateIntervalsContinue;

  @NonNull
  public final ImageView ivPowerOff;

  @NonNull
  public final ImageView ivSosContinue;

  @NonNull
  public final ImageView ivTempContinue;

  @NonNull
  public final ImageView ivUnitFormat;

  @NonNull
  public final ImageView ivVibrationIntensityContinue;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llHrAlert;

  /**
   * Typed RelativeLayout even though the other ll-prefixed fields are LinearLayout, so code that
   * changes its layout params must use the RelativeLayout kind.
   */
  @NonNull
  public final RelativeLayout llMaximumHeartRate;

  @NonNull
  public final LinearLayout llRingPowerOff;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlAlarm;

  @NonNull
  public final RelativeLayout rlBloodOxygenSleep;

  @NonNull
  public final RelativeLayout rlBluetoothTransmissionRange;

  @NonNull
  public final RelativeLayout rlHeartRateAlert;

  @NonNull
  public final RelativeLayout rlHeartRateIntervals;

  @NonNull
  public final RelativeLayout rlMenstrualCycle;

  @NonNull
  public final RelativeLayout rlPowerOff;

  @NonNull
  public final RelativeLayout rlReminderToMove;

  @NonNull
  public final RelativeLayout rlSos;

  @NonNull
  public final RelativeLayout rlStressFullDay;

  @NonNull
  public final RelativeLayout rlTempUnitFormat;

  @NonNull
  public final RelativeLayout rlUnitFormat;

  @NonNull
  public final RelativeLayout rlVibrationIntensity;

  /**
   * The toggles are SwitchButton widgets from the kyleduo switchbutton library, not framework
   * Switch views, so listeners and state calls must use that library's API.
   */
  @NonNull
  public final SwitchButton sbtnBloodOxygenSleep;

  @NonNull
  public final SwitchButton sbtnHeartRateAlert;

  @NonNull
  public final SwitchButton sbtnLowBatteryRemider;

  @NonNull
  public final SwitchButton sbtnMenstrualCycle;

  @NonNull
  public final SwitchButton sbtnReminderToMove;

  @NonNull
  public final SwitchButton sbtnStressFullDay;

  @NonNull
  public final TextView sosTitle;

  @NonNull
  public final TextView tempTitle;

  @NonNull
  public final TextView tvBloodOxygenSleep;

  @NonNull
  public final TextView tvBloodOxygenSleepMessage;

  @NonNull
  public final TextView tvBluetoothTransmissionRange;

  @NonNull
  public final TextView tvHeartRateAlert;

  @NonNull
  public final TextView tvHeartRateIntervals;

  @NonNull
  public final TextView tvLowBatteryRemider;

  @NonNull
  public final TextView tvMaximumHeartRate;

  @NonNull
  public final TextView tvMaximumHeartRateValue;

  @NonNull
  public final TextView tvMenstrualCycle;

  @NonNull
  public final TextView tvReminderToMove;

  @NonNull
  public final TextView tvRingAlarm;

  @NonNull
  public final TextView tvRingPowerOff;

  @NonNull
  public final TextView tvStressFullDay;

  @NonNull
  public final TextView tvTempUnitFormat;

  @NonNull
  public final TextView tvUnitFormat;

  @NonNull
  public final TextView tvUnitFormatTitle;

  @NonNull
  public final TextView tvVibrationIntensity;

  @NonNull
  public final TextView vibrationIntensityTitle;

  /**
   * Holds the last value given to setCalculate and is read back by getCalculate. It is null until
   * a value is set, and it is protected so the subclass's setter can write it.
   */
  @Bindable
  protected Calculator mCalculate;

  /**
   * Same pattern as mCalculate: written through setViewModel, returned by getViewModel, and null
   * until first set.
   */
  @Bindable
  protected OtherSettingViewModel mViewModel;

  /**
   * The subclass passes in every view it found, in this exact order. Adding or removing an id in
   * the layout changes this parameter list, and with it every call site.
   */
  protected ActivityOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding barTitle, TextView bluetoothTransmissionRangeTitle,
      TextView heartRateIntervalsTitle, ImageView ivAlarm,
      ImageView ivBluetoothTransmissionRangeContinue, ImageView ivContinue,
      ImageView ivHeartRateIntervalsContinue, ImageView ivPowerOff, ImageView ivSosContinue,
      ImageView ivTempContinue, ImageView ivUnitFormat, ImageView ivVibrationIntensityContinue,
      LinearLayout llAlarm, LinearLayout llHrAlert, RelativeLayout llMaximumHeartRate,
      LinearLayout llRingPowerOff, NestedScrollView nsvContent, RelativeLayout rlAlarm,
      RelativeLayout rlBloodOxygenSleep, RelativeLayout rlBluetoothTransmissionRange,
      RelativeLayout rlHeartRateAlert, RelativeLayout rlHeartRateIntervals,
      RelativeLayout rlMenstrualCycle, RelativeLayout rlPowerOff, RelativeLayout rlReminderToMove,
      RelativeLayout rlSos, RelativeLayout rlStressFullDay, RelativeLayout rlTempUnitFormat,
      RelativeLayout rlUnitFormat, RelativeLayout rlVibrationIntensity,
      SwitchButton sbtnBloodOxygenSleep, SwitchButton sbtnHeartRateAlert,
      SwitchButton sbtnLowBatteryRemider, SwitchButton sbtnMenstrualCycle,
      SwitchButton sbtnReminderToMove, SwitchButton sbtnStressFullDay, TextView sosTitle,
      TextView tempTitle, TextView tvBloodOxygenSleep, TextView tvBloodOxygenSleepMessage,
      TextView tvBluetoothTransmissionRange, TextView tvHeartRateAlert, TextView tvHeartRateIntervals,
      TextView tvLowBatteryRemider, TextView tvMaximumHeartRate, TextView tvMaximumHeartRateValue,
      TextView tvMenstrualCycle, TextView tvReminderToMove, TextView tvRingAlarm,
      TextView tvRingPowerOff, TextView tvStressFullDay, TextView tvTempUnitFormat,
      TextView tvUnitFormat, TextView tvUnitFormatTitle, TextView tvVibrationIntensity,
      TextView vibrationIntensityTitle) {
    // Must run before the field assignments, as Java requires. _localFieldCount is handed to
    // ViewDataBinding, which uses it to size its tracking of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.bluetoothTransmissionRangeTitle = bluetoothTransmissionRangeTitle;
    this.heartRateIntervalsTitle = heartRateIntervalsTitle;
    this.ivAlarm = ivAlarm;
    this.ivBluetoothTransmissionRangeContinue = ivBluetoothTransmissionRangeContinue;
    this.ivContinue = ivContinue;
    this.ivHeartRateIntervalsContinue = ivHeartRateIntervalsContinue;
    this.ivPowerOff = ivPowerOff;
    this.ivSosContinue = ivSosContinue;
    this.ivTempContinue = ivTempContinue;
    this.ivUnitFormat = ivUnitFormat;
    this.ivVibrationIntensityContinue = ivVibrationIntensityContinue;
    this.llAlarm = llAlarm;
    this.llHrAlert = llHrAlert;
    this.llMaximumHeartRate = llMaximumHeartRate;
    this.llRingPowerOff = llRingPowerOff;
    this.nsvContent = nsvContent;
    this.rlAlarm = rlAlarm;
    this.rlBloodOxygenSleep = rlBloodOxygenSleep;
    this.rlBluetoothTransmissionRange = rlBluetoothTransmissionRange;
    this.rlHeartRateAlert = rlHeartRateAlert;
    this.rlHeartRateIntervals = rlHeartRateIntervals;
    this.rlMenstrualCycle = rlMenstrualCycle;
    this.rlPowerOff = rlPowerOff;
    this.rlReminderToMove = rlReminderToMove;
    this.rlSos = rlSos;
    this.rlStressFullDay = rlStressFullDay;
    this.rlTempUnitFormat = rlTempUnitFormat;
    this.rlUnitFormat = rlUnitFormat;
    this.rlVibrationIntensity = rlVibrationIntensity;
    this.sbtnBloodOxygenSleep = sbtnBloodOxygenSleep;
    this.sbtnHeartRateAlert = sbtnHeartRateAlert;
    this.sbtnLowBatteryRemider = sbtnLowBatteryRemider;
    this.sbtnMenstrualCycle = sbtnMenstrualCycle;
    this.sbtnReminderToMove = sbtnReminderToMove;
    this.sbtnStressFullDay = sbtnStressFullDay;
    this.sosTitle = sosTitle;
    this.tempTitle = tempTitle;
    this.tvBloodOxygenSleep = tvBloodOxygenSleep;
    this.tvBloodOxygenSleepMessage = tvBloodOxygenSleepMessage;
    this.tvBluetoothTransmissionRange = tvBluetoothTransmissionRange;
    this.tvHeartRateAlert = tvHeartRateAlert;
    this.tvHeartRateIntervals = tvHeartRateIntervals;
    this.tvLowBatteryRemider = tvLowBatteryRemider;
    this.tvMaximumHeartRate = tvMaximumHeartRate;
    this.tvMaximumHeartRateValue = tvMaximumHeartRateValue;
    this.tvMenstrualCycle = tvMenstrualCycle;
    this.tvReminderToMove = tvReminderToMove;
    this.tvRingAlarm = tvRingAlarm;
    this.tvRingPowerOff = tvRingPowerOff;
    this.tvStressFullDay = tvStressFullDay;
    this.tvTempUnitFormat = tvTempUnitFormat;
    this.tvUnitFormat = tvUnitFormat;
    this.tvUnitFormatTitle = tvUnitFormatTitle;
    this.tvVibrationIntensity = tvVibrationIntensity;
    this.vibrationIntensityTitle = vibrationIntensityTitle;
  }

  /**
   * The subclass decides how the value reaches mCalculate and the views. Null is allowed by the
   * annotation, so bound expressions must tolerate a missing Calculator.
   */
  public abstract void setCalculate(@Nullable Calculator calculate);

  /**
   * Returns the stored reference as is, with no default, so callers must handle null when
   * setCalculate was never called or was given null.
   */
  @Nullable
  public Calculator getCalculate() {
    return mCalculate;
  }

  /**
   * Same contract as setCalculate: null is accepted, and the subclass carries the model into
   * mViewModel and the bound views.
   */
  public abstract void setViewModel(@Nullable OtherSettingViewModel viewModel);

  @Nullable
  public OtherSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root, the root's LayoutParams are applied to the inflated top view. When
   * attachToRoot is true, that view is also added to root, so the caller must not add
   * binding.getRoot() again.
   */
  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so standard LayoutInflater behaviour applies: the layout_* attributes of the
   * layout's top element have no parent to resolve against, and the view is left unattached.
   */
  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component, which the data binding library uses to supply
   * binding adapter instances. Passing null is allowed by the annotation. The public overloads
   * without a component all route here or to the next overload.
   */
  @NonNull
  @Deprecated
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherBinding>inflateInternal(inflater, R.layout.activity_other, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-wires root to null and attachToRoot to false, matching the single-argument inflate
    // above.
    return ViewDataBinding.<ActivityOtherBinding>inflateInternal(inflater, R.layout.activity_other, null, false, component);
  }

  /**
   * For a view that already exists, such as one set by setContentView or inflated elsewhere. The
   * view must be the root of an activity_other layout for the layout id check in
   * ViewDataBinding.bind to match.
   */
  public static ActivityOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for R.layout.activity_other is this class. The
    // component argument decides which binding component the resulting binding uses, with null
    // allowed.
    return (ActivityOtherBinding)bind(component, view, R.layout.activity_other);
  }
}
