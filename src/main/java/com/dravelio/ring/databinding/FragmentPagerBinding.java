/*
 * Plain view binding for fragment_pager, where the inflated root is itself a ViewPager2, so
 * rootView and vpStatisticsContent hold the same object. inflate always inflates without
 * attaching, adds the root to the parent itself only when asked, and then hands it to bind.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tomfitpro.ring.R;

/**
 * View binding for fragment_pager, whose root is the pager vpStatisticsContent.
 */
public final class FragmentPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 vpStatisticsContent;

  private FragmentPagerBinding(@NonNull ViewPager2 rootView) {
    this.rootView = rootView;
    // Same reference as rootView, since the pager is the layout root.
    this.vpStatisticsContent = rootView;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the given view is a ViewPager2.
    return new FragmentPagerBinding((ViewPager2) rootView);
  }
}
