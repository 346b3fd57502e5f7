/*
 * Holds the single text view of the insight-detail screen. bind is the one place views are
 * resolved: both inflate overloads route through it. It refuses to build a binding when the
 * content view is absent, so a constructed instance always holds a non-null tvInsightContent.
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
 * View binding for activity_insight_detail.
 */
public final class ActivityInsightDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInsightContent;

  private ActivityInsightDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInsightContent) {
    this.rootView = rootView;
    this.tvInsightContent = tvInsightContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_insight_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsightDetailBinding bind(@NonNull View rootView) {
    int id = R.id.tv_insight_content;
    // findChildViewById searches only the root's descendants, so the root itself carrying this id
    // would not satisfy the check.
    TextView tvInsightContent = ViewBindings.findChildViewById(rootView, id);
    if (tvInsightContent == null) {
      // getResourceName turns the int id into its full package:id/name form, so the exception
      // message names the missing view rather than a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The null check runs before this cast, so a missing view is reported as a
    // NullPointerException even when the root is not a LinearLayout.
    return new ActivityInsightDetailBinding((LinearLayout) rootView, tvInsightContent);
  }
}
