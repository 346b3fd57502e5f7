/*
 * Binds layout_appbar: an AppBarLayout root holding a CollapsingToolbarLayout, a toolbar,
 * collapsed and expanded titles, and back, history and record icons. inflate always inflates
 * detached, attaches the root itself if asked, and hands off to bind. bind looks up the seven
 * child ids in a fixed order and throws, naming the first that is absent. A built binding
 * therefore has every field non-null.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tomfitpro.ring.R;

/**
 * View binding for layout_appbar.
 */
public final class LayoutAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView and getRoot(), since bind passes the root for both.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvExpandedTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutAppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivHistory, @NonNull ImageView ivRecord, @NonNull ImageView ivTitleBack,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvExpandedTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivHistory = ivHistory;
    this.ivRecord = ivRecord;
    this.ivTitleBack = ivTitleBack;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvExpandedTitle = tvExpandedTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root instead of parent, while the parent still gives
    // layout params.
    View root = inflater.inflate(R.layout.layout_appbar, parent, false);
    // When true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: iv_history, iv_record, iv_title_back, toolbar, toolbar_layout,
    // tv_expanded_title, tv_title. A failure breaks out with id still set, so if toolbar is absent
    // the message names toolbar even when later views are absent too.
    missingId: {
      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_expanded_title;
      TextView tvExpandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, never the root itself, so appbar is
      // taken from rootView rather than looked up. The cast assumes the root is an AppBarLayout.
      return new LayoutAppbarBinding((AppBarLayout) rootView, (AppBarLayout) rootView, ivHistory,
          ivRecord, ivTitleBack, toolbar, toolbarLayout, tvExpandedTitle, tvTitle);
    }
    // Turns the remembered id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
