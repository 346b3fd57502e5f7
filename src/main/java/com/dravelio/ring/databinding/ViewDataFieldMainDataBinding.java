/*
 * Wraps the view_data_field_main_data layout, a LinearLayout root with six TextViews, and exposes
 * each view as a final typed field. Both inflate overloads create the layout and pass its root to
 * bind, which can also wrap a root inflated elsewhere. bind looks up each child in a fixed order.
 * It either builds the object with all of them or throws NullPointerException naming the first id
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

public final class ViewDataFieldMainDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root to LinearLayout and stores it here, so this field and
   * rootView are the same object.
   */
  @NonNull
  public final LinearLayout llDataFieldMainData;

  @NonNull
  public final TextView tvDataPartOneUnit;

  @NonNull
  public final TextView tvDataPartOneValue;

  @NonNull
  public final TextView tvDataPartTwoUnit;

  @NonNull
  public final TextView tvDataPartTwoValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  private ViewDataFieldMainDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDataFieldMainData, @NonNull TextView tvDataPartOneUnit,
      @NonNull TextView tvDataPartOneValue, @NonNull TextView tvDataPartTwoUnit,
      @NonNull TextView tvDataPartTwoValue, @NonNull TextView tvDate,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.llDataFieldMainData = llDataFieldMainData;
    this.tvDataPartOneUnit = tvDataPartOneUnit;
    this.tvDataPartOneValue = tvDataPartOneValue;
    this.tvDataPartTwoUnit = tvDataPartTwoUnit;
    this.tvDataPartTwoValue = tvDataPartTwoValue;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataFieldMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to build layout params, and attaching is done
   * afterwards with addView, so attachToParent true with a null parent throws NullPointerException
   * there.
   */
  @NonNull
  public static ViewDataFieldMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_data_field_main_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataFieldMainDataBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with a missing-id error.
      LinearLayout llDataFieldMainData = (LinearLayout) rootView;

      id = R.id.tv_data_part_one_unit;
      TextView tvDataPartOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_value;
      TextView tvDataPartOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneValue == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_unit;
      TextView tvDataPartTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_value;
      TextView tvDataPartTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ViewDataFieldMainDataBinding((LinearLayout) rootView, llDataFieldMainData,
          tvDataPartOneUnit, tvDataPartOneValue, tvDataPartTwoUnit, tvDataPartTwoValue, tvDate,
          tvDescription);
    }
    // For example, if tv_date is absent, the four text views before it are found and the break
    // leaves id at R.id.tv_date. getResourceName then turns it into the full package:id/tv_date
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
