/*
 * Holds direct references to the views of the activity_records layout: a toolbar include, an
 * animation view, an empty-state container, the records list and a sticky-header wrapper. The
 * inflate overloads build the view tree and then call bind. bind looks up each required child by
 * id in a fixed order, and either constructs the binding or throws naming the first id that is
 * missing. getRoot returns the layout's top RelativeLayout.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.tomfitpro.ring.R;

public final class ActivityRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final LottieAnimationView ivAnima;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcvRecords;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  private ActivityRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAppToolbarBinding bar, @NonNull LottieAnimationView ivAnima,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rcvRecords,
      @NonNull StickyHeaderLayout stickyLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivAnima = ivAnima;
    this.llEmpty = llEmpty;
    this.rcvRecords = rcvRecords;
    this.stickyLayout = stickyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the return value as the
    // layout's own root rather than the parent. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bar;
      // findChildViewById searches below rootView. The toolbar include is found by its id and then
      // bound as a binding of its own.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      LayoutAppToolbarBinding binding_bar = LayoutAppToolbarBinding.bind(bar);

      id = R.id.iv_anima;
      LottieAnimationView ivAnima = ViewBindings.findChildViewById(rootView, id);
      if (ivAnima == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_records;
      RecyclerView rcvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecords == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyHeaderLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with a ClassCastException.
      return new ActivityRecordsBinding((RelativeLayout) rootView, binding_bar, ivAnima, llEmpty,
          rcvRecords, stickyLayout);
    }
    // getResourceName turns the numeric id kept from the failed step into its resource name. For
    // example, a missing list reports the rcv_records entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
