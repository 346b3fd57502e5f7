/*
 * Wraps the view_loading_progress layout, a ConstraintLayout root with an ImageView and a SeekBar,
 * as final fields. Callers get an instance from inflate, which builds the layout, or from bind on
 * an existing root. bind finds both children by id and throws NullPointerException naming the
 * first one absent.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class ViewLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBarBg;

  @NonNull
  public final SeekBar todaySynchronizeSeekbar;

  private ViewLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBarBg, @NonNull SeekBar todaySynchronizeSeekbar) {
    this.rootView = rootView;
    this.imgBarBg = imgBarBg;
    this.todaySynchronizeSeekbar = todaySynchronizeSeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the new root to parent after inflation, so parent must then be
   * non-null; with false, the parent only shapes the root's layout params.
   */
  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingProgressBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that failed. With img_bar_bg
    // present and today_synchronize_seekbar absent, the message names the SeekBar's id.
    int id;
    missingId: {
      id = R.id.img_bar_bg;
      ImageView imgBarBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBarBg == null) {
        break missingId;
      }

      id = R.id.today_synchronize_seekbar;
      SeekBar todaySynchronizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (todaySynchronizeSeekbar == null) {
        break missingId;
      }

      return new ViewLoadingProgressBinding((ConstraintLayout) rootView, imgBarBg,
          todaySynchronizeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
