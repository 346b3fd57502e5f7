/*
 * Abstract data-binding type for fragment_home_sleep that exposes the views carrying an id as
 * final fields. The concrete subclass resolves these views from the tree and hands them to the
 * protected constructor, so each field keeps the view found at bind time. inflate and bind build
 * the instance through ViewDataBinding with the default binding component, and the one-argument
 * inflate passes no parent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tomfitpro.ring.R;

/**
 * Data-binding base for fragment_home_sleep. It holds the views that carry an id, resolved once
 * when the layout is bound.
 */
public abstract class FragmentHomeSleepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tabSleepBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager2 vpSleepStatisticsContent;

  /**
   * Arguments follow the order of the fields declared here, not the slot order of the id table;
   * the subclass casts each slot to match.
   */
  protected FragmentHomeSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHistory, RelativeLayout rlTop, TabLayout tabSleepBar, TextView tvDate,
      ViewPager2 vpSleepStatisticsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHistory = ivHistory;
    this.rlTop = rlTop;
    this.tabSleepBar = tabSleepBar;
    this.tvDate = tvDate;
    this.vpSleepStatisticsContent = vpSleepStatisticsContent;
  }

  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeSleepBinding>inflateInternal(inflater, R.layout.fragment_home_sleep, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeSleepBinding bind(@NonNull View view) {
    return (FragmentHomeSleepBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_home_sleep);
  }
}
