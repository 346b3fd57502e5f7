/*
 * Abstract data-binding type for fragment_daily_tag_detail that exposes no child views. The
 * parentless inflate delegates to the full inflate, which builds the layout through
 * ViewDataBinding and the default component. bind wraps an existing view, and the concrete
 * subclass maps the views.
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
 * Data-binding base for fragment_daily_tag_detail. It holds only the root.
 */
public abstract class FragmentDailyTagDetailBinding extends ViewDataBinding {
  protected FragmentDailyTagDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDailyTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDailyTagDetailBinding>inflateInternal(inflater, R.layout.fragment_daily_tag_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDailyTagDetailBinding bind(@NonNull View view) {
    // The layout id steers the lookup to this layout's binding, which the cast depends on.
    return (FragmentDailyTagDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_daily_tag_detail);
  }
}
