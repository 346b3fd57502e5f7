/*
 * Wraps the view_number_picker layout, a LinearLayout root holding a TextView and a MyWheelPicker,
 * as final fields. inflate builds the layout and delegates to bind, which finds both children by
 * id. bind constructs the binding only when both exist and otherwise throws NullPointerException
 * naming the missing id.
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

public final class ViewNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind stores the cast root here, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout llNumberPicker;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final MyWheelPicker wpNumber;

  private ViewNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNumberPicker, @NonNull TextView tvNumber,
      @NonNull MyWheelPicker wpNumber) {
    this.rootView = rootView;
    this.llNumberPicker = llNumberPicker;
    this.tvNumber = tvNumber;
    this.wpNumber = wpNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before either
      // lookup runs.
      LinearLayout llNumberPicker = (LinearLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The result is assigned as MyWheelPicker, so a child with this id that is of another class
      // fails with ClassCastException rather than the missing-id error.
      id = R.id.wp_number;
      MyWheelPicker wpNumber = ViewBindings.findChildViewById(rootView, id);
      if (wpNumber == null) {
        break missingId;
      }

      return new ViewNumberPickerBinding((LinearLayout) rootView, llNumberPicker, tvNumber,
          wpNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
