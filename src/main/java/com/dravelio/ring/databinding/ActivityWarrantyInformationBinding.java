/*
 * Declares the abstract data-binding type for the warranty screen; a concrete subclass supplies
 * the single text view. The static inflate and bind methods go through the data-binding library
 * with its default component, which builds the binding class matching
 * activity_warranty_information. Callers therefore hold this abstract type.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for activity_warranty_information. It holds the views its screen sets.
 */
public abstract class ActivityWarrantyInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWarrantyState;

  protected ActivityWarrantyInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView tvWarrantyState) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWarrantyState = tvWarrantyState;
  }

  @NonNull
  public static ActivityWarrantyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and builds the binding in one step; root and
    // attachToRoot have the same meaning as for LayoutInflater.
    return ViewDataBinding.<ActivityWarrantyInformationBinding>inflateInternal(inflater, R.layout.activity_warranty_information, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWarrantyInformationBinding bind(@NonNull View view) {
    // The layout id tells the library which binding to construct for this view, and the result is
    // cast to this type.
    return (ActivityWarrantyInformationBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_warranty_information);
  }
}
