/*
 * Wraps a sleep_activity_status tree and exposes only its LinearLayout root, with no child fields.
 * inflate creates the tree and delegates to bind, which null-checks and casts the root before
 * constructing.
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
 * View binding for sleep_activity_status.
 */
public final class SleepActivityStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SleepActivityStatusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepActivityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the return value while parent still provides
    // layout params; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.sleep_activity_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepActivityStatusBinding bind(@NonNull View rootView) {
    // A null root stops here with a message naming rootView; a root that is not a LinearLayout
    // fails the cast on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SleepActivityStatusBinding((LinearLayout) rootView);
  }
}
