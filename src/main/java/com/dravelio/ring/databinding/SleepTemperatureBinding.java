/*
 * Abstract data-binding entry point for sleep_temperature. Its static methods inflate or bind the
 * layout via ViewDataBinding with the default DataBindingComponent, returning the concrete
 * subclass that the runtime maps to this layout.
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
 * Data-binding base for sleep_temperature. It holds only the root.
 */
public abstract class SleepTemperatureBinding extends ViewDataBinding {
  protected SleepTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SleepTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal attaches the new tree to root only when attachToRoot is true; the
    // one-argument overload gives null and false.
    return ViewDataBinding.<SleepTemperatureBinding>inflateInternal(inflater, R.layout.sleep_temperature, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SleepTemperatureBinding bind(@NonNull View view) {
    // The cast requires R.layout.sleep_temperature to map to a SleepTemperatureBinding subclass.
    return (SleepTemperatureBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.sleep_temperature);
  }
}
