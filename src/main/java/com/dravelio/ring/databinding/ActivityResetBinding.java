/*
 * Exposes the three views of the activity_reset layout: an app bar include, a status image and a
 * status text, under a CoordinatorLayout root. inflate creates the tree and passes it to bind.
 * bind resolves the app bar first and wraps it in its own binding, then looks up the image and the
 * text, and throws on the first id it cannot find.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class ActivityResetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final TextView tvResetState;

  private ActivityResetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppbarBinding barTitle, @NonNull ImageView ivReset,
      @NonNull TextView tvResetState) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.ivReset = ivReset;
    this.tvResetState = tvResetState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. Attach the root yourself, or use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added manually after inflation so that bind always sees the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // The nested binding is created right away, before the remaining lookups run.
      LayoutAppbarBinding binding_barTitle = LayoutAppbarBinding.bind(barTitle);

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.tv_reset_state;
      TextView tvResetState = ViewBindings.findChildViewById(rootView, id);
      if (tvResetState == null) {
        break missingId;
      }

      // This cast requires the layout root to be a CoordinatorLayout.
      return new ActivityResetBinding((CoordinatorLayout) rootView, binding_barTitle, ivReset,
          tvResetState);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
