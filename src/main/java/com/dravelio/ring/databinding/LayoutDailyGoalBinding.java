/*
 * Binds the daily goal layout's four MyWheelPicker views for steps, calories, exercise hours and
 * exercise minutes. inflate and bind both end in the private constructor, which looks each picker
 * up through find. find throws naming the missing id, so the first absent picker in constructor
 * order stops construction, and a built binding has all four.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;
import com.tomfitpro.ring.R;

/**
 * Typed references to the views of layout_daily_goal: the daily goal pickers.
 */
public final class LayoutDailyGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyWheelPicker wpDailyStep;

  @NonNull
  public final MyWheelPicker wpDailyCalories;

  @NonNull
  public final MyWheelPicker wpDailyExerciseHour;

  @NonNull
  public final MyWheelPicker wpDailyExerciseMin;

  private LayoutDailyGoalBinding(@NonNull View rootView) {
    // The cast runs first, so a root that is not a LinearLayout fails before any lookup.
    this.rootView = (LinearLayout) rootView;
    wpDailyStep = find(rootView, R.id.wp_daily_step);
    wpDailyCalories = find(rootView, R.id.wp_daily_calories);
    wpDailyExerciseHour = find(rootView, R.id.wp_daily_exercise_hour);
    wpDailyExerciseMin = find(rootView, R.id.wp_daily_exercise_min);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root itself is returned. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_daily_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyGoalBinding bind(@NonNull View rootView) {
    return new LayoutDailyGoalBinding(rootView);
  }

  /**
   * Generic, so each field gets its view type from the assignment. A view of another type fails
   * with ClassCastException at that assignment.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // Resolves the numeric id to its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
