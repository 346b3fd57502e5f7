/*
 * Gives typed access to the item_today_band_blood_oxygen layout: a BoDisplayView and a header
 * wrapped as a LayoutItemHeadTopDataBinding, under a LinearLayout root. Inflation always goes
 * through bind. bind checks bo_display_view first and layout_head second, and builds the nested
 * header binding only once its view exists. A missing id ends the search and is reported by
 * resource name instead of returning a partly filled object.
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

import com.dravelio.ring.common.component.BoDisplayView;
import com.tomfitpro.ring.R;

public final class ItemTodayBandBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoDisplayView boDisplayView;

  /**
   * Header access goes through this nested binding, created from the view found under layout_head.
   */
  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  private ItemTodayBandBloodOxygenBinding(@NonNull LinearLayout rootView,
      @NonNull BoDisplayView boDisplayView, @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.boDisplayView = boDisplayView;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, never by the inflater, so a null parent
    // is only valid when the flag is false.
    View root = inflater.inflate(R.layout.item_today_band_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandBloodOxygenBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be named in the error.
    int missingId;
    missingId: {
      missingId = R.id.bo_display_view;
      BoDisplayView boDisplayView = ViewBindings.findChildViewById(rootView, missingId);
      if (boDisplayView == null) {
        break missingId;
      }

      // layout_head is looked up second, so if both views are absent the error names
      // bo_display_view.
      missingId = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, missingId);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested binding is built from the found header view, before the outer object exists.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      // The cast holds only if the inflated root is a LinearLayout.
      return new ItemTodayBandBloodOxygenBinding((LinearLayout) rootView, boDisplayView,
          binding_layoutHead);
    }
    // Converts the failed id into its package:id/name form for the message, e.g. ending in
    // id/bo_display_view.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
