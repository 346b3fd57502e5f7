/*
 * Abstract data-binding type for activity_daily_tag_detail, which exposes no views beyond the
 * root. inflate and bind forward the layout id and the default component to ViewDataBinding, and
 * ActivityDailyTagDetailBindingImpl builds the instance.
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
 * Data-binding base for activity_daily_tag_detail. It holds only the root.
 */
public abstract class ActivityDailyTagDetailBinding extends ViewDataBinding {
  /**
   * There are no view fields because the layout has no ids the binding keeps.
   */
  protected ActivityDailyTagDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityDailyTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityDailyTagDetailBinding>inflateInternal(inflater, R.layout.activity_daily_tag_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  @NonNull
  public static ActivityDailyTagDetailBinding bind(@NonNull View view) {
    return (ActivityDailyTagDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_daily_tag_detail);
  }
}
