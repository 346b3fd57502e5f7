/*
 * Gives typed access to the views of activity_detected: a toolbar include, the detected-time text,
 * the workouts list and the delete and save texts. Both inflate overloads and bind end in the
 * private constructor, which looks each view up once. getRoot then returns that same root to the
 * caller.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/** View binding for activity_detected. */
public final class ActivityDetectedBinding implements ViewBinding {
  private final View rootView;
  public final LayoutAppToolbarBinding bar;
  public final TextView tvDetectedTime;
  public final RecyclerView rcvWorkouts;
  public final TextView tvDelete;
  public final TextView tvSave;

  private ActivityDetectedBinding(View rootView) {
    this.rootView = rootView;
    // findViewById returns null for an id absent from the layout, and these lookups add no check,
    // so each field holds whatever the lookup returned.
    bar = LayoutAppToolbarBinding.bind(rootView.findViewById(R.id.bar));
    tvDetectedTime = rootView.findViewById(R.id.tv_detected_time);
    rcvWorkouts = rootView.findViewById(R.id.rcv_workouts);
    tvDelete = rootView.findViewById(R.id.tv_delete);
    tvSave = rootView.findViewById(R.id.tv_save);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectedBinding bind(@NonNull View rootView) {
    return new ActivityDetectedBinding(rootView);
  }
}
