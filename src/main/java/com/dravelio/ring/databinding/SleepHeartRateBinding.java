/*
 * Abstract data-binding entry point for sleep_heart_rate. inflate and bind both go through
 * ViewDataBinding with the default DataBindingComponent, returning the concrete subclass that the
 * data-binding runtime maps to this layout.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for sleep_heart_rate. It holds only the root.
 */
public abstract class SleepHeartRateBinding extends ViewDataBinding {
  protected SleepHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SleepHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The tree is attached to root only when attachToRoot is true; the short overload supplies
    // null and false.
    return ViewDataBinding.<SleepHeartRateBinding>inflateInternal(inflater, R.layout.sleep_heart_rate, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SleepHeartRateBinding bind(@NonNull View view) {
    // The result is cast on the assumption that R.layout.sleep_heart_rate maps to a
    // SleepHeartRateBinding subclass.
    return (SleepHeartRateBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.sleep_heart_rate);
  }
}
