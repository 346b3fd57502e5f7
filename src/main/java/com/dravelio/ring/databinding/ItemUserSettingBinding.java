/*
 * Gives the user setting item a binding with no view fields and no variables. The inflate
 * overloads and bind only route item_user_setting through ViewDataBinding with the default
 * component, which builds the concrete subclass.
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
 * Data-binding base for item_user_setting. It holds only the root.
 */
public abstract class ItemUserSettingBinding extends ViewDataBinding {
  protected ItemUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true needs a non-null root to receive the view.
    return ViewDataBinding.<ItemUserSettingBinding>inflateInternal(inflater, R.layout.item_user_setting, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserSettingBinding bind(@NonNull View view) {
    return (ItemUserSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_user_setting);
  }
}
