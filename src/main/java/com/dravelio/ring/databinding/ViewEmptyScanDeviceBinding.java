/*
 * Wraps the view_empty_scan_device layout, a RelativeLayout root with two TextViews and an
 * ImageView, as final typed fields. The inflate overloads build the layout and hand the root to
 * bind. bind finds the three children by id and constructs the object only if all exist; otherwise
 * it throws NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class ViewEmptyScanDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView ivNoDevice;

  @NonNull
  public final TextView tvLookHelp;

  private ViewEmptyScanDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRetry,
      @NonNull ImageView ivNoDevice, @NonNull TextView tvLookHelp) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivNoDevice = ivNoDevice;
    this.tvLookHelp = tvLookHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the layout root rather than the
   * parent. When attachToParent is true the view is added afterwards, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ViewEmptyScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyScanDeviceBinding bind(@NonNull View rootView) {
    // Lookups run btn_retry, iv_no_device, tv_look_help, and id is set before each one. If
    // iv_no_device is missing, the message names it even though btn_retry was already found.
    int id;
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_no_device;
      ImageView ivNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDevice == null) {
        break missingId;
      }

      id = R.id.tv_look_help;
      TextView tvLookHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvLookHelp == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // but has every child fails here with ClassCastException.
      return new ViewEmptyScanDeviceBinding((RelativeLayout) rootView, btnRetry, ivNoDevice,
          tvLookHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
