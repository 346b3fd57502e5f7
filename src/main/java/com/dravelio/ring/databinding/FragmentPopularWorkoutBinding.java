/*
 * Looks up the workout TextViews once in the constructor with findViewById and keeps them in final
 * fields. inflate never attaches during inflation; it adds the root to the parent afterwards when
 * asked, then builds the binding through bind.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/** View binding for fragment_popular_workout. */
public final class FragmentPopularWorkoutBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvWorkoutTime;
  public final TextView tvDuration;
  public final TextView tvDistance;
  public final TextView tvCalories;
  public final TextView tvDistanceUnit;
  public final TextView tvPace;
  public final TextView tvSteps;
  public final TextView tvPaceUnit;
  public final TextView tvHeartRate;
  public final TextView tvMaxHeartRate;

  private FragmentPopularWorkoutBinding(View rootView) {
    this.rootView = rootView;
    // Each lookup searches the tree under the root, and findViewById returns null when the layout
    // lacks that id, so a field can be null.
    tvWorkoutTime = rootView.findViewById(R.id.tv_workout_time);
    tvDuration = rootView.findViewById(R.id.tv_duration);
    tvDistance = rootView.findViewById(R.id.tv_distance);
    tvCalories = rootView.findViewById(R.id.tv_calories);
    tvDistanceUnit = rootView.findViewById(R.id.tv_distance_unit);
    tvPace = rootView.findViewById(R.id.tv_pace);
    tvSteps = rootView.findViewById(R.id.tv_steps);
    tvPaceUnit = rootView.findViewById(R.id.tv_pace_unit);
    tvHeartRate = rootView.findViewById(R.id.tv_heart_rate);
    tvMaxHeartRate = rootView.findViewById(R.id.tv_max_heart_rate);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives root layout params from that parent, but
    // leaves adding it to the step below.
    View root = inflater.inflate(R.layout.fragment_popular_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularWorkoutBinding bind(@NonNull View rootView) {
    // Every call builds a new binding and repeats all ten lookups.
    return new FragmentPopularWorkoutBinding(rootView);
  }
}
