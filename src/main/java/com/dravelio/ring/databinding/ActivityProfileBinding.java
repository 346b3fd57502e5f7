/*
 * Gives typed access to the views of the activity_profile layout through the data-binding library:
 * an app bar include, a done button, a scroll container, a profile list and a step-length text.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and bind
 * goes through ViewDataBinding.bind, so the library chooses the concrete subclass that fills these
 * fields. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tomfitpro.ring.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rcvProfile;

  @NonNull
  public final TextView tvRecommendStepLength;

  /**
   * Subclasses pass in the views found in the inflated hierarchy. The fields are final, so the set
   * of views is fixed for the life of the binding.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppbarBinding barTitle, TextView btnDone, NestedScrollView nsvContent,
      RecyclerView rcvProfile, TextView tvRecommendStepLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnDone = btnDone;
    this.nsvContent = nsvContent;
    this.rcvProfile = rcvProfile;
    this.tvRecommendStepLength = tvRecommendStepLength;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root is the ViewGroup that receives the inflated views. When it
    // is false, root can be null and the layout stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated forms take an explicit component. The two forms without one supply the
    // default component and then land here.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for activity_profile, so
    // the view has to be the root of that layout.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
