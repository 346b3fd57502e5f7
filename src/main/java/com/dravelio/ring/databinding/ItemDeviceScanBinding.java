/*
 * Wraps one device-scan row so callers reach its seven child views through final fields instead of
 * repeated lookups. Either inflate method builds the row from its layout and hands it to bind, or
 * a caller with an existing view calls bind directly. bind finds each child by id and constructs
 * the instance only when all are present; otherwise it throws, naming the first missing id. The
 * fields never change after construction, so one instance stays tied to one view tree.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class ItemDeviceScanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCharging;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDeviceColorAndSize;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMacAddress;

  private ItemDeviceScanBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCharging, @NonNull ImageView ivDevice,
      @NonNull TextView tvDeviceColorAndSize, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMacAddress) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivArrow = ivArrow;
    this.ivCharging = ivCharging;
    this.ivDevice = ivDevice;
    this.tvDeviceColorAndSize = tvDeviceColorAndSize;
    this.tvDeviceName = tvDeviceName;
    this.tvMacAddress = tvMacAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the row. The row is then added below only when attachToParent is set, so it is
    // attached at most once.
    View root = inflater.inflate(R.layout.item_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceScanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    // Lookups run in the listed order and stop at the first null, so later children are not
    // checked. For example, with barrier and iv_arrow present but iv_charging absent, id ends as
    // R.id.iv_charging, and that name goes into the exception.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_charging;
      ImageView ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_color_and_size;
      TextView tvDeviceColorAndSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceColorAndSize == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ItemDeviceScanBinding((RelativeLayout) rootView, barrier, ivArrow, ivCharging,
          ivDevice, tvDeviceColorAndSize, tvDeviceName, tvMacAddress);
    }
    // getResourceName returns the full name in package:type/entry form, so the message points at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
