/*
 * Gives typed access to a LinearLayout-rooted indicator layout of four image views, four text
 * views and a RelativeLayout. Both inflate overloads route into bind, which checks the nine
 * children in a fixed order and throws on the first one absent, so a constructed binding never
 * holds a null view. The root stays private and is returned by getRoot so it can be attached to a
 * window or parent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class LayoutIndicatorLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLowBattery;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout rlTouchTurn;

  @NonNull
  public final TextView tvSmartTouchLowBattery;

  @NonNull
  public final TextView tvSmartTouchMessage;

  @NonNull
  public final TextView tvSmartTouchPhone;

  @NonNull
  public final TextView tvSmartTouchSwitch;

  private LayoutIndicatorLightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLowBattery, @NonNull ImageView ivMessage, @NonNull ImageView ivPhone,
      @NonNull ImageView ivSwitch, @NonNull RelativeLayout rlTouchTurn,
      @NonNull TextView tvSmartTouchLowBattery, @NonNull TextView tvSmartTouchMessage,
      @NonNull TextView tvSmartTouchPhone, @NonNull TextView tvSmartTouchSwitch) {
    this.rootView = rootView;
    this.ivLowBattery = ivLowBattery;
    this.ivMessage = ivMessage;
    this.ivPhone = ivPhone;
    this.ivSwitch = ivSwitch;
    this.rlTouchTurn = rlTouchTurn;
    this.tvSmartTouchLowBattery = tvSmartTouchLowBattery;
    this.tvSmartTouchMessage = tvSmartTouchMessage;
    this.tvSmartTouchPhone = tvSmartTouchPhone;
    this.tvSmartTouchSwitch = tvSmartTouchSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching waits for the check below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_indicator_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorLightBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // of the block and its ID is reported in the exception.
    int id;
    // The block ends in a return, so it can only be left early through a break, and the code after
    // it runs only for a missing view.
    missingId: {
      id = R.id.iv_low_battery;
      ImageView ivLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivLowBattery == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several are absent: if both iv_phone and
      // rl_touch_turn are missing, only iv_phone appears in the message.
      id = R.id.rl_touch_turn;
      RelativeLayout rlTouchTurn = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchTurn == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_low_battery;
      TextView tvSmartTouchLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchLowBattery == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_message;
      TextView tvSmartTouchMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchMessage == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_phone;
      TextView tvSmartTouchPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchPhone == null) {
        break missingId;
      }

      id = R.id.tv_smart_touch_switch;
      TextView tvSmartTouchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTouchSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine lookups, so a root of another
      // type gets this far and then fails with ClassCastException.
      return new LayoutIndicatorLightBinding((LinearLayout) rootView, ivLowBattery, ivMessage,
          ivPhone, ivSwitch, rlTouchTurn, tvSmartTouchLowBattery, tvSmartTouchMessage,
          tvSmartTouchPhone, tvSmartTouchSwitch);
    }
    // getResourceName turns the integer ID into its full resource name, so the message ends with
    // an entry such as id/iv_switch instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
