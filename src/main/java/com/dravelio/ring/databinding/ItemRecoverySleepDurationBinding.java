/*
 * Represents item_recovery_sleep_duration, a layout with no identified views, so the binding holds
 * only its root. The inflate overloads and bind create it through ViewDataBinding with the default
 * DataBindingComponent.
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
 * Data-binding base for item_recovery_sleep_duration. It holds only the root.
 */
public abstract class ItemRecoverySleepDurationBinding extends ViewDataBinding {
  protected ItemRecoverySleepDurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecoverySleepDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoverySleepDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecoverySleepDurationBinding>inflateInternal(inflater, R.layout.item_recovery_sleep_duration, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecoverySleepDurationBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from item_recovery_sleep_duration. The cast relies on
    // that layout id.
    return (ItemRecoverySleepDurationBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_recovery_sleep_duration);
  }
}
