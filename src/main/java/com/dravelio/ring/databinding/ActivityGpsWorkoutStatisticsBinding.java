/*
 * Holds the views of activity_gps_workout_statistics: a toolbar include, a frame that hosts the
 * statistics content and the share text. inflate and bind both end in the private constructor,
 * which looks each view up once, and getRoot returns that root.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/** View binding for activity_gps_workout_statistics. */
public final class ActivityGpsWorkoutStatisticsBinding implements ViewBinding {
  private final View rootView;
  public final LayoutAppToolbarBinding bar;
  public final FrameLayout flStatistics;
  public final TextView tvShare;

  private ActivityGpsWorkoutStatisticsBinding(View rootView) {
    this.rootView = rootView;
    bar = LayoutAppToolbarBinding.bind(rootView.findViewById(R.id.bar));
    // findViewById returns null for an id absent from the layout, and the field keeps that value
    // unchecked.
    flStatistics = rootView.findViewById(R.id.fl_statistics);
    tvShare = rootView.findViewById(R.id.tv_share);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. The root is added by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gps_workout_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding bind(@NonNull View rootView) {
    return new ActivityGpsWorkoutStatisticsBinding(rootView);
  }
}
