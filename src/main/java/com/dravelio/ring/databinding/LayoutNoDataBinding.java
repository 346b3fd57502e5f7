/*
 * Gives typed access to a FrameLayout-rooted placeholder layout whose only looked-up child is a
 * text view. The root is exposed both through getRoot and as frNoData. Both inflate overloads end
 * in bind, which fails if the text view is absent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled by casting the root itself in bind, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout frNoData;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoDataBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frNoData,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.frNoData = frNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, its ID is reported in the exception.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException first.
      FrameLayout frNoData = (FrameLayout) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutNoDataBinding((FrameLayout) rootView, frNoData, tvNoData);
    }
    // id can only be tv_no_data here, so the message ends with id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
