/*
 * Wraps the item_today_band_blood_pressure layout: a BloodPressureHorizontalDisplayView, a nested
 * header binding and four TextViews, under a LinearLayout root. Inflation is separated from
 * binding, so bind can also be used on a view tree created elsewhere. bind performs six lookups in
 * a fixed order, and the header is turned into a LayoutItemHeadTopDataBinding as soon as it is
 * found. The first missing id aborts the whole bind with a NullPointerException naming it, so a
 * returned instance always has every field non-null.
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

import com.dravelio.ring.common.component.BloodPressureHorizontalDisplayView;
import com.tomfitpro.ring.R;

public final class ItemTodayBandBloodPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BloodPressureHorizontalDisplayView bpHorizontalDisplayView;

  /**
   * The nested header binding is built from the layout_head view during bind.
   */
  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  /**
   * The four TextView fields are only located by id here; nothing in this class sets or reads
   * their text.
   */
  @NonNull
  public final TextView tvEightyFive;

  @NonNull
  public final TextView tvHundred;

  @NonNull
  public final TextView tvNinety;

  @NonNull
  public final TextView tvNinetyFive;

  private ItemTodayBandBloodPressureBinding(@NonNull LinearLayout rootView,
      @NonNull BloodPressureHorizontalDisplayView bpHorizontalDisplayView,
      @NonNull LayoutItemHeadTopDataBinding layoutHead, @NonNull TextView tvEightyFive,
      @NonNull TextView tvHundred, @NonNull TextView tvNinety, @NonNull TextView tvNinetyFive) {
    this.rootView = rootView;
    this.bpHorizontalDisplayView = bpHorizontalDisplayView;
    this.layoutHead = layoutHead;
    this.tvEightyFive = tvEightyFive;
    this.tvHundred = tvHundred;
    this.tvNinety = tvNinety;
    this.tvNinetyFive = tvNinetyFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is not yet part of the parent's hierarchy when bind
    // searches it. bind only looks beneath rootView, so this does not matter.
    View root = inflater.inflate(R.layout.item_today_band_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandBloodPressureBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be named in the error.
    int missingId;
    missingId: {
      // Lookups run in the order bp_horizontal_display_view, layout_head, tv_eighty_five,
      // tv_hundred, tv_ninety, tv_ninety_five, and missingId is reassigned before each one.
      missingId = R.id.bp_horizontal_display_view;
      BloodPressureHorizontalDisplayView bpHorizontalDisplayView = ViewBindings.findChildViewById(rootView, missingId);
      if (bpHorizontalDisplayView == null) {
        break missingId;
      }

      missingId = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, missingId);
      if (layoutHead == null) {
        break missingId;
      }
      // The header binding is created before the four text views are checked, so a later missing
      // id discards it along with the rest.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      missingId = R.id.tv_eighty_five;
      TextView tvEightyFive = ViewBindings.findChildViewById(rootView, missingId);
      if (tvEightyFive == null) {
        break missingId;
      }

      missingId = R.id.tv_hundred;
      TextView tvHundred = ViewBindings.findChildViewById(rootView, missingId);
      if (tvHundred == null) {
        break missingId;
      }

      missingId = R.id.tv_ninety;
      TextView tvNinety = ViewBindings.findChildViewById(rootView, missingId);
      if (tvNinety == null) {
        break missingId;
      }

      missingId = R.id.tv_ninety_five;
      TextView tvNinetyFive = ViewBindings.findChildViewById(rootView, missingId);
      if (tvNinetyFive == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must also be a LinearLayout for the
      // cast.
      return new ItemTodayBandBloodPressureBinding((LinearLayout) rootView, bpHorizontalDisplayView,
          binding_layoutHead, tvEightyFive, tvHundred, tvNinety, tvNinetyFive);
    }
    // For example, if the first four views exist but tv_ninety does not, the loop of checks breaks
    // there and the message ends in id/tv_ninety, even if tv_ninety_five is also missing.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
