/*
 * Abstract data-binding type for fragment_recovery that exposes its views with ids as final
 * fields, which the protected constructor sets once. The concrete subclass resolves them from the
 * view tree and passes them in. inflate and bind create the instance through ViewDataBinding with
 * the default binding component, and the one-argument inflate leaves the root without a parent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for fragment_recovery. It holds the views that carry an id, resolved once when
 * the layout is bound.
 */
public abstract class FragmentRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRecovery;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final ViewPager2 vpStatisticsContent;

  /**
   * Parameters come in field order, which differs from the id table's slot order, so the subclass
   * casts slots to match: tvTitleDate is slot 3 yet is passed after ivTips, which is slot 4.
   */
  protected FragmentRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecovery, ImageView ivCalender, ImageView ivTips, TextView tvTitleDate,
      ViewPager2 vpStatisticsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecovery = clRecovery;
    this.ivCalender = ivCalender;
    this.ivTips = ivTips;
    this.tvTitleDate = tvTitleDate;
    this.vpStatisticsContent = vpStatisticsContent;
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRecoveryBinding>inflateInternal(inflater, R.layout.fragment_recovery, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecoveryBinding bind(@NonNull View view) {
    // The layout id ties the lookup to this layout's binding, which the cast relies on.
    return (FragmentRecoveryBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_recovery);
  }
}
