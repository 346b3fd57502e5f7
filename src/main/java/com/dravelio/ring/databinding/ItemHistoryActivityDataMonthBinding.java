/*
 * Binds one month-calendar day cell that holds a concentric progress view and a day label. inflate
 * builds the cell from its layout and passes it to bind. bind finds both children by id and either
 * returns a binding holding them or throws, naming the first one absent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.tomfitpro.ring.R;

public final class ItemHistoryActivityDataMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConcentricCircleProgressView goalProgressView;

  @NonNull
  public final TextView tvDay;

  private ItemHistoryActivityDataMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull ConcentricCircleProgressView goalProgressView, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.goalProgressView = goalProgressView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryActivityDataMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryActivityDataMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can produce matching layout params; attaching
    // happens separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_activity_data_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryActivityDataMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    // The progress view is checked before the day label, so if both are missing the message names
    // goal_progress_view.
    missingId: {
      id = R.id.goal_progress_view;
      ConcentricCircleProgressView goalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressView == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast happens only after both children were found.
      return new ItemHistoryActivityDataMonthBinding((RelativeLayout) rootView, goalProgressView,
          tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
