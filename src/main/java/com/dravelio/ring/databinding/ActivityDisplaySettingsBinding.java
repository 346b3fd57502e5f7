/*
 * Abstract data-binding type for activity_display_settings. It exposes the app bar include, the
 * continuous-display switch, the display-time, brightness and custom-function rows with their
 * value texts, a cover view, and a DisplaySettingsViewModel variable. inflate and bind hand the
 * layout id to the library, which creates the concrete subclass. That subclass passes the resolved
 * views to the protected constructor and implements setViewModel, while getViewModel reads the
 * shared mViewModel field here.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.user.display.DisplaySettingsViewModel;
import com.kyleduo.switchbutton.SwitchButton;
import com.tomfitpro.ring.R;

/**
 * Data-binding base for activity_display_settings. It holds the views that carry an id, resolved
 * once when the layout is bound.
 */
public abstract class ActivityDisplaySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppbarBinding bar;

  @NonNull
  public final SwitchButton ivDisplayContinueSwitch;

  @NonNull
  public final LinearLayout llDisplayTimeLight;

  @NonNull
  public final RelativeLayout rlBrightness;

  @NonNull
  public final RelativeLayout rlCustomDisplayFunction;

  @NonNull
  public final RelativeLayout rlDisplayTime;

  @NonNull
  public final TextView tvBrightnessValue;

  @NonNull
  public final TextView tvDisplayTime;

  @NonNull
  public final View viewCover;

  @Bindable
  protected DisplaySettingsViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of field name, not in slot order. The subclass therefore
   * has to pass each slot to the matching parameter; for example, slot 4 goes in as rlDisplayTime
   * after slots 6 and 8.
   */
  protected ActivityDisplaySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAppbarBinding bar, SwitchButton ivDisplayContinueSwitch,
      LinearLayout llDisplayTimeLight, RelativeLayout rlBrightness,
      RelativeLayout rlCustomDisplayFunction, RelativeLayout rlDisplayTime,
      TextView tvBrightnessValue, TextView tvDisplayTime, View viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.ivDisplayContinueSwitch = ivDisplayContinueSwitch;
    this.llDisplayTimeLight = llDisplayTimeLight;
    this.rlBrightness = rlBrightness;
    this.rlCustomDisplayFunction = rlCustomDisplayFunction;
    this.rlDisplayTime = rlDisplayTime;
    this.tvBrightnessValue = tvBrightnessValue;
    this.tvDisplayTime = tvDisplayTime;
    this.viewCover = viewCover;
  }

  public abstract void setViewModel(@Nullable DisplaySettingsViewModel viewModel);

  @Nullable
  public DisplaySettingsViewModel getViewModel() {
    // Returns the model last stored by setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityDisplaySettingsBinding>inflateInternal(inflater, R.layout.activity_display_settings, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDisplaySettingsBinding bind(@NonNull View view) {
    // Looks up the binding for this layout id on the given view and casts it.
    return (ActivityDisplaySettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_display_settings);
  }
}
