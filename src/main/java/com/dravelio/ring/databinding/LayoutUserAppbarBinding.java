/*
 * Wraps a layout_user_appbar tree whose root is an AppBarLayout and exposes only that root, with
 * no child views. inflate creates the tree and delegates to bind, which checks and casts the root.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.tomfitpro.ring.R;

/**
 * View binding for layout_user_appbar.
 */
public final class LayoutUserAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  private LayoutUserAppbarBinding(@NonNull AppBarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false, so layout params come from it without attaching; addView
    // follows only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_user_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserAppbarBinding bind(@NonNull View rootView) {
    // The explicit check fails fast with a NullPointerException naming rootView; a root of any
    // type other than AppBarLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutUserAppbarBinding((AppBarLayout) rootView);
  }
}
