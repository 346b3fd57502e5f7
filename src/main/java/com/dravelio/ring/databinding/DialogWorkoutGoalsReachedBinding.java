/*
 * Gives typed access to the LottieAnimationView and the OK text view of
 * dialog_workout_goals_reached. The inflate overloads inflate the tree detached, add it to parent
 * only when asked, then call bind. bind requires both views and throws naming the first missing
 * ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.tomfitpro.ring.R;

/**
 * Typed references to the views of dialog_workout_goals_reached.
 */
public final class DialogWorkoutGoalsReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivReminder;

  @NonNull
  public final TextView tvOk;

  private DialogWorkoutGoalsReachedBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivReminder, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivReminder = ivReminder;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkoutGoalsReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkoutGoalsReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below.
    View root = inflater.inflate(R.layout.dialog_workout_goals_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkoutGoalsReachedBinding bind(@NonNull View rootView) {
    int id;
    // iv_reminder is checked before tv_ok, so when both are absent the message names iv_reminder;
    // id always holds the ID of the lookup that broke out.
    missingId: {
      id = R.id.iv_reminder;
      // The result is cast to LottieAnimationView on assignment, so a different view type under
      // iv_reminder fails with ClassCastException.
      LottieAnimationView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails otherwise, before any field is set.
      return new DialogWorkoutGoalsReachedBinding((LinearLayout) rootView, ivReminder, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
