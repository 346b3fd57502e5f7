/*
 * Data-binding base for the today screen. The constructor keeps final references to the app bar,
 * the expanded header with its date and greeting texts, the toolbar, the band-data list and its
 * SmartRefreshLayout. The static inflate and bind methods are the only entry points; the
 * data-binding library picks the concrete subclass for fragment_today through the default
 * component.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tomfitpro.ring.R;

/**
 * Data-binding base for fragment_today. It holds the views that carry an id, resolved once when
 * the layout is bound.
 */
public abstract class FragmentTodayBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final RecyclerView rcvBandData;

  @NonNull
  public final SmartRefreshLayout swipeBandData;

  /**
   * This is the framework android.widget.Toolbar, not the AndroidX one, so code expecting the
   * AndroidX type cannot use this reference.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExpandedDate;

  @NonNull
  public final TextView tvExpandedGreeting;

  /**
   * Arguments arrive from the subclass in this fixed order, and _localFieldCount goes to the base
   * class.
   */
  protected FragmentTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout llExpand, RecyclerView rcvBandData,
      SmartRefreshLayout swipeBandData, Toolbar toolbar, TextView tvExpandedDate,
      TextView tvExpandedGreeting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llExpand = llExpand;
    this.rcvBandData = rcvBandData;
    this.swipeBandData = swipeBandData;
    this.toolbar = toolbar;
    this.tvExpandedDate = tvExpandedDate;
    this.tvExpandedGreeting = tvExpandedGreeting;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply until the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentTodayBinding>inflateInternal(inflater, R.layout.fragment_today, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View view) {
    // The view must be the root of fragment_today.
    return (FragmentTodayBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_today);
  }
}
