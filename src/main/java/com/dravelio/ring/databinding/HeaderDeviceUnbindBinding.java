/*
 * Holds the single btnBoundDevice view of header_device_unbind. Its inflate and bind entry points
 * create the binding through ViewDataBinding with the default DataBindingComponent. The subclass
 * constructor sets the field once.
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
 * Data-binding base for header_device_unbind. It holds the views that carry an id, resolved once
 * when the layout is bound.
 */
public abstract class HeaderDeviceUnbindBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBoundDevice;

  protected HeaderDeviceUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBoundDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoundDevice = btnBoundDevice;
  }

  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the caller decides where the inflated root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<HeaderDeviceUnbindBinding>inflateInternal(inflater, R.layout.header_device_unbind, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderDeviceUnbindBinding bind(@NonNull View view) {
    // Expects a view that was inflated from header_device_unbind, because the result is cast to
    // this type.
    return (HeaderDeviceUnbindBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.header_device_unbind);
  }
}
