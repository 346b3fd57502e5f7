/*
 * Wraps a sleep_last_week_sleep_trend tree and exposes just its LinearLayout root. inflate builds
 * the tree and passes it to bind, which null-checks the view and casts it before constructing the
 * binding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/**
 * View binding for sleep_last_week_sleep_trend.
 */
public final class SleepLastWeekSleepTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SleepLastWeekSleepTrendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepLastWeekSleepTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepLastWeekSleepTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself while parent provides
    // layout params; addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.sleep_last_week_sleep_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepLastWeekSleepTrendBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView; a view that is not a LinearLayout
    // fails the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SleepLastWeekSleepTrendBinding((LinearLayout) rootView);
  }
}
