/*
 * Wraps the view_last_seven_time_record layout, a RelativeLayout root holding a CrpBarChart and a
 * TextView. inflate creates the layout and delegates to bind, which looks up the chart and the
 * text view by id. bind returns a binding only when both are present and otherwise throws
 * NullPointerException with the missing id's name.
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

import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.tomfitpro.ring.R;

public final class ViewLastSevenTimeRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CrpBarChart chartLastSevenTimes;

  /**
   * Same object as rootView: bind takes it from the cast root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlLastWeekSleepTrend;

  @NonNull
  public final TextView tvTrendTitle;

  private ViewLastSevenTimeRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull CrpBarChart chartLastSevenTimes, @NonNull RelativeLayout rlLastWeekSleepTrend,
      @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.chartLastSevenTimes = chartLastSevenTimes;
    this.rlLastWeekSleepTrend = rlLastWeekSleepTrend;
    this.tvTrendTitle = tvTrendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLastSevenTimeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLastSevenTimeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_last_seven_time_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order matters for errors: a missing chart is reported before the root's type is checked,
   * while a missing tv_trend_title is reported only after the root cast succeeds.
   */
  @NonNull
  public static ViewLastSevenTimeRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_last_seven_times;
      CrpBarChart chartLastSevenTimes = ViewBindings.findChildViewById(rootView, id);
      if (chartLastSevenTimes == null) {
        break missingId;
      }

      RelativeLayout rlLastWeekSleepTrend = (RelativeLayout) rootView;

      id = R.id.tv_trend_title;
      TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      return new ViewLastSevenTimeRecordBinding((RelativeLayout) rootView, chartLastSevenTimes,
          rlLastWeekSleepTrend, tvTrendTitle);
    }
    // getResourceName gives the full resource name for id, such as package:id/tv_trend_title when
    // that lookup was the one that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
