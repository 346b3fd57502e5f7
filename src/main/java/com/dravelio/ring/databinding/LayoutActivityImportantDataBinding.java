/*
 * Gives typed access to the six text views of the important activity data block: a value and a
 * goal for each of calories, duration and steps, under a LinearLayout root. inflate always
 * inflates detached and then adds the root to the parent itself, and both paths end in bind. bind
 * looks each id up in turn and either builds the binding or throws, naming the first view it could
 * not find. Once built, every field is non-null and fixed.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

/**
 * View binding for layout_activity_important_data.
 */
public final class LayoutActivityImportantDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesGoal;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationGoal;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvStepsGoal;

  private LayoutActivityImportantDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCalories, @NonNull TextView tvCaloriesGoal, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationGoal, @NonNull TextView tvSteps, @NonNull TextView tvStepsGoal) {
    this.rootView = rootView;
    this.tvCalories = tvCalories;
    this.tvCaloriesGoal = tvCaloriesGoal;
    this.tvDuration = tvDuration;
    this.tvDurationGoal = tvDurationGoal;
    this.tvSteps = tvSteps;
    this.tvStepsGoal = tvStepsGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityImportantDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityImportantDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root, not the parent, is returned, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_activity_important_data, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityImportantDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below. id always holds
    // the id being looked up, so the message names the first missing view, e.g. tv_duration when
    // both calorie views exist but it does not.
    missingId: {
      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_goal;
      TextView tvCaloriesGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesGoal == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_goal;
      TextView tvDurationGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationGoal == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_steps_goal;
      TextView tvStepsGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsGoal == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast assumes the layout's root is a
      // LinearLayout.
      return new LayoutActivityImportantDataBinding((LinearLayout) rootView, tvCalories,
          tvCaloriesGoal, tvDuration, tvDurationGoal, tvSteps, tvStepsGoal);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
