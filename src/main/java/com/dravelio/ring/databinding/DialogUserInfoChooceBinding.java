/*
 * Gives typed access to the cancel, done and unit text views and the MyWheelPicker of
 * dialog_user_info_chooce. Both inflate overloads inflate the tree detached, attach it to parent
 * on request, and return bind's result. bind requires all four views and builds the binding only
 * when every lookup succeeds.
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

import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;
import com.tomfitpro.ring.R;

/**
 * Typed references to the views of dialog_user_info_chooce.
 */
public final class DialogUserInfoChooceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvUserInfoUnit;

  @NonNull
  public final MyWheelPicker wpUserInfo;

  private DialogUserInfoChooceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull TextView tvUserInfoUnit,
      @NonNull MyWheelPicker wpUserInfo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvUserInfoUnit = tvUserInfoUnit;
    this.wpUserInfo = wpUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoChooceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoChooceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent still supplies layout parameters,
    // and addView below attaches when asked.
    View root = inflater.inflate(R.layout.dialog_user_info_chooce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoChooceBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order tv_cancel, tv_done, tv_user_info_unit, wp_user_info; the first
    // null exits this block with id set to that view's ID, so only the earliest missing ID is
    // reported.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_user_info_unit;
      TextView tvUserInfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoUnit == null) {
        break missingId;
      }

      id = R.id.wp_user_info;
      // Assigning to MyWheelPicker casts the found view; a view of another type under wp_user_info
      // throws ClassCastException rather than reaching the missing-view path.
      MyWheelPicker wpUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (wpUserInfo == null) {
        break missingId;
      }

      return new DialogUserInfoChooceBinding((LinearLayout) rootView, tvCancel, tvDone,
          tvUserInfoUnit, wpUserInfo);
    }
    // getResourceName converts the int ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
