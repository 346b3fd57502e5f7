/*
 * Abstract data-binding type for the nap sleep card. The static factories inflate or bind its
 * layout through the default binding component, and a concrete subclass maps the views and handles
 * rebinding.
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
 * Data-binding base for card_sleep_nap. It holds only the root.
 */
public abstract class CardSleepNapBinding extends ViewDataBinding {
  protected CardSleepNapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CardSleepNapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSleepNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; the one-argument overload gives
    // null and false.
    return ViewDataBinding.<CardSleepNapBinding>inflateInternal(inflater, R.layout.card_sleep_nap, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardSleepNapBinding bind(@NonNull View view) {
    // The layout id determines which concrete binding class is built for the view; the result is
    // cast to this base type.
    return (CardSleepNapBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.card_sleep_nap);
  }
}
