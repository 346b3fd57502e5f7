/*
 * Holds typed references to the views of the item_today_add_smart_device layout, so callers can
 * reach its two text views without looking them up again. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child by id and stops at the first one
 * absent, throwing with that id's resource name. Otherwise it returns an instance whose fields are
 * final and set once.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class ItemTodayAddSmartDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddBand;

  @NonNull
  public final TextView tvAddBandTips;

  private ItemTodayAddSmartDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddBand, @NonNull TextView tvAddBandTips) {
    this.rootView = rootView;
    this.btnAddBand = btnAddBand;
    this.tvAddBandTips = tvAddBandTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new tree detached, and the root's layout attributes have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout params, and the addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_today_add_smart_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayAddSmartDeviceBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be named in the error.
    int missingId;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // construction.
    missingId: {
      missingId = R.id.btn_add_band;
      TextView btnAddBand = ViewBindings.findChildViewById(rootView, missingId);
      if (btnAddBand == null) {
        break missingId;
      }

      missingId = R.id.tv_add_band_tips;
      TextView tvAddBandTips = ViewBindings.findChildViewById(rootView, missingId);
      if (tvAddBandTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemTodayAddSmartDeviceBinding((ConstraintLayout) rootView, btnAddBand,
          tvAddBandTips);
    }
    // Reached only by a break, so missingId is the first id not found. For example, if only
    // tv_add_band_tips is absent, the message ends in id/tv_add_band_tips.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
