/*
 * Wraps an inflated layout_sleep_time_data tree and exposes its seven TextViews as fields, so
 * callers can set text without repeated lookups. inflate creates the tree and then hands it to
 * bind, or a caller can call bind directly on a tree it already has. bind resolves every child
 * before the constructor runs, so a built instance always holds non-null views. The binding keeps
 * no other state and never writes text itself.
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

/**
 * View binding for layout_sleep_time_data.
 */
public final class LayoutSleepTimeDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView napHour;

  @NonNull
  public final TextView napMinute;

  @NonNull
  public final TextView sleepHour;

  @NonNull
  public final TextView sleepMinute;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSleepTimeHour;

  @NonNull
  public final TextView tvSleepTimeMinute;

  private LayoutSleepTimeDataBinding(@NonNull LinearLayout rootView, @NonNull TextView napHour,
      @NonNull TextView napMinute, @NonNull TextView sleepHour, @NonNull TextView sleepMinute,
      @NonNull TextView tvDate, @NonNull TextView tvSleepTimeHour,
      @NonNull TextView tvSleepTimeMinute) {
    this.rootView = rootView;
    this.napHour = napHour;
    this.napMinute = napMinute;
    this.sleepHour = sleepHour;
    this.sleepMinute = sleepMinute;
    this.tvDate = tvDate;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeMinute = tvSleepTimeMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepTimeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the returned view is the layout root itself while
   * parent still supplies layout params; attaching is a separate addView. parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static LayoutSleepTimeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sleep_time_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepTimeDataBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      // Each step stores its id before the lookup. If nap_hour is present but nap_minute is
      // absent, the break leaves id at R.id.nap_minute and skips the remaining checks, so only the
      // first missing view is reported.
      id = R.id.nap_hour;
      TextView napHour = ViewBindings.findChildViewById(rootView, id);
      if (napHour == null) {
        break missingId;
      }

      id = R.id.nap_minute;
      TextView napMinute = ViewBindings.findChildViewById(rootView, id);
      if (napMinute == null) {
        break missingId;
      }

      id = R.id.sleep_hour;
      TextView sleepHour = ViewBindings.findChildViewById(rootView, id);
      if (sleepHour == null) {
        break missingId;
      }

      id = R.id.sleep_minute;
      TextView sleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (sleepMinute == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_hour;
      TextView tvSleepTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_minute;
      TextView tvSleepTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeMinute == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException, after all seven children were found.
      return new LayoutSleepTimeDataBinding((LinearLayout) rootView, napHour, napMinute, sleepHour,
          sleepMinute, tvDate, tvSleepTimeHour, tvSleepTimeMinute);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like :id/nap_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
