/*
 * Binds the item_today_band_activity layout, whose LinearLayout root holds a
 * ConcentricCircleProgressView and a header subtree exposed as a nested
 * LayoutItemHeadTopDataBinding. The inflate overloads create the tree and defer to bind. bind
 * looks up goal_progress_view, then layout_head, and wraps the header view in its own binding
 * before returning the assembled object. The first id not found is named in a
 * NullPointerException, and no instance is built.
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

import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.tomfitpro.ring.R;

public final class ItemTodayBandActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConcentricCircleProgressView goalProgressView;

  /**
   * The header is kept as a nested binding, built by passing the layout_head view to
   * LayoutItemHeadTopDataBinding.bind, rather than as the raw view.
   */
  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  private ItemTodayBandActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConcentricCircleProgressView goalProgressView,
      @NonNull LayoutItemHeadTopDataBinding layoutHead) {
    this.rootView = rootView;
    this.goalProgressView = goalProgressView;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only informs layout params and addView attaches
    // afterwards. A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_today_band_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be named in the error.
    int missingId;
    missingId: {
      missingId = R.id.goal_progress_view;
      ConcentricCircleProgressView goalProgressView = ViewBindings.findChildViewById(rootView, missingId);
      if (goalProgressView == null) {
        break missingId;
      }

      missingId = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, missingId);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs only after layout_head was found, so the nested bind always receives a non-null view.
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemTodayBandActivityBinding((LinearLayout) rootView, goalProgressView,
          binding_layoutHead);
    }
    // missingId still holds the last id tried. With goal_progress_view present and layout_head
    // absent, the message names id/layout_head.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
