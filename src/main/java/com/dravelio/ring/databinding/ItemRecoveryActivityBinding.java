/*
 * Holds the progress view and the included-layout binding of item_recovery_activity, with inflate
 * and bind entry points that go through ViewDataBinding and the default DataBindingComponent. The
 * include field is itself a LayoutActivityImportantDataBinding, so views inside the included
 * layout are reached through that field rather than directly.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.tomfitpro.ring.R;

/**
 * Data-binding base for item_recovery_activity. It holds the views that carry an id, resolved once
 * when the layout is bound.
 */
public abstract class ItemRecoveryActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConcentricCircleProgressView goalProgressView;

  /**
   * A nested binding for the included layout, which the subclass creates from the included root
   * view.
   */
  @NonNull
  public final LayoutActivityImportantDataBinding include;

  protected ItemRecoveryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConcentricCircleProgressView goalProgressView, LayoutActivityImportantDataBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalProgressView = goalProgressView;
    this.include = include;
  }

  @NonNull
  public static ItemRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecoveryActivityBinding>inflateInternal(inflater, R.layout.item_recovery_activity, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecoveryActivityBinding bind(@NonNull View view) {
    // Expects a view that was inflated from item_recovery_activity, because the result is cast to
    // this type.
    return (ItemRecoveryActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_recovery_activity);
  }
}
