/*
 * Binds the firmware upgrade layout's views to typed final fields. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up every required child by id in a fixed order
 * and constructs the binding only when all six are found. The first missing child aborts with a
 * NullPointerException naming it.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.progressview.CornerProgressBar;
import com.tomfitpro.ring.R;

public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the root to CoordinatorLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding built from the app bar child view, so the app bar's own views are reached
   * through this object rather than through a raw View.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final CornerProgressBar progressbarUpgrade;

  @NonNull
  public final TextView tvCurrentState;

  @NonNull
  public final TextView tvCurrentVersion;

  private ActivityFirmwareUpgradeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppbarBinding barTitle, @NonNull Button btnUpgrade,
      @NonNull ImageView ivUpgrade, @NonNull CornerProgressBar progressbarUpgrade,
      @NonNull TextView tvCurrentState, @NonNull TextView tvCurrentVersion) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.btnUpgrade = btnUpgrade;
    this.ivUpgrade = ivUpgrade;
    this.progressbarUpgrade = progressbarUpgrade;
    this.tvCurrentState = tvCurrentState;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, and
    // that root is the view bind must receive. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_firmware_upgrade, parent, false);
    // Attaching afterwards needs a non-null parent; a null parent with attachToParent true makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // Wrapped only after the null check has passed, so the nested bind never receives null.
      LayoutAppbarBinding binding_barTitle = LayoutAppbarBinding.bind(barTitle);

      id = R.id.btn_upgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_upgrade;
      ImageView ivUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgrade == null) {
        break missingId;
      }

      id = R.id.progressbar_upgrade;
      CornerProgressBar progressbarUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (progressbarUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_current_state;
      TextView tvCurrentState = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentState == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      return new ActivityFirmwareUpgradeBinding((CoordinatorLayout) rootView, binding_barTitle,
          btnUpgrade, ivUpgrade, progressbarUpgrade, tvCurrentState, tvCurrentVersion);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // btn_upgrade is absent, id equals R.id.btn_upgrade and the message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
