/*
 * Binds the function guide layout, whose root is itself a ConstraintLayout exposed both by getRoot
 * and by cnFunctionGuide. The inflate overloads inflate the layout without attaching and hand the
 * root to bind. bind resolves the two buttons, the tab container, the content and title texts and
 * six tab images by id, in declaration order. Only when every lookup succeeds is the private
 * constructor called; otherwise the first missing id is reported in a NullPointerException.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class ActivityFunctionGuideBinding implements ViewBinding {
  /**
   * Same object as cnFunctionGuide, since bind casts one rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFunctionGuideSkip;

  @NonNull
  public final Button btnFunctionGuideStart;

  /**
   * Not searched for by id; it is the root view itself, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout cnFunctionGuide;

  @NonNull
  public final ConstraintLayout cnFunctionGuideTab;

  @NonNull
  public final TextView txtFunctionGuideContent;

  /**
   * Each of the six tab images has its own required id, tab_1 through tab_6, checked in that
   * order.
   */
  @NonNull
  public final ImageView txtFunctionGuideTab1;

  @NonNull
  public final ImageView txtFunctionGuideTab2;

  @NonNull
  public final ImageView txtFunctionGuideTab3;

  @NonNull
  public final ImageView txtFunctionGuideTab4;

  @NonNull
  public final ImageView txtFunctionGuideTab5;

  @NonNull
  public final ImageView txtFunctionGuideTab6;

  @NonNull
  public final TextView txtFunctionGuideTitle;

  private ActivityFunctionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFunctionGuideSkip, @NonNull Button btnFunctionGuideStart,
      @NonNull ConstraintLayout cnFunctionGuide, @NonNull ConstraintLayout cnFunctionGuideTab,
      @NonNull TextView txtFunctionGuideContent, @NonNull ImageView txtFunctionGuideTab1,
      @NonNull ImageView txtFunctionGuideTab2, @NonNull ImageView txtFunctionGuideTab3,
      @NonNull ImageView txtFunctionGuideTab4, @NonNull ImageView txtFunctionGuideTab5,
      @NonNull ImageView txtFunctionGuideTab6, @NonNull TextView txtFunctionGuideTitle) {
    this.rootView = rootView;
    this.btnFunctionGuideSkip = btnFunctionGuideSkip;
    this.btnFunctionGuideStart = btnFunctionGuideStart;
    this.cnFunctionGuide = cnFunctionGuide;
    this.cnFunctionGuideTab = cnFunctionGuideTab;
    this.txtFunctionGuideContent = txtFunctionGuideContent;
    this.txtFunctionGuideTab1 = txtFunctionGuideTab1;
    this.txtFunctionGuideTab2 = txtFunctionGuideTab2;
    this.txtFunctionGuideTab3 = txtFunctionGuideTab3;
    this.txtFunctionGuideTab4 = txtFunctionGuideTab4;
    this.txtFunctionGuideTab5 = txtFunctionGuideTab5;
    this.txtFunctionGuideTab6 = txtFunctionGuideTab6;
    this.txtFunctionGuideTitle = txtFunctionGuideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent.
    // The parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.activity_function_guide, parent, false);
    // Requires a non-null parent here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a ConstraintLayout, and with
   * NullPointerException for the first required child not found beneath it.
   */
  @NonNull
  public static ActivityFunctionGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_function_guide_skip;
      Button btnFunctionGuideSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnFunctionGuideSkip == null) {
        break missingId;
      }

      id = R.id.btn_function_guide_start;
      Button btnFunctionGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (btnFunctionGuideStart == null) {
        break missingId;
      }

      // Taken from rootView with no lookup, because findChildViewById searches only the root's
      // descendants and would not return the root. This cast runs after the two button lookups, so
      // a missing button is reported before a wrong root type.
      ConstraintLayout cnFunctionGuide = (ConstraintLayout) rootView;

      // id is reassigned before each lookup, so a break always leaves the failing id behind for
      // the error message.
      id = R.id.cn_function_guide_tab;
      ConstraintLayout cnFunctionGuideTab = ViewBindings.findChildViewById(rootView, id);
      if (cnFunctionGuideTab == null) {
        break missingId;
      }

      id = R.id.txt_function_guide_content;
      TextView txtFunctionGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionGuideContent == null) {
        break missingId;
      }

      id = R.id.txt_function_guide_tab_1;
      ImageView txtFunctionGuideTab1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionGuideTab1 == null) {
        break missingId;
      }

      id = R.id.txt_function_guide_tab_2;
      ImageView txtFunctionGuideTab2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionGuideTab2 == null) {
        break missingId;
      }

      id = R.id.txt_function_guide_tab_3;
      ImageView txtFunctionGuideTab3 = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionGuideTab3 == null) {
        break missingId;
      }

      id = R.id.txt_function_guide_tab_4;
      ImageView txtFunctionGuideTab4 = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionGuideTab4 == null) {
        break missingId;
      }

      id = R.id.txt_function_guide_tab_5;
      ImageView txtFunctionGuideTab5 = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionGuideTab5 == null) {
        break missingId;
      }

      id = R.id.txt_function_guide_tab_6;
      ImageView txtFunctionGuideTab6 = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionGuideTab6 == null) {
        break missingId;
      }

      id = R.id.txt_function_guide_title;
      TextView txtFunctionGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionGuideTitle == null) {
        break missingId;
      }

      return new ActivityFunctionGuideBinding((ConstraintLayout) rootView, btnFunctionGuideSkip,
          btnFunctionGuideStart, cnFunctionGuide, cnFunctionGuideTab, txtFunctionGuideContent,
          txtFunctionGuideTab1, txtFunctionGuideTab2, txtFunctionGuideTab3, txtFunctionGuideTab4,
          txtFunctionGuideTab5, txtFunctionGuideTab6, txtFunctionGuideTitle);
    }
    // For example, if txt_function_guide_tab_4 is absent, everything checked before it was found
    // and id holds R.id.txt_function_guide_tab_4. Its full resource name then goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
