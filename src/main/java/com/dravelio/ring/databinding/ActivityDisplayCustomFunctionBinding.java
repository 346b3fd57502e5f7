/*
 * Abstract data-binding type for activity_display_custom_function, holding four final view fields:
 * the app bar include, a button text, the scrolling content and a cover view. Callers obtain it
 * through inflate or bind. Both hand this layout's id to the library, which creates the concrete
 * subclass. That subclass resolves the views and passes them to the protected constructor, so the
 * fields are set once and never reassigned.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for activity_display_custom_function. It holds the views that carry an id,
 * resolved once when the layout is bound.
 */
public abstract class ActivityDisplayCustomFunctionBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppbarBinding bar;

  @NonNull
  public final TextView btnDisplayCustomFunction;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final View viewCover;

  /**
   * Receives views the subclass has already resolved. _localFieldCount is the number of observed
   * fields the library tracks, and the subclass for this layout passes zero.
   */
  protected ActivityDisplayCustomFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAppbarBinding bar, TextView btnDisplayCustomFunction,
      NestedScrollView nsvContent, View viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnDisplayCustomFunction = btnDisplayCustomFunction;
    this.nsvContent = nsvContent;
    this.viewCover = viewCover;
  }

  @NonNull
  public static ActivityDisplayCustomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayCustomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityDisplayCustomFunctionBinding>inflateInternal(inflater, R.layout.activity_display_custom_function, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDisplayCustomFunctionBinding bind(@NonNull View view) {
    // Looks up the binding for this layout id on the given view and casts it, which holds only for
    // a view inflated from this layout.
    return (ActivityDisplayCustomFunctionBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_display_custom_function);
  }
}
