/*
 * Wraps the view_text_marker layout, a RelativeLayout root with one TextView, and exposes that
 * TextView as a final field. inflate builds the layout and passes its root to bind. bind returns
 * the binding when the tv_marker_content child exists and otherwise throws NullPointerException
 * naming that id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class ViewTextMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMarkerContent;

  private ViewTextMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMarkerContent) {
    this.rootView = rootView;
    this.tvMarkerContent = tvMarkerContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but never attaches; the view is added only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ViewTextMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_marker_content;
      TextView tvMarkerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child is found, so a root of the wrong
      // type fails here with ClassCastException.
      return new ViewTextMarkerBinding((RelativeLayout) rootView, tvMarkerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
