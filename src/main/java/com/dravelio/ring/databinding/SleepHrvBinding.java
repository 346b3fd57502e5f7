/*
 * Abstract data-binding entry point for sleep_hrv. The static methods inflate or bind the layout
 * through ViewDataBinding and the default DataBindingComponent, handing back the concrete subclass
 * the runtime maps to this layout.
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
 * Data-binding base for sleep_hrv. It holds only the root.
 */
public abstract class SleepHrvBinding extends ViewDataBinding {
  protected SleepHrvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SleepHrvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepHrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root happens only when attachToRoot is true; the one-argument form passes null
    // and false.
    return ViewDataBinding.<SleepHrvBinding>inflateInternal(inflater, R.layout.sleep_hrv, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SleepHrvBinding bind(@NonNull View view) {
    // The cast holds only if R.layout.sleep_hrv resolves to a SleepHrvBinding subclass.
    return (SleepHrvBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.sleep_hrv);
  }
}
