/*
 * Holds the views of activity_gps_workout_reminder: a toolbar include and the start text. inflate
 * and bind both end in the private constructor, which looks the views up once, and getRoot returns
 * the root.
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

/** View binding for activity_gps_workout_reminder. */
public final class ActivityGpsWorkoutReminderBinding implements ViewBinding {
  private final View rootView;
  public final LayoutAppToolbarBinding bar;
  public final TextView tvStart;

  private ActivityGpsWorkoutReminderBinding(View rootView) {
    this.rootView = rootView;
    // The toolbar include is wrapped in its own binding, built from whatever view the lookup under
    // R.id.bar returns.
    bar = LayoutAppToolbarBinding.bind(rootView.findViewById(R.id.bar));
    tvStart = rootView.findViewById(R.id.tv_start);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. The root is added by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gps_workout_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsWorkoutReminderBinding bind(@NonNull View rootView) {
    return new ActivityGpsWorkoutReminderBinding(rootView);
  }
}
