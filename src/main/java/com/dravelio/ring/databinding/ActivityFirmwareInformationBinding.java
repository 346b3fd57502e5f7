/*
 * Abstract data-binding type for activity_firmware_information with no view fields, so callers use
 * it only for its root. inflate and bind pass the layout id to the library. The library builds the
 * concrete subclass through the protected constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for activity_firmware_information. It holds only the root.
 */
public abstract class ActivityFirmwareInformationBinding extends ViewDataBinding {
  protected ActivityFirmwareInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityFirmwareInformationBinding>inflateInternal(inflater, R.layout.activity_firmware_information, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFirmwareInformationBinding bind(@NonNull View view) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (ActivityFirmwareInformationBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_firmware_information);
  }
}
