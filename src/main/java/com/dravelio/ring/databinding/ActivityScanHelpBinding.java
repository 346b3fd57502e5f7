/*
 * Binds the activity_scan_help layout, whose only required child is a toolbar include inside a
 * LinearLayout root. inflate builds the tree and calls bind. bind finds the include by id, wraps
 * it in its own toolbar binding, and throws with the id's resource name if the include is absent.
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

import com.tomfitpro.ring.R;

public final class ActivityScanHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  private ActivityScanHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppToolbarBinding bar) {
    this.rootView = rootView;
    this.bar = bar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached after inflation so that bind receives the layout root. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      // There is only one lookup, so the throw below can only name the bar id. The cast requires
      // the root to be a LinearLayout.
      return new ActivityScanHelpBinding((LinearLayout) rootView, binding_bar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
