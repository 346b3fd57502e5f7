/*
 * Gives typed access to the daily goals dialog's goal value, OK and message text views. inflate
 * creates the layout and passes its root to bind. bind resolves the three views in a fixed order,
 * and the constructor runs only if all exist; otherwise a NullPointerException names the first id
 * not found.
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
 * Typed references to the views of dialog_daily_goals_reached.
 */
public final class DialogDailyGoalsReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoalValue;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReminderContent;

  private DialogDailyGoalsReachedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoalValue, @NonNull TextView tvOk, @NonNull TextView tvReminderContent) {
    this.rootView = rootView;
    this.tvGoalValue = tvGoalValue;
    this.tvOk = tvOk;
    this.tvReminderContent = tvReminderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyGoalsReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyGoalsReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the dialog's own root, so bind
    // receives the right view. When attachToParent is true, the view is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily_goals_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyGoalsReachedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing id in place. For example, if
    // tv_goal_value exists but tv_ok does not, control jumps past the return with id equal to
    // tv_ok, and tv_reminder_content is never searched.
    missingId: {
      id = R.id.tv_goal_value;
      TextView tvGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalValue == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reminder_content;
      TextView tvReminderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogDailyGoalsReachedBinding((LinearLayout) rootView, tvGoalValue, tvOk,
          tvReminderContent);
    }
    // The numeric id is turned into its resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
