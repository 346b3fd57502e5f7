/*
 * Provides typed access to the item_today_band_skin_temperature layout: a ColorsGraphLineChart and
 * a header exposed as a nested LayoutItemHeadTopDataBinding, under a LinearLayout root. Inflation
 * and binding are split, and both inflate overloads end in bind. bind checks chart_temp, then
 * layout_head, builds the header binding and returns an object whose fields are final. A missing
 * id makes it throw instead of returning.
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

public final class ItemTodayBandSkinTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorsGraphLineChart chartTemp;

  /**
   * Nested binding built from the view found under layout_head.
   */
  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  private ItemTodayBandSkinTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull ColorsGraphLineChart chartTemp, @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.chartTemp = chartTemp;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandSkinTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandSkinTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done afterwards by addView when
    // requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_today_band_skin_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandSkinTemperatureBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be named in the error.
    int missingId;
    missingId: {
      missingId = R.id.chart_temp;
      ColorsGraphLineChart chartTemp = ViewBindings.findChildViewById(rootView, missingId);
      if (chartTemp == null) {
        break missingId;
      }

      // Looked up only after chart_temp was found.
      missingId = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, missingId);
      if (layoutHead == null) {
        break missingId;
      }
      // Only runs once layout_head is known to be non-null.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemTodayBandSkinTemperatureBinding((LinearLayout) rootView, chartTemp,
          binding_layoutHead);
    }
    // missingId names whichever lookup broke out. With chart_temp absent, the message ends in
    // id/chart_temp and layout_head is never searched.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
