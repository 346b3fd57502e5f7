/*
 * Gives typed access to a RelativeLayout-rooted layout with a type icon and name, a date, a
 * recommendation text, a MeasuringPointView, two RelativeLayout containers and two value-and-unit
 * text pairs. inflate creates the root, attaches it only if asked, and hands it to bind. bind
 * resolves all eleven children by ID in a fixed order and throws a NullPointerException naming the
 * first one missing. So every public field of a returned binding is non-null, and the private root
 * is available through getRoot.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.common.component.MeasuringPointView;
import com.tomfitpro.ring.R;

public final class LayoutItemHeadTopDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTypeImg;

  /**
   * findChildViewById returns an unchecked generic result, so the view at mp_value must really be
   * a MeasuringPointView or this assignment fails with ClassCastException.
   */
  @NonNull
  public final MeasuringPointView mpValue;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlDataPartTwo;

  @NonNull
  public final TextView tvDataPartOneUnit;

  @NonNull
  public final TextView tvDataPartOneValue;

  @NonNull
  public final TextView tvDataPartTwoUnit;

  @NonNull
  public final TextView tvDataPartTwoValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRecommendData;

  @NonNull
  public final TextView tvTypeName;

  private LayoutItemHeadTopDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTypeImg, @NonNull MeasuringPointView mpValue,
      @NonNull RelativeLayout rlData, @NonNull RelativeLayout rlDataPartTwo,
      @NonNull TextView tvDataPartOneUnit, @NonNull TextView tvDataPartOneValue,
      @NonNull TextView tvDataPartTwoUnit, @NonNull TextView tvDataPartTwoValue,
      @NonNull TextView tvDate, @NonNull TextView tvRecommendData, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivTypeImg = ivTypeImg;
    this.mpValue = mpValue;
    this.rlData = rlData;
    this.rlDataPartTwo = rlDataPartTwo;
    this.tvDataPartOneUnit = tvDataPartOneUnit;
    this.tvDataPartOneValue = tvDataPartOneValue;
    this.tvDataPartTwoUnit = tvDataPartTwoUnit;
    this.tvDataPartTwoValue = tvDataPartTwoValue;
    this.tvDate = tvDate;
    this.tvRecommendData = tvRecommendData;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHeadTopDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHeadTopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater use the parent's layout params for
    // the root without adding it; attachToParent set to true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.layout_item_head_top_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHeadTopDataBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // of the block and its ID is reported in the exception.
    int id;
    // Because the block ends in a return, control reaches the code after it only through a break,
    // and id then holds the ID that was not found.
    missingId: {
      id = R.id.iv_type_img;
      ImageView ivTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeImg == null) {
        break missingId;
      }

      id = R.id.mp_value;
      MeasuringPointView mpValue = ViewBindings.findChildViewById(rootView, id);
      if (mpValue == null) {
        break missingId;
      }

      // The two containers are separate lookups, so the layout must give each its own ID; either
      // one missing stops binding before any text view is checked.
      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_data_part_two;
      RelativeLayout rlDataPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlDataPartTwo == null) {
        break missingId;
      }

      // The text views are checked after the containers and icon; if several are absent, the
      // earliest in this sequence is the one reported.
      id = R.id.tv_data_part_one_unit;
      TextView tvDataPartOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_one_value;
      TextView tvDataPartOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartOneValue == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_unit;
      TextView tvDataPartTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoUnit == null) {
        break missingId;
      }

      id = R.id.tv_data_part_two_value;
      TextView tvDataPartTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPartTwoValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_recommend_data;
      TextView tvRecommendData = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendData == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all eleven lookups succeed, so a root of
      // another type reaches this point and fails with ClassCastException.
      return new LayoutItemHeadTopDataBinding((RelativeLayout) rootView, ivTypeImg, mpValue, rlData,
          rlDataPartTwo, tvDataPartOneUnit, tvDataPartOneValue, tvDataPartTwoUnit,
          tvDataPartTwoValue, tvDate, tvRecommendData, tvTypeName);
    }
    // For a missing tv_date the message reads "Missing required view with ID: " followed by a
    // resource name ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
