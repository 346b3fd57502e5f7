/*
 * Gives typed access to a LinearLayout-rooted layout containing a CrpBarChart and two text views
 * named for a value and its unit. inflate builds the root, optionally attaches it, and passes it
 * to bind. bind resolves the three children by ID in a fixed order and throws on the first one
 * absent, so a returned binding never holds a null view.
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

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.tomfitpro.ring.R;

public final class LayoutPhysicalActivityDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at effective_activity_chart must be a CrpBarChart; the unchecked generic result of
   * findChildViewById is cast on assignment.
   */
  @NonNull
  public final CrpBarChart effectiveActivityChart;

  @NonNull
  public final TextView tvMetUnit;

  @NonNull
  public final TextView tvMetValue;

  private LayoutPhysicalActivityDataBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart effectiveActivityChart, @NonNull TextView tvMetUnit,
      @NonNull TextView tvMetValue) {
    this.rootView = rootView;
    this.effectiveActivityChart = effectiveActivityChart;
    this.tvMetUnit = tvMetUnit;
    this.tvMetValue = tvMetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params without adding the root;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_physical_activity_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhysicalActivityDataBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // of the block and its ID is reported in the exception.
    int id;
    missingId: {
      // The chart is checked first, so if it and either text view are missing, only the chart's ID
      // is reported.
      id = R.id.effective_activity_chart;
      CrpBarChart effectiveActivityChart = ViewBindings.findChildViewById(rootView, id);
      if (effectiveActivityChart == null) {
        break missingId;
      }

      id = R.id.tv_met_unit;
      TextView tvMetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMetUnit == null) {
        break missingId;
      }

      id = R.id.tv_met_value;
      TextView tvMetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new LayoutPhysicalActivityDataBinding((LinearLayout) rootView, effectiveActivityChart,
          tvMetUnit, tvMetValue);
    }
    // id holds the failed ID, so a missing tv_met_unit gives a message ending in id/tv_met_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
