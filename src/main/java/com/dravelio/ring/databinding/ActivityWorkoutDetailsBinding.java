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

/** View binding for activity_workout_details. */
public final class ActivityWorkoutDetailsBinding implements ViewBinding {
  private final View rootView;
  public final LayoutAppToolbarBinding bar;
  public final FrameLayout flStatistics;
  public final TextView tvShare;

  private ActivityWorkoutDetailsBinding(View rootView) {
    this.rootView = rootView;
    bar = LayoutAppToolbarBinding.bind(rootView.findViewById(R.id.bar));
    flStatistics = rootView.findViewById(R.id.fl_statistics);
    tvShare = rootView.findViewById(R.id.tv_share);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workout_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutDetailsBinding bind(@NonNull View rootView) {
    return new ActivityWorkoutDetailsBinding(rootView);
  }
}
