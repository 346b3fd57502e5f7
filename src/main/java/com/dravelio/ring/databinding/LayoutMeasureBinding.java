/*
 * Gives typed access to a RelativeLayout-rooted layout holding a close image, a
 * LottieAnimationView, a text label and a MeasuringPointView. Both inflate overloads end in bind,
 * which checks the four children in order and reports the first missing ID. The root is also
 * exposed as flMeasure, so getRoot and that field refer to the same view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelio.ring.common.component.MeasuringPointView;
import com.tomfitpro.ring.R;

public final class LayoutMeasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled by casting the root in bind rather than by a child lookup, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout flMeasure;

  @NonNull
  public final ImageView icCloseAnim;

  @NonNull
  public final LottieAnimationView ivMeasure;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final MeasuringPointView viewMeasuringPoint;

  private LayoutMeasureBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flMeasure,
      @NonNull ImageView icCloseAnim, @NonNull LottieAnimationView ivMeasure,
      @NonNull TextView tvMeasure, @NonNull MeasuringPointView viewMeasuringPoint) {
    this.rootView = rootView;
    this.flMeasure = flMeasure;
    this.icCloseAnim = icCloseAnim;
    this.ivMeasure = ivMeasure;
    this.tvMeasure = tvMeasure;
    this.viewMeasuringPoint = viewMeasuringPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params; the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // of the block and its ID is reported in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any ID is checked.
      RelativeLayout flMeasure = (RelativeLayout) rootView;

      id = R.id.ic_close_anim;
      ImageView icCloseAnim = ViewBindings.findChildViewById(rootView, id);
      if (icCloseAnim == null) {
        break missingId;
      }

      id = R.id.iv_measure;
      // The layout must put a LottieAnimationView at iv_measure; the unchecked generic result is
      // cast on assignment and fails otherwise.
      LottieAnimationView ivMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.view_measuring_point;
      MeasuringPointView viewMeasuringPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasuringPoint == null) {
        break missingId;
      }

      return new LayoutMeasureBinding((RelativeLayout) rootView, flMeasure, icCloseAnim, ivMeasure,
          tvMeasure, viewMeasuringPoint);
    }
    // id still holds the failed lookup's ID, so a missing tv_measure yields a message ending in
    // id/tv_measure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
