/*
 * Gives typed access to the date picker dialog's cancel and done text views and its wheel date
 * picker. inflate creates the layout and passes its root to bind. bind finds the three children in
 * order and constructs the binding only when every one is present; otherwise it throws, naming the
 * first missing id.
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

import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker;
import com.tomfitpro.ring.R;

/**
 * Typed references to the views of dialog_date_select.
 */
public final class DialogDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final WheelDatePicker wpDate;

  private DialogDateSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull WheelDatePicker wpDate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.wpDate = wpDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the dialog layout itself rather than the parent, which
    // is what bind needs. When attachToParent is true, the view is added by hand, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, leaving the block by break keeps the failing id. For
    // example, if tv_cancel and tv_done resolve but wp_date does not, id is wp_date, and the
    // exception names it.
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

      id = R.id.wp_date;
      // The lookup is typed to WheelDatePicker, so the view under wp_date must be that type.
      WheelDatePicker wpDate = ViewBindings.findChildViewById(rootView, id);
      if (wpDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogDateSelectBinding((LinearLayout) rootView, tvCancel, tvDone, wpDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
