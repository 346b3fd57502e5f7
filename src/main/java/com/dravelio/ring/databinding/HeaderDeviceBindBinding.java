/*
 * Holds the nine identified views of header_device_bind as public final fields and provides static
 * inflate and bind entry points. All of these go through ViewDataBinding with the default
 * DataBindingComponent. The object they return is a subclass, such as HeaderDeviceBindBindingImpl,
 * whose constructor fills the fields in the order declared here. Each field is assigned once and
 * never replaced, so a caller can keep a field for as long as the binding lives.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for header_device_bind. It holds the views that carry an id, resolved once
 * when the layout is bound.
 */
public abstract class HeaderDeviceBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUserRemoveDevice;

  @NonNull
  public final ImageView ivUserDeviceBattery;

  @NonNull
  public final ImageView ivUserDeviceEdit;

  @NonNull
  public final ImageView ivUserDeviceScreenshot;

  @NonNull
  public final RelativeLayout rlUserBandBattery;

  @NonNull
  public final TextView tvUserDeviceAddress;

  @NonNull
  public final TextView tvUserDeviceBattery;

  @NonNull
  public final TextView tvUserDeviceConnectState;

  @NonNull
  public final TextView tvUserDeviceName;

  /**
   * The arguments follow the order in which the fields are declared, not the layout's slot order.
   * Several neighbouring parameters share a type, so a subclass that swaps two of them still
   * compiles but stores the wrong view in a field.
   */
  protected HeaderDeviceBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUserRemoveDevice, ImageView ivUserDeviceBattery, ImageView ivUserDeviceEdit,
      ImageView ivUserDeviceScreenshot, RelativeLayout rlUserBandBattery,
      TextView tvUserDeviceAddress, TextView tvUserDeviceBattery, TextView tvUserDeviceConnectState,
      TextView tvUserDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUserRemoveDevice = btnUserRemoveDevice;
    this.ivUserDeviceBattery = ivUserDeviceBattery;
    this.ivUserDeviceEdit = ivUserDeviceEdit;
    this.ivUserDeviceScreenshot = ivUserDeviceScreenshot;
    this.rlUserBandBattery = rlUserBandBattery;
    this.tvUserDeviceAddress = tvUserDeviceAddress;
    this.tvUserDeviceBattery = tvUserDeviceBattery;
    this.tvUserDeviceConnectState = tvUserDeviceConnectState;
    this.tvUserDeviceName = tvUserDeviceName;
  }

  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's layout attributes therefore get no
    // parent to resolve against until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot set to false lets the root's layout attributes be
    // resolved against that parent, while leaving the attaching to the caller.
    return ViewDataBinding.<HeaderDeviceBindBinding>inflateInternal(inflater, R.layout.header_device_bind, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderDeviceBindBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from header_device_bind, using the default component.
    // The cast relies on that layout id mapping to this binding type.
    return (HeaderDeviceBindBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.header_device_bind);
  }
}
