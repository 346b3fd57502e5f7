/*
 * Wraps the inflated sleep_view_get_up_early_chart layout, whose root is a LinearLayout, in a
 * typed binding. Both inflate overloads end in bind, which rejects null and casts the root, and
 * the binding holds only that root view.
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
 * View binding for sleep_view_get_up_early_chart.
 */
public final class SleepViewGetUpEarlyChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SleepViewGetUpEarlyChartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepViewGetUpEarlyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepViewGetUpEarlyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind receives the layout's own root.
    // Passing attachToParent as true then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sleep_view_get_up_early_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepViewGetUpEarlyChartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new SleepViewGetUpEarlyChartBinding((LinearLayout) rootView);
  }
}
