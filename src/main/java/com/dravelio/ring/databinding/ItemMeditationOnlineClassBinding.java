/*
 * Binds one online-class card in a FrameLayout with a cover image, a title and a duration label.
 * bind treats the root itself as the card container, then resolves the cover, duration and title
 * by id. It returns the binding only when all three exist and otherwise throws naming the first
 * missing one.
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

import com.dravelio.ring.health.meditation.widget.RoundedImageView;
import com.tomfitpro.ring.R;

public final class ItemMeditationOnlineClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since the layout root holds this id; no separate lookup is made
   * for it.
   */
  @NonNull
  public final FrameLayout flMeditationAdapter;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  private ItemMeditationOnlineClassBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMeditationAdapter, @NonNull RoundedImageView ivCover,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMeditationAdapter = flMeditationAdapter;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeditationOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeditationOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meditation_online_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeditationOnlineClassBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout fails with ClassCastException before
      // any child is searched.
      FrameLayout flMeditationAdapter = (FrameLayout) rootView;

      id = R.id.iv_cover;
      // The lookup's generic result is cast to RoundedImageView at assignment, so a view of a
      // different class with id iv_cover throws ClassCastException instead of returning null.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Duration is checked before title, so a layout missing both reports tv_duration.
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new ItemMeditationOnlineClassBinding((FrameLayout) rootView, flMeditationAdapter,
          ivCover, tvDuration, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
