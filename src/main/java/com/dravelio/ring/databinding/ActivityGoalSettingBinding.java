/*
 * Resolves the views of activity_goal_setting into typed fields once. These are the app bar,
 * daily-goal and training-day-goal includes, each wrapped in its own binding, plus the
 * training-day switch, a divider, the exercise-day row and one check box per weekday. inflate and
 * bind both end in the private constructor, where every lookup goes through find. A layout missing
 * any listed id therefore fails at construction instead of leaving a null field.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.tomfitpro.ring.R;

/**
 * Typed references to the views of activity_goal_setting: the app bar, the daily goals, and
 * the training days with their goals.
 */
public final class ActivityGoalSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppbarBinding bar;

  @NonNull
  public final LayoutDailyGoalBinding dailyGoal;

  @NonNull
  public final SwitchButton sbtnTrainingDay;

  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout layoutExerciseDay;

  @NonNull
  public final CheckBox cbSunday;

  @NonNull
  public final CheckBox cbMonday;

  @NonNull
  public final CheckBox cbTuesday;

  @NonNull
  public final CheckBox cbWednesday;

  @NonNull
  public final CheckBox cbThursday;

  @NonNull
  public final CheckBox cbFriday;

  @NonNull
  public final CheckBox cbSaturday;

  @NonNull
  public final LayoutTrainingDayGoalBinding trainingDayGoal;

  private ActivityGoalSettingBinding(@NonNull View rootView) {
    // The cast requires the layout's root to be a CoordinatorLayout, and getRoot returns it with
    // that type.
    this.rootView = (CoordinatorLayout) rootView;
    // Included layouts are found by their include id and then bound as their own binding types.
    bar = LayoutAppbarBinding.bind(find(rootView, R.id.bar));
    dailyGoal = LayoutDailyGoalBinding.bind(find(rootView, R.id.daily_goal));
    sbtnTrainingDay = find(rootView, R.id.sbtn_training_day);
    vLine = find(rootView, R.id.v_line);
    layoutExerciseDay = find(rootView, R.id.layout_exercise_day);
    cbSunday = find(rootView, R.id.cb_sunday);
    cbMonday = find(rootView, R.id.cb_monday);
    cbTuesday = find(rootView, R.id.cb_tuesday);
    cbWednesday = find(rootView, R.id.cb_wednesday);
    cbThursday = find(rootView, R.id.cb_thursday);
    cbFriday = find(rootView, R.id.cb_friday);
    cbSaturday = find(rootView, R.id.cb_saturday);
    trainingDayGoal = LayoutTrainingDayGoalBinding.bind(find(rootView, R.id.training_day_goal));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching happens
    // by hand below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalSettingBinding bind(@NonNull View rootView) {
    return new ActivityGoalSettingBinding(rootView);
  }

  /**
   * Generic so that each field's declared type fixes T; a view of another class throws
   * ClassCastException at the assignment.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message carries the missing id's resource name, such as the entry for R.id.cb_friday,
      // to show which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
