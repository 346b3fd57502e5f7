/*
 * Holds the included sleep-time binding, a HandleView and a SegmentedView from
 * item_recovery_sleep, plus a bindable SleepDayViewModel reference. Bindings are created through
 * ViewDataBinding with the default DataBindingComponent. The model is written only through the
 * abstract setter, which a subclass implements, and is read back with getSleepDayViewModel. The
 * views are set once, in the constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.tomfitpro.ring.R;

/**
 * Data-binding base for item_recovery_sleep. It holds the views that carry an id, resolved once
 * when the layout is bound.
 */
public abstract class ItemRecoverySleepBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSleepTimeDataBinding included;

  @NonNull
  public final HandleView sleepHandleView;

  @NonNull
  public final SegmentedView sleepSegmentedView;

  /**
   * Written by the subclass's setter, and null until a model is set.
   */
  @Bindable
  protected SleepDayViewModel mSleepDayViewModel;

  protected ItemRecoverySleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSleepTimeDataBinding included, HandleView sleepHandleView,
      SegmentedView sleepSegmentedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.sleepHandleView = sleepHandleView;
    this.sleepSegmentedView = sleepSegmentedView;
  }

  /**
   * Each subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel);

  @Nullable
  public SleepDayViewModel getSleepDayViewModel() {
    // Returns whatever the setter stored last, which may be null.
    return mSleepDayViewModel;
  }

  @NonNull
  public static ItemRecoverySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoverySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecoverySleepBinding>inflateInternal(inflater, R.layout.item_recovery_sleep, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecoverySleepBinding bind(@NonNull View view) {
    // Expects a view inflated from item_recovery_sleep so that the cast holds.
    return (ItemRecoverySleepBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_recovery_sleep);
  }
}
