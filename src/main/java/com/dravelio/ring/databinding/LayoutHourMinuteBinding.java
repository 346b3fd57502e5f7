/*
 * Gives typed access to a LinearLayout-rooted layout of hour and minute text views, each with a
 * unit label. Callers either use an inflate overload, both of which end in bind, or pass an
 * already inflated root straight to bind. bind resolves four text views by ID and stops at the
 * first missing one, so a constructed binding never holds a null view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class LayoutHourMinuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills this by casting the root itself, not by searching its
   * children.
   */
  @NonNull
  public final LinearLayout llHeartRateLight;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinuteUnit;

  private LayoutHourMinuteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeartRateLight, @NonNull TextView tvHour,
      @NonNull TextView tvHourUnit, @NonNull TextView tvMinute, @NonNull TextView tvMinuteUnit) {
    this.rootView = rootView;
    this.llHeartRateLight = llHeartRateLight;
    this.tvHour = tvHour;
    this.tvHourUnit = tvHourUnit;
    this.tvMinute = tvMinute;
    this.tvMinuteUnit = tvMinuteUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHourMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // to the root without adding it; the root is added separately below. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_hour_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourMinuteBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // of the block and its ID is reported in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-ID error.
      LinearLayout llHeartRateLight = (LinearLayout) rootView;

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_unit;
      TextView tvHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_unit;
      TextView tvMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      return new LayoutHourMinuteBinding((LinearLayout) rootView, llHeartRateLight, tvHour,
          tvHourUnit, tvMinute, tvMinuteUnit);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null; if
    // tv_minute is absent, the message ends with id/tv_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
