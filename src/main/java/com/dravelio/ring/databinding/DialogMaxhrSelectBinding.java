/*
 * Gives typed access to the cancel, day and done text views and the MyWheelPicker of
 * dialog_maxhr_select. The inflate overloads inflate the tree detached, add it to parent only when
 * asked, then hand it to bind. bind checks the four IDs in a fixed order and builds the binding
 * only when all are found, so every public field is non-null once constructed.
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
 * Typed references to the views of dialog_maxhr_select.
 */
public final class DialogMaxhrSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final MyWheelPicker wpPeriod;

  private DialogMaxhrSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDay, @NonNull TextView tvDone, @NonNull MyWheelPicker wpPeriod) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvDone = tvDone;
    this.wpPeriod = wpPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaxhrSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaxhrSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_maxhr_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaxhrSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order tv_cancel, tv_day, tv_done, wp_period; the first null breaks out with
    // id still holding that ID, so if only wp_period is absent the message names wp_period.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.wp_period;
      // The found view is cast to MyWheelPicker on assignment; if the view with this ID is another
      // type, this throws ClassCastException instead of reaching the missing-view exception.
      MyWheelPicker wpPeriod = ViewBindings.findChildViewById(rootView, id);
      if (wpPeriod == null) {
        break missingId;
      }

      return new DialogMaxhrSelectBinding((LinearLayout) rootView, tvCancel, tvDay, tvDone,
          wpPeriod);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
