/*
 * Abstract data-binding type for activity_band_data_statistics. It exposes two included app bars
 * as their own bindings and the NestedScrollView. The static inflate and bind methods pass the
 * layout id and the default component to ViewDataBinding, and
 * ActivityBandDataStatisticsBindingImpl fills the fields.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for activity_band_data_statistics. It holds the views that carry an id,
 * resolved once when the layout is bound.
 */
public abstract class ActivityBandDataStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppbarBinding barTitle;

  /**
   * A separate binding for the bar_title_recovery include, independent of barTitle.
   */
  @NonNull
  public final LayoutAppbarRecoveryBinding barTitleRecovery;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * The parameter order matches the slots the subclass reads: bar_title, bar_title_recovery,
   * nsv_content.
   */
  protected ActivityBandDataStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAppbarBinding barTitle,
      LayoutAppbarRecoveryBinding barTitleRecovery, NestedScrollView nsvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.barTitleRecovery = barTitleRecovery;
    this.nsvContent = nsvContent;
  }

  /**
   * No parent and no attaching; the caller places the root.
   */
  @NonNull
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityBandDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_band_data_statistics, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityBandDataStatisticsBinding bind(@NonNull View view) {
    return (ActivityBandDataStatisticsBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_band_data_statistics);
  }
}
