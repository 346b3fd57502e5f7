/*
 * Binds the activity_restore_firmware layout: a restore button, a back button, an upgrade image, a
 * state text and a title, under a RelativeLayout root. Instances come only from inflate, which
 * calls bind. bind resolves the five children one after another, builds the object only when all
 * of them are present, and otherwise throws with the missing view's resource name. Instances share
 * no state; each binding just keeps the views it was given.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class ActivityRestoreFirmwareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFirmwareRestore;

  @NonNull
  public final Button btnTitleBack;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final TextView tvRestoreState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the root and the five children, all supplied by bind after their null checks.
   */
  private ActivityRestoreFirmwareBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFirmwareRestore, @NonNull Button btnTitleBack,
      @NonNull ImageView ivUpgrade, @NonNull TextView tvRestoreState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFirmwareRestore = btnFirmwareRestore;
    this.btnTitleBack = btnTitleBack;
    this.ivUpgrade = ivUpgrade;
    this.tvRestoreState = tvRestoreState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // During inflation, parent is used only for layout params. The explicit addView afterwards
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_restore_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreFirmwareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_firmware_restore;
      // Lookups run in a fixed order and stop at the first miss. For example, if both buttons are
      // missing, only btn_firmware_restore is reported.
      Button btnFirmwareRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmwareRestore == null) {
        break missingId;
      }

      id = R.id.btn_title_back;
      Button btnTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_upgrade;
      ImageView ivUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_restore_state;
      TextView tvRestoreState = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; any other root type throws a ClassCastException.
      return new ActivityRestoreFirmwareBinding((RelativeLayout) rootView, btnFirmwareRestore,
          btnTitleBack, ivUpgrade, tvRestoreState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing, never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
