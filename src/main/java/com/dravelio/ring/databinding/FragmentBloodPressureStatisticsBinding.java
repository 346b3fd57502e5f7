/*
 * Gives fragment_blood_pressure_statistics an abstract data-binding type whose only state is the
 * root that ViewDataBinding keeps. The one-argument inflate feeds the three-argument form, which
 * inflates the layout through ViewDataBinding with the default binding component. bind wraps a
 * view that is already inflated. The concrete subclass does the view lookup.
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
 * Data-binding base for fragment_blood_pressure_statistics. It holds only the root.
 */
public abstract class FragmentBloodPressureStatisticsBinding extends ViewDataBinding {
  protected FragmentBloodPressureStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBloodPressureStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentBloodPressureStatisticsBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_statistics, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBloodPressureStatisticsBinding bind(@NonNull View view) {
    // Passing the layout id steers the lookup to this layout's binding, which the cast relies on.
    return (FragmentBloodPressureStatisticsBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_blood_pressure_statistics);
  }
}
