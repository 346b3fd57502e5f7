/*
 * Abstract data-binding type for activity_about_us. Its static inflate and bind methods hand the
 * work to ViewDataBinding with the layout id and the default binding component, and
 * ActivityAboutUsBindingImpl supplies the resolved view.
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
 * Data-binding base for activity_about_us. It holds the views its screen sets.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVersion;

  /**
   * Subclasses pass the TextView that mapBindings found under tv_version.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersion = tvVersion;
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root itself.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return (ActivityAboutUsBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_about_us);
  }
}
