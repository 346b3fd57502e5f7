/*
 * Gives typed access to a LinearLayout-rooted header holding one text view, tvMeditationTiome,
 * which bind resolves by ID. Both inflate overloads end in bind, so inflating and binding an
 * existing root fail the same way when that view is absent.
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

public final class LayoutMeditationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMeditationTiome;

  private LayoutMeditationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMeditationTiome) {
    this.rootView = rootView;
    this.tvMeditationTiome = tvMeditationTiome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeditationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeditationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; with attachToParent true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_meditation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeditationHeaderBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, its ID is reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_meditation_tiome;
      TextView tvMeditationTiome = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationTiome == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new LayoutMeditationHeaderBinding((LinearLayout) rootView, tvMeditationTiome);
    }
    // With only one lookup, id here is always tv_meditation_tiome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
