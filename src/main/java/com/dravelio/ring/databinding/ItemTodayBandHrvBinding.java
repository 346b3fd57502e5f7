/*
 * Binds the item_today_band_hrv layout: a ColorsGraphLineChart and a header subtree wrapped as a
 * LayoutItemHeadTopDataBinding, under a LinearLayout root. The inflate overloads create the tree
 * and call bind. bind finds chart_hrv, then layout_head, builds the nested header binding and
 * returns the result. When an id is absent, the error names it.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.tomfitpro.ring.R;

public final class ItemTodayBandHrvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorsGraphLineChart chartHrv;

  /**
   * Wraps the layout_head view through LayoutItemHeadTopDataBinding.bind so the header's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  private ItemTodayBandHrvBinding(@NonNull LinearLayout rootView,
      @NonNull ColorsGraphLineChart chartHrv, @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.chartHrv = chartHrv;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandHrvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandHrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens only through addView, which needs
    // parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_today_band_hrv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandHrvBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be named in the error.
    int missingId;
    missingId: {
      missingId = R.id.chart_hrv;
      ColorsGraphLineChart chartHrv = ViewBindings.findChildViewById(rootView, missingId);
      if (chartHrv == null) {
        break missingId;
      }

      // Searched second, so an absent chart_hrv is reported even if layout_head is also missing.
      missingId = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, missingId);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      // Succeeds only when the root is a LinearLayout and both lookups found views.
      return new ItemTodayBandHrvBinding((LinearLayout) rootView, chartHrv, binding_layoutHead);
    }
    // Turns the failed id into its resource name, e.g. ending in id/chart_hrv.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
