/*
 * Wraps the view_marker_step_same_group layout, a LinearLayout root with two ImageViews, as final
 * fields. inflate creates the layout and passes the root to bind, which looks up both images by id
 * in order. bind returns the binding only if both exist; otherwise it throws NullPointerException
 * with the name of the first missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class ViewMarkerStepSameGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMarkerType;

  @NonNull
  public final ImageView markerVerticalLine;

  private ViewMarkerStepSameGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMarkerType, @NonNull ImageView markerVerticalLine) {
    this.rootView = rootView;
    this.ivMarkerType = ivMarkerType;
    this.markerVerticalLine = markerVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent is used and nothing is attached.
   */
  @NonNull
  public static ViewMarkerStepSameGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerStepSameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_marker_step_same_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both children must be present; if iv_marker_type is missing, marker_vertical_line is never
   * looked up and the error names iv_marker_type. A root that is not a LinearLayout passes both
   * lookups and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static ViewMarkerStepSameGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_marker_type;
      ImageView ivMarkerType = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerType == null) {
        break missingId;
      }

      id = R.id.marker_vertical_line;
      ImageView markerVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (markerVerticalLine == null) {
        break missingId;
      }

      return new ViewMarkerStepSameGroupBinding((LinearLayout) rootView, ivMarkerType,
          markerVerticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
