/*
 * Abstract data-binding type for fragment_me that exposes its RecyclerView as a final field set
 * once by the protected constructor. The concrete subclass finds that view while mapping the tree.
 * inflate and bind reach the subclass through ViewDataBinding with the default binding component.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for fragment_me. It holds the views that carry an id, resolved once when the
 * layout is bound.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Holds the view found at bind time; it is not looked up again.
   */
  @NonNull
  public final RecyclerView rcvUserBandOptions;

  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvUserBandOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvUserBandOptions = rcvUserBandOptions;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View view) {
    return (FragmentMeBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_me);
  }
}
