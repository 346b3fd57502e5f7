/*
 * Data-binding base for fragment_sleep_detail, a layout with no id-carrying views and no
 * variables, so it keeps no fields. inflate and bind resolve the concrete class through the
 * default binding component.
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
 * Data-binding base for fragment_sleep_detail. It holds only the root.
 */
public abstract class FragmentSleepDetailBinding extends ViewDataBinding {
  protected FragmentSleepDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount goes straight to the base class, since there are no views to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSleepDetailBinding>inflateInternal(inflater, R.layout.fragment_sleep_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSleepDetailBinding bind(@NonNull View view) {
    // The view must be the root of fragment_sleep_detail.
    return (FragmentSleepDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_sleep_detail);
  }
}
