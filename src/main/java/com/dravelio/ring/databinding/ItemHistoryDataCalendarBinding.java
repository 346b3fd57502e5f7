/*
 * Binds a calendar month block made of a month title and a RecyclerView of its days. Callers
 * inflate or bind once and then reach both views through the final fields. bind fails fast with an
 * exception naming the first missing child id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class ItemHistoryDataCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is stored; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rcvDayOfMonth;

  @NonNull
  public final TextView tvMonth;

  private ItemHistoryDataCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvDayOfMonth, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.rcvDayOfMonth = rcvDayOfMonth;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDataCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDataCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-specific layout params; the explicit
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_history_data_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDataCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    // rcv_day_of_month is looked up first, so a layout missing both children reports that id. id
    // is assigned before each possible break, so the code after the block always names the lookup
    // that failed.
    missingId: {
      id = R.id.rcv_day_of_month;
      RecyclerView rcvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (rcvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a RelativeLayout or the cast
      // throws.
      return new ItemHistoryDataCalendarBinding((RelativeLayout) rootView, rcvDayOfMonth, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
