/*
 * Wraps a sleep_quality_view tree, exposing its LinearLayout root and one LinearLayout child,
 * llSleepQualityGomore. inflate creates the tree and calls bind, which finds the child inside a
 * labeled block. If the child is found, the binding is built; if it is absent, the block breaks to
 * an error that names the missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

/**
 * View binding for sleep_quality_view.
 */
public final class SleepQualityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSleepQualityGomore;

  private SleepQualityViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSleepQualityGomore) {
    this.rootView = rootView;
    this.llSleepQualityGomore = llSleepQualityGomore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepQualityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepQualityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return is the layout root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.sleep_quality_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepQualityViewBinding bind(@NonNull View rootView) {
    // id sits outside the block so the error path after the break can still name the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.ll_sleep_quality_gomore;
      // findChildViewById returns null when no view carries this id, and that is the only way the
      // block breaks.
      LinearLayout llSleepQualityGomore = ViewBindings.findChildViewById(rootView, id);
      if (llSleepQualityGomore == null) {
        break missingId;
      }

      // Both values are cast to LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new SleepQualityViewBinding((LinearLayout) rootView, llSleepQualityGomore);
    }
    // The message carries the full resource name, such as one ending in
    // :id/ll_sleep_quality_gomore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
