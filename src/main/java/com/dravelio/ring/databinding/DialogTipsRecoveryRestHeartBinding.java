/*
 * Gives typed access to the close text view of dialog_tips_recovery_rest_heart. Both inflate
 * overloads produce a detached tree, attach it to parent only when asked, and route it through
 * bind. bind requires view_close and throws naming it when absent.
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

import com.tomfitpro.ring.R;

/**
 * Typed references to the views of dialog_tips_recovery_rest_heart.
 */
public final class DialogTipsRecoveryRestHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewClose;

  private DialogTipsRecoveryRestHeartBinding(@NonNull LinearLayout rootView, @NonNull TextView viewClose) {
    this.rootView = rootView;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsRecoveryRestHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsRecoveryRestHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; parent here only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_tips_recovery_rest_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsRecoveryRestHeartBinding bind(@NonNull View rootView) {
    int id = R.id.view_close;
    // A null result means the layout lacks view_close; the exception message carries its resource
    // name from getResourceName.
    TextView viewClose = ViewBindings.findChildViewById(rootView, id);
    if (viewClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout, so a layout with another root type fails here with
    // ClassCastException.
    return new DialogTipsRecoveryRestHeartBinding((LinearLayout) rootView, viewClose);
  }
}
