/*
 * Holds the four MyWheelPicker views of layout_training_day_goal. The constructor resolves each
 * picker through find, so bind only constructs the object, and a missing view aborts construction
 * with an exception. Lookups run in field order (step, calories, exercise hour, exercise minute),
 * and only the first absent one is reported.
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
 * Typed references to the views of layout_training_day_goal: the training-day goal pickers.
 */
public final class LayoutTrainingDayGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyWheelPicker wpTrainingStep;

  @NonNull
  public final MyWheelPicker wpTrainingCalories;

  @NonNull
  public final MyWheelPicker wpTrainingExerciseHour;

  @NonNull
  public final MyWheelPicker wpTrainingExerciseMin;

  private LayoutTrainingDayGoalBinding(@NonNull View rootView) {
    // The root cast runs first, so a root that is not a LinearLayout fails with ClassCastException
    // before any child lookup.
    this.rootView = (LinearLayout) rootView;
    wpTrainingStep = find(rootView, R.id.wp_training_step);
    wpTrainingCalories = find(rootView, R.id.wp_training_calories);
    wpTrainingExerciseHour = find(rootView, R.id.wp_training_exercise_hour);
    wpTrainingExerciseMin = find(rootView, R.id.wp_training_exercise_min);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainingDayGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainingDayGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to inflate; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_training_day_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainingDayGoalBinding bind(@NonNull View rootView) {
    return new LayoutTrainingDayGoalBinding(rootView);
  }

  /**
   * T is inferred from the assignment target. A view found under the id but of another class
   * therefore raises ClassCastException at the constructor's field assignment, not inside this
   * method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The lookup failed, so the message names the full resource name of the missing id instead
      // of a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
