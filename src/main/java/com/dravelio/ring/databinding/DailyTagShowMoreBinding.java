/*
 * Abstract data-binding type for the daily tag "show more" layout. The static factories inflate or
 * bind it through the default binding component, leaving view mapping and rebinding to a concrete
 * subclass.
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
 * Data-binding base for daily_tag_show_more. It holds only the root.
 */
public abstract class DailyTagShowMoreBinding extends ViewDataBinding {
  protected DailyTagShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DailyTagShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyTagShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view joins root only when attachToRoot is true; the one-argument overload passes null
    // and false, so nothing is attached.
    return ViewDataBinding.<DailyTagShowMoreBinding>inflateInternal(inflater, R.layout.daily_tag_show_more, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyTagShowMoreBinding bind(@NonNull View view) {
    // The layout id selects which concrete binding class is created for the view, and the result
    // is cast to this base type.
    return (DailyTagShowMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.daily_tag_show_more);
  }
}
