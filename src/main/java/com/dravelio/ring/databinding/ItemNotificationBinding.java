/*
 * Binds one notification-setting row in a RelativeLayout: a border view, an app icon, a switch and
 * a name label. bind resolves the four children by id in a fixed order. It returns the binding
 * when all four are found and otherwise throws naming the first one missing. Callers then read or
 * wire the switch through the sbtnMessage field.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.tomfitpro.ring.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view class with the border id matches.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ImageView ivMessageIcon;

  /**
   * A third-party SwitchButton; this binding only locates it, leaving its checked state and
   * listeners to the caller.
   */
  @NonNull
  public final SwitchButton sbtnMessage;

  @NonNull
  public final TextView tvMessageName;

  private ItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull ImageView ivMessageIcon, @NonNull SwitchButton sbtnMessage,
      @NonNull TextView tvMessageName) {
    this.rootView = rootView;
    this.border = border;
    this.ivMessageIcon = ivMessageIcon;
    this.sbtnMessage = sbtnMessage;
    this.tvMessageName = tvMessageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      // border is checked first, so a layout lacking every child reports border rather than a
      // later id.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.iv_message_icon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.sbtn_message;
      // The generic lookup is cast to SwitchButton at assignment, so a view of another class with
      // this id throws ClassCastException, not the missing-view error.
      SwitchButton sbtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (sbtnMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_name;
      TextView tvMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after all four lookups succeeded.
      return new ItemNotificationBinding((RelativeLayout) rootView, border, ivMessageIcon,
          sbtnMessage, tvMessageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
