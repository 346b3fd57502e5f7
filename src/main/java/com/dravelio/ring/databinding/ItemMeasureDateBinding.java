/*
 * Binds a layout whose root is itself the date TextView, so bind makes no child lookups and never
 * reports a missing view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

public final class ItemMeasureDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView; getRoot and this field are two names for one TextView.
   */
  @NonNull
  public final TextView tvMeasureDate;

  private ItemMeasureDateBinding(@NonNull TextView rootView, @NonNull TextView tvMeasureDate) {
    this.rootView = rootView;
    this.tvMeasureDate = tvMeasureDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_measure_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureDateBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException labelled rootView before any cast. A
    // non-null root that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvMeasureDate = (TextView) rootView;

    return new ItemMeasureDateBinding((TextView) rootView, tvMeasureDate);
  }
}
