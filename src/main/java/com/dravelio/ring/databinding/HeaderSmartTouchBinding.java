/*
 * Exposes the six identified views of header_smart_touch as public final fields, including a
 * SwitchButton. Its inflate and bind entry points route through ViewDataBinding with the default
 * DataBindingComponent. A subclass constructor supplies each view once, and after that the fields
 * never change, so a caller can hold them for the binding's lifetime.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.tomfitpro.ring.R;

/**
 * Data-binding base for header_smart_touch. It holds the views that carry an id, resolved once
 * when the layout is bound.
 */
public abstract class HeaderSmartTouchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeUserTips;

  @NonNull
  public final LinearLayout llHomeUserTouchType;

  @NonNull
  public final SwitchButton sbtnSmartTouch;

  @NonNull
  public final TextView tvHomeUserTouch;

  @NonNull
  public final TextView tvHomeUserTouchActive;

  @NonNull
  public final TextView tvHomeUserTouchType;

  /**
   * Three TextView parameters sit next to each other. A subclass that passes them in the wrong
   * order still compiles but sends text to the wrong view.
   */
  protected HeaderSmartTouchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeUserTips, LinearLayout llHomeUserTouchType, SwitchButton sbtnSmartTouch,
      TextView tvHomeUserTouch, TextView tvHomeUserTouchActive, TextView tvHomeUserTouchType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeUserTips = ivHomeUserTips;
    this.llHomeUserTouchType = llHomeUserTouchType;
    this.sbtnSmartTouch = sbtnSmartTouch;
    this.tvHomeUserTouch = tvHomeUserTouch;
    this.tvHomeUserTouchActive = tvHomeUserTouchActive;
    this.tvHomeUserTouchType = tvHomeUserTouchType;
  }

  @NonNull
  public static HeaderSmartTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached and its layout attributes
    // stay unresolved until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSmartTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<HeaderSmartTouchBinding>inflateInternal(inflater, R.layout.header_smart_touch, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderSmartTouchBinding bind(@NonNull View view) {
    // The view must come from header_smart_touch for the cast to this type to hold.
    return (HeaderSmartTouchBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.header_smart_touch);
  }
}
