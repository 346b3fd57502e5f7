/*
 * Gives typed references to the views of the indicator-light screen. The inflate overloads build
 * the view tree, bind wraps an existing root, and the private constructor looks up each child
 * once. The two included layouts, the app bar and the indicator-light panel, are wrapped in their
 * own bindings, so their inner views are reached through bar and lyIndicatorLight.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/** View binding for activity_indicator_light. */
public final class ActivityIndicatorLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarBinding bar;

  @NonNull
  public final LayoutIndicatorLightBinding lyIndicatorLight;

  @NonNull
  public final RecyclerView rcvMessageList;

  @NonNull
  public final TextView tvAccessibilityHint;

  @NonNull
  public final TextView tvIndicatorLightHint;

  /**
   * Each lookup uses findViewById on the root, which searches the whole subtree and returns the
   * first view with that id. The includes are found by their include ids and handed to their own
   * bind methods.
   */
  private ActivityIndicatorLightBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.bar = LayoutAppbarBinding.bind(rootView.findViewById(R.id.bar));
    this.lyIndicatorLight = LayoutIndicatorLightBinding.bind(rootView.findViewById(R.id.ly_indicator_light));
    this.rcvMessageList = rootView.findViewById(R.id.rcv_message_list);
    this.tvAccessibilityHint = rootView.findViewById(R.id.tv_accessibility_hint);
    this.tvIndicatorLightHint = rootView.findViewById(R.id.tv_indicator_light_hint);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndicatorLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params can be resolved; attaching happens below.
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_indicator_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndicatorLightBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root element to be a LinearLayout; any other root throws
    // ClassCastException here.
    return new ActivityIndicatorLightBinding((LinearLayout) rootView);
  }
}
