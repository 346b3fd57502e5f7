/*
 * Abstract data-binding type for activity_firmware, holding the current-version and new-version
 * texts, the upgrade button and the warranty text. inflate and bind pass the layout id to the
 * library, which creates the concrete subclass. That subclass finds the views and hands them to
 * the protected constructor, which sets these final fields once.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for activity_firmware. It holds the views its screen sets.
 */
public abstract class ActivityFirmwareBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final TextView tvWarranty;

  protected ActivityFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCurrentVersion,
      TextView tvNewVersion,
      Button btnUpgrade,
      TextView tvWarranty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersion = tvNewVersion;
    this.btnUpgrade = btnUpgrade;
    this.tvWarranty = tvWarranty;
  }

  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through, so the library decides whether the inflated
    // view joins root.
    return ViewDataBinding.<ActivityFirmwareBinding>inflateInternal(inflater, R.layout.activity_firmware, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFirmwareBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_firmware.
    return (ActivityFirmwareBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_firmware);
  }
}
