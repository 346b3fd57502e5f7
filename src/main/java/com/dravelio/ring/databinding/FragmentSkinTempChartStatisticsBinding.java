/*
 * Holds direct references to the views of the skin temperature statistics layout, found by id once
 * at bind time. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each required child, wraps the included data field section in its own binding, and throws if any
 * child is absent. All fields are final after construction.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.tomfitpro.ring.R;

@SuppressWarnings("unused")
public final class FragmentSkinTempChartStatisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ColorsGraphLineChart chartDaySkinTemp;

  @NonNull
  public final LinearLayout llDataField;

  @NonNull
  public final MultiColorBarChart skinTempBarChart;

  @NonNull
  public final HandleView skinTempHandleView;

  @NonNull
  public final ViewDataFieldMainDataBinding viewDataFieldMainData;

  private FragmentSkinTempChartStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull ColorsGraphLineChart chartDaySkinTemp, @NonNull LinearLayout llDataField,
      @NonNull MultiColorBarChart skinTempBarChart, @NonNull HandleView skinTempHandleView,
      @NonNull ViewDataFieldMainDataBinding viewDataFieldMainData) {
    this.rootView = rootView;
    this.chartDaySkinTemp = chartDaySkinTemp;
    this.llDataField = llDataField;
    this.skinTempBarChart = skinTempBarChart;
    this.skinTempHandleView = skinTempHandleView;
    this.viewDataFieldMainData = viewDataFieldMainData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinTempChartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinTempChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand, so the binding's root is always the
    // inflated layout and never parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_skin_temp_chart_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinTempChartStatisticsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found
    int id;
    // Each successful lookup falls through to the next; a break skips the return and lands on the
    // error path below.
    missingId: {
      id = R.id.chart_day_skin_temp;
      ColorsGraphLineChart chartDaySkinTemp = ViewBindings.findChildViewById(rootView, id);
      if (chartDaySkinTemp == null) {
        break missingId;
      }

      id = R.id.ll_data_field;
      LinearLayout llDataField = ViewBindings.findChildViewById(rootView, id);
      if (llDataField == null) {
        break missingId;
      }

      id = R.id.skin_temp_bar_chart;
      MultiColorBarChart skinTempBarChart = ViewBindings.findChildViewById(rootView, id);
      if (skinTempBarChart == null) {
        break missingId;
      }

      id = R.id.skin_temp_handle_view;
      HandleView skinTempHandleView = ViewBindings.findChildViewById(rootView, id);
      if (skinTempHandleView == null) {
        break missingId;
      }

      id = R.id.view_data_field_main_data;
      // The included layout is found as a plain View and then wrapped by
      // ViewDataFieldMainDataBinding.bind, which looks up its own children.
      View viewDataFieldMainData = ViewBindings.findChildViewById(rootView, id);
      if (viewDataFieldMainData == null) {
        break missingId;
      }
      ViewDataFieldMainDataBinding binding_viewDataFieldMainData = ViewDataFieldMainDataBinding.bind(viewDataFieldMainData);

      // The cast requires the layout's root to be a NestedScrollView.
      return new FragmentSkinTempChartStatisticsBinding((NestedScrollView) rootView,
          chartDaySkinTemp, llDataField, skinTempBarChart, skinTempHandleView,
          binding_viewDataFieldMainData);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
