/*
 * Binds the GPS share header: a MapView, an overlay and workout figures such as total time,
 * distance, calories, pace, steps, rate and elevation, with dividers and two data groups. Unlike
 * the other view bindings here, the constructor uses plain findViewById and checks nothing. So
 * bind never throws for a missing view, and any field whose id is absent is left null. inflate
 * inflates detached, attaches the root itself when asked and then binds it.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.maps.MapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/** View binding for layout_gps_share_top_data. */
public final class LayoutGpsShareTopDataBinding implements ViewBinding {
  /**
   * Any View type is accepted, since no cast is made on the root.
   */
  private final View rootView;
  public final MapView googleMapView;
  public final View overlay;
  public final LinearLayout llConstraintLayout;
  public final TextView tvTotalTimes;
  public final TextView tvDistanceValue;
  public final TextView tvKmUnit;
  public final TextView tvCalories;
  public final TextView tvPace;
  public final TextView tvSteps;
  public final View lineVerticalThree;
  public final LinearLayout layoutWorkoutDataFive;
  public final TextView tvRate;
  public final TextView tvRateTitle;
  public final View lineVerticalFour;
  public final LinearLayout layoutWorkoutDataSix;
  public final TextView tvElevation;

  private LayoutGpsShareTopDataBinding(View rootView) {
    this.rootView = rootView;
    // findViewById also matches the root itself and returns null when nothing matches, so callers
    // must expect null for views absent from the layout.
    googleMapView = rootView.findViewById(R.id.google_map_view);
    overlay = rootView.findViewById(R.id.overlay);
    llConstraintLayout = rootView.findViewById(R.id.ll_constraint_layout);
    tvTotalTimes = rootView.findViewById(R.id.tv_total_times);
    tvDistanceValue = rootView.findViewById(R.id.tv_distance_value);
    tvKmUnit = rootView.findViewById(R.id.tv_km_unit);
    tvCalories = rootView.findViewById(R.id.tv_calories);
    tvPace = rootView.findViewById(R.id.tv_pace);
    tvSteps = rootView.findViewById(R.id.tv_steps);
    lineVerticalThree = rootView.findViewById(R.id.line_vertical_three);
    layoutWorkoutDataFive = rootView.findViewById(R.id.layout_workout_data_five);
    tvRate = rootView.findViewById(R.id.tv_rate);
    tvRateTitle = rootView.findViewById(R.id.tv_rate_title);
    lineVerticalFour = rootView.findViewById(R.id.line_vertical_four);
    layoutWorkoutDataSix = rootView.findViewById(R.id.layout_workout_data_six);
    tvElevation = rootView.findViewById(R.id.tv_elevation);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGpsShareTopDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGpsShareTopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, while parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_gps_share_top_data, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGpsShareTopDataBinding bind(@NonNull View rootView) {
    // Always succeeds, because no lookup is checked.
    return new LayoutGpsShareTopDataBinding(rootView);
  }
}
