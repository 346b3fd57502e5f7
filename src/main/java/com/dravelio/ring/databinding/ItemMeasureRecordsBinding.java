/*
 * Binds one measurement-record row inside a RelativeLayout: a value, its unit, a time label and a
 * divider view. bind takes the root itself as the records container and resolves the four children
 * by id in order. It throws naming the first missing child, so a caller either gets every field
 * filled or no binding at all.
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

public final class ItemMeasureRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because the layout root carries this id; bind casts the root
   * instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlRecords;

  @NonNull
  public final TextView tvItemDataUnit;

  @NonNull
  public final TextView tvItemMeasureData;

  @NonNull
  public final TextView tvItemMeasureTime;

  @NonNull
  public final View viewLine;

  private ItemMeasureRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRecords, @NonNull TextView tvItemDataUnit,
      @NonNull TextView tvItemMeasureData, @NonNull TextView tvItemMeasureTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlRecords = rlRecords;
    this.tvItemDataUnit = tvItemDataUnit;
    this.tvItemMeasureData = tvItemMeasureData;
    this.tvItemMeasureTime = tvItemMeasureTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasureRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasureRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_measure_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasureRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists. id is still unassigned here, which is allowed because no
      // break comes before its first assignment.
      RelativeLayout rlRecords = (RelativeLayout) rootView;

      id = R.id.tv_item_data_unit;
      TextView tvItemDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDataUnit == null) {
        break missingId;
      }

      id = R.id.tv_item_measure_data;
      TextView tvItemMeasureData = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMeasureData == null) {
        break missingId;
      }

      id = R.id.tv_item_measure_time;
      TextView tvItemMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMeasureTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMeasureRecordsBinding((RelativeLayout) rootView, rlRecords, tvItemDataUnit,
          tvItemMeasureData, tvItemMeasureTime, viewLine);
    }
    // Because the cast above cannot break the block, id here is always one of the four child ids
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
