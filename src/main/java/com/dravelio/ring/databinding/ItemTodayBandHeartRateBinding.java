/*
 * Holds typed references into the item_today_band_heart_rate layout: a ColorsGraphLineChart, a
 * nested header binding and two LinearLayout containers, under a LinearLayout root. Each inflate
 * overload inflates the layout and hands the root to bind. bind locates chart_heart_rate,
 * layout_head, ll_data_field and ll_heart_rate_state_description in that order. Any absent id ends
 * binding with an exception naming it, so callers never see a partly bound instance.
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

public final class ItemTodayBandHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorsGraphLineChart chartHeartRate;

  /**
   * Built by passing the found layout_head view to LayoutItemHeadTopDataBinding.bind.
   */
  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  /**
   * llDataField and llHeartRateStateDescription are typed as LinearLayout, so the lookup assigns
   * them without an explicit cast.
   */
  @NonNull
  public final LinearLayout llDataField;

  @NonNull
  public final LinearLayout llHeartRateStateDescription;

  private ItemTodayBandHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull ColorsGraphLineChart chartHeartRate,
      @NonNull LayoutItemHeadTopDataBinding layoutHead, @NonNull LinearLayout llDataField,
      @NonNull LinearLayout llHeartRateStateDescription) {
    this.rootView = rootView;
    this.chartHeartRate = chartHeartRate;
    this.layoutHead = layoutHead;
    this.llDataField = llDataField;
    this.llHeartRateStateDescription = llHeartRateStateDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, so the flag must be paired with a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_today_band_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandHeartRateBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be named in the error.
    int missingId;
    missingId: {
      missingId = R.id.chart_heart_rate;
      ColorsGraphLineChart chartHeartRate = ViewBindings.findChildViewById(rootView, missingId);
      if (chartHeartRate == null) {
        break missingId;
      }

      missingId = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, missingId);
      if (layoutHead == null) {
        break missingId;
      }
      // Created as soon as layout_head is found, before the two containers are checked.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      missingId = R.id.ll_data_field;
      LinearLayout llDataField = ViewBindings.findChildViewById(rootView, missingId);
      if (llDataField == null) {
        break missingId;
      }

      // Last lookup; if it fails, missingId already holds this id for the error message.
      missingId = R.id.ll_heart_rate_state_description;
      LinearLayout llHeartRateStateDescription = ViewBindings.findChildViewById(rootView, missingId);
      if (llHeartRateStateDescription == null) {
        break missingId;
      }

      // Reached only with all four lookups non-null; the root cast requires a LinearLayout.
      return new ItemTodayBandHeartRateBinding((LinearLayout) rootView, chartHeartRate,
          binding_layoutHead, llDataField, llHeartRateStateDescription);
    }
    // If chart_heart_rate and layout_head exist but ll_data_field does not, the message names
    // id/ll_data_field, and ll_heart_rate_state_description is never searched.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
