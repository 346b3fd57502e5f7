/*
 * Gives typed access to the two text views of dialog_hr_reminder. Both inflate overloads inflate
 * the tree detached and add it to parent only when asked. They then pass it to bind, which looks
 * up each required view by ID and either builds the binding or throws.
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
 * Typed references to the views of dialog_hr_reminder.
 */
public final class DialogHrReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReminderContent;

  private DialogHrReminderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvReminderContent) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvReminderContent = tvReminderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHrReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHrReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater uses parent only for layout parameters; adding happens
    // below, so the tree reaches bind the same way in both cases.
    View root = inflater.inflate(R.layout.dialog_hr_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHrReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried, so the error names the
    // first missing view, e.g. R.id.tv_reminder_content when only tv_ok exists.
    missingId: {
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

      return new DialogHrReminderBinding((LinearLayout) rootView, tvOk, tvReminderContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
