/*
 * Binds layout_appbar_recovery, an AppBarLayout root holding calendar, record and back icons and a
 * date title. Inflation always goes through bind, which checks the four ids in order and throws
 * with the name of the first missing one. Otherwise it builds a binding whose appbar field is the
 * root itself.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tomfitpro.ring.R;

/**
 * View binding for layout_appbar_recovery.
 */
public final class LayoutAppbarRecoveryBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvTitleDate;

  private LayoutAppbarRecoveryBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivCalender, @NonNull ImageView ivRecord, @NonNull ImageView ivTitleBack,
      @NonNull TextView tvTitleDate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivCalender = ivCalender;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.tvTitleDate = tvTitleDate;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppbarRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppbarRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned, while parent only contributes layout params here.
    View root = inflater.inflate(R.layout.layout_appbar_recovery, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppbarRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, if iv_calender was found but iv_record is absent, the message names iv_record.
    missingId: {
      id = R.id.iv_calender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      // The root is passed as both rootView and appbar. A root that is not an AppBarLayout throws
      // ClassCastException here.
      return new LayoutAppbarRecoveryBinding((AppBarLayout) rootView, (AppBarLayout) rootView,
          ivCalender, ivRecord, ivTitleBack, tvTitleDate);
    }
    // getResourceName resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
