/*
 * Binds the item_today_band_sleep layout: a LinearLayout container with two TextViews, a nested
 * header binding, a SegmentedView and a RecyclerView, under a LinearLayout root. The inflate
 * overloads inflate the layout and delegate to bind. bind resolves home_nap, home_nap_hour,
 * home_nap_minutes, layout_head, sleep_segmented_view and today_sleep_nap in that order. The first
 * one absent raises a NullPointerException naming it, so a returned instance has all six fields
 * set.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.tomfitpro.ring.R;

public final class ItemTodayBandSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeNap;

  /**
   * homeNapHour and homeNapMinutes are only located by id here; nothing in this class writes their
   * text.
   */
  @NonNull
  public final TextView homeNapHour;

  @NonNull
  public final TextView homeNapMinutes;

  /**
   * Built by passing the found layout_head view to LayoutItemHeadTopDataBinding.bind.
   */
  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  @NonNull
  public final SegmentedView sleepSegmentedView;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView todaySleepNap;

  private ItemTodayBandSleepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeNap,
      @NonNull TextView homeNapHour, @NonNull TextView homeNapMinutes,
      @NonNull LayoutItemHeadTopDataBinding layoutHead,
      @NonNull SegmentedView sleepSegmentedView, @NonNull RecyclerView todaySleepNap) {
    this.rootView = rootView;
    this.homeNap = homeNap;
    this.homeNapHour = homeNapHour;
    this.homeNapMinutes = homeNapMinutes;
    this.layoutHead = layoutHead;
    this.sleepSegmentedView = sleepSegmentedView;
    this.todaySleepNap = todaySleepNap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_today_band_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandSleepBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be named in the error.
    int missingId;
    missingId: {
      missingId = R.id.home_nap;
      LinearLayout homeNap = ViewBindings.findChildViewById(rootView, missingId);
      if (homeNap == null) {
        break missingId;
      }

      missingId = R.id.home_nap_hour;
      TextView homeNapHour = ViewBindings.findChildViewById(rootView, missingId);
      if (homeNapHour == null) {
        break missingId;
      }

      missingId = R.id.home_nap_minutes;
      TextView homeNapMinutes = ViewBindings.findChildViewById(rootView, missingId);
      if (homeNapMinutes == null) {
        break missingId;
      }

      // layout_head is the fourth lookup, so failures among the three nap views are reported
      // before it.
      missingId = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, missingId);
      if (layoutHead == null) {
        break missingId;
      }
      // The header binding is built before the last two lookups, so it is discarded if either of
      // them fails.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      missingId = R.id.sleep_segmented_view;
      SegmentedView sleepSegmentedView = ViewBindings.findChildViewById(rootView, missingId);
      if (sleepSegmentedView == null) {
        break missingId;
      }

      missingId = R.id.today_sleep_nap;
      RecyclerView todaySleepNap = ViewBindings.findChildViewById(rootView, missingId);
      if (todaySleepNap == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemTodayBandSleepBinding((LinearLayout) rootView, homeNap, homeNapHour,
          homeNapMinutes, binding_layoutHead, sleepSegmentedView, todaySleepNap);
    }
    // For example, if the first five views exist but today_sleep_nap does not, missingId still
    // holds R.id.today_sleep_nap and the message ends in id/today_sleep_nap.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
