/*
 * Holds the views of activity_gps_map_workout: a map view plus the count-time and finish texts.
 * inflate and bind end in the private constructor, which looks each view up once, and getRoot
 * returns the inflated root.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.gms.maps.MapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/** View binding for activity_gps_map_workout. */
public final class ActivityGpsMapWorkoutBinding implements ViewBinding {
  private final View rootView;
  public final MapView mapView;
  public final TextView tvCountTime;
  public final TextView tvFinish;

  private ActivityGpsMapWorkoutBinding(View rootView) {
    this.rootView = rootView;
    // findViewById returns null for an absent id and nothing here checks it, so any of these
    // fields can be null.
    mapView = rootView.findViewById(R.id.map_view);
    tvCountTime = rootView.findViewById(R.id.tv_count_time);
    tvFinish = rootView.findViewById(R.id.tv_finish);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsMapWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsMapWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.activity_gps_map_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsMapWorkoutBinding bind(@NonNull View rootView) {
    return new ActivityGpsMapWorkoutBinding(rootView);
  }
}
