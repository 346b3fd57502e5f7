/*
 * Gives typed access to the workout list screen's toolbar and recycler view. Both inflate
 * overloads end in bind, which hands the root to the private constructor. The constructor looks up
 * each child by id once, so the fields stay fixed for the life of the binding.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/** View binding for activity_workout_list_select. */
public final class ActivityWorkoutListSelectBinding implements ViewBinding {
  private final View rootView;
  public final LayoutAppToolbarBinding bar;
  public final RecyclerView rcvWorkoutTypes;

  private ActivityWorkoutListSelectBinding(View rootView) {
    this.rootView = rootView;
    // The included toolbar is found under the screen root and wrapped in its own binding type, so
    // its children are reached through bar.
    bar = LayoutAppToolbarBinding.bind(rootView.findViewById(R.id.bar));
    rcvWorkoutTypes = rootView.findViewById(R.id.rcv_workout_types);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root itself rather than the parent,
    // while parent still shapes its layout params. Attaching is done by hand afterwards, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_workout_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutListSelectBinding bind(@NonNull View rootView) {
    return new ActivityWorkoutListSelectBinding(rootView);
  }
}
