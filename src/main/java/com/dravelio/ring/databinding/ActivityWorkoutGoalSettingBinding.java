package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for activity_workout_goal_setting. It holds only the root.
 */
public abstract class ActivityWorkoutGoalSettingBinding extends ViewDataBinding {
  protected ActivityWorkoutGoalSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityWorkoutGoalSettingBinding>inflateInternal(inflater, R.layout.activity_workout_goal_setting, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkoutGoalSettingBinding bind(@NonNull View view) {
    return (ActivityWorkoutGoalSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_workout_goal_setting);
  }
}
