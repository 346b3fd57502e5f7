/*
 * Binds a single day cell in which both the root and an inner container are LinearLayouts, plus a
 * day label. bind resolves the inner container and the label by id and returns the binding, or
 * throws naming the first one missing.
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

public final class ItemHistoryDataMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, separate from the root even though both are LinearLayout; code that
   * styles the cell must pick the one it means.
   */
  @NonNull
  public final LinearLayout layoutDay;

  @NonNull
  public final TextView tvDay;

  private ItemHistoryDataMonthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDay, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.layoutDay = layoutDay;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDataMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDataMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_data_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDataMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      // The inner container is checked before the label, so a layout missing both reports
      // layout_day.
      id = R.id.layout_day;
      LinearLayout layoutDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDay == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout only after both children were found, so a wrong
      // root type shows up as ClassCastException.
      return new ItemHistoryDataMonthBinding((LinearLayout) rootView, layoutDay, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
