/*
 * View binding, not data binding, for activity_day_statistics. inflate builds the view tree and
 * optionally attaches it. The private constructor then looks up the app bar, the
 * ColorsGraphLineChart, the included main data field and a FrameLayout by id once, so callers use
 * the fields instead of findViewById.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.tomfitpro.ring.R;

/** View binding for activity_day_statistics. */
public final class ActivityDayStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final ColorsGraphLineChart chartDay;

  @NonNull
  public final ViewDataFieldMainDataBinding viewDataFieldMainData;

  @NonNull
  public final FrameLayout flDayStatistics;

  private ActivityDayStatisticsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Included layouts are wrapped in their own bindings; findViewById returns null when an id is
    // absent.
    this.barTitle = LayoutAppbarBinding.bind(rootView.findViewById(R.id.bar_title));
    this.chartDay = rootView.findViewById(R.id.chart_day);
    this.viewDataFieldMainData = ViewDataFieldMainDataBinding.bind(rootView.findViewById(R.id.view_data_field_main_data));
    this.flDayStatistics = rootView.findViewById(R.id.fl_day_statistics);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens below, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_day_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityDayStatisticsBinding((LinearLayout) root);
  }
}
