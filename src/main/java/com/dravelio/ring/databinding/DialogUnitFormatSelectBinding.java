/*
 * Gives typed access to the cancel and done text views and the unit MyWheelPicker of
 * dialog_unit_format_select. The inflate overloads create the tree detached, add it to parent only
 * when attachToParent is true, and always finish in bind. bind checks all three IDs and constructs
 * the binding only when none is missing.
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
 * Typed references to the views of dialog_unit_format_select.
 */
public final class DialogUnitFormatSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final MyWheelPicker wpUnit;

  private DialogUnitFormatSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull MyWheelPicker wpUnit) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.wpUnit = wpUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitFormatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitFormatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the tree is attached at most once, by addView below, and bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.dialog_unit_format_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitFormatSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_cancel, tv_done, wp_unit; a null result breaks out with id holding that ID, so
    // a missing tv_done yields a message naming tv_done even if wp_unit is also absent.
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

      id = R.id.wp_unit;
      MyWheelPicker wpUnit = ViewBindings.findChildViewById(rootView, id);
      if (wpUnit == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so the constructor never receives null.
      return new DialogUnitFormatSelectBinding((LinearLayout) rootView, tvCancel, tvDone, wpUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
