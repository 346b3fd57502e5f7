/*
 * Defines the abstract data-binding type for the workout goal-setting screen. The subclass
 * constructor fills its fields once with the toolbar's own binding, the goal value input, the goal
 * choices and the done action. The static inflate and bind methods hand layout creation to the
 * data-binding library with the default component, which builds the matching subclass.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for activity_workout_goal_setting: the goals to choose from, the goal's value
 * and the done button.
 */
public abstract class ActivityWorkoutGoalSettingBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final EditText etGoalValue;

  @NonNull
  public final RadioGroup rgGoals;

  @NonNull
  public final TextView tvDone;

  /**
   * Parameters arrive in the order the subclass passes them after mapping. bar is already a
   * LayoutAppToolbarBinding, so the toolbar's inner views are reached through it.
   */
  protected ActivityWorkoutGoalSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAppToolbarBinding bar, EditText etGoalValue, RadioGroup rgGoals,
      TextView tvDone) {
    // The local field count given here decides how many observable fields the base class tracks
    // for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.etGoalValue = etGoalValue;
    this.rgGoals = rgGoals;
    this.tvDone = tvDone;
  }

  @NonNull
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With the default component, inflate(inflater) is this call with a null root and attachToRoot
    // false.
    return ViewDataBinding.<ActivityWorkoutGoalSettingBinding>inflateInternal(inflater, R.layout.activity_workout_goal_setting, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkoutGoalSettingBinding bind(@NonNull View view) {
    // The layout id selects which binding class the library builds for the view, and the result is
    // cast to this type.
    return (ActivityWorkoutGoalSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_workout_goal_setting);
  }
}
