/*
 * Abstract data-binding type for activity_android_fourteen_before_health_connect. It exposes the
 * included app bar as its own LayoutAppbarBinding, plus an image and a text view. Its static
 * inflate and bind methods pass the layout id and the default component to ViewDataBinding, and
 * ActivityAndroidFourteenBeforeHealthConnectBindingImpl builds the instance.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tomfitpro.ring.R;

/**
 * Data-binding base for activity_android_fourteen_before_health_connect. It holds the views that
 * carry an id, resolved once when the layout is bound.
 */
public abstract class ActivityAndroidFourteenBeforeHealthConnectBinding extends ViewDataBinding {
  /**
   * The included app bar is exposed as its own binding, so its inner views are reached through it
   * rather than by id here.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final ImageView healthImg;

  @NonNull
  public final TextView healthStateContent;

  /**
   * The parameter order matches the slot order the subclass reads: bar_title, health_img,
   * health_state_content.
   */
  protected ActivityAndroidFourteenBeforeHealthConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAppbarBinding barTitle, ImageView healthImg,
      TextView healthStateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.healthImg = healthImg;
    this.healthStateContent = healthStateContent;
  }

  /**
   * Same as the three-argument form, with no parent and no attaching.
   */
  @NonNull
  public static ActivityAndroidFourteenBeforeHealthConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAndroidFourteenBeforeHealthConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAndroidFourteenBeforeHealthConnectBinding>inflateInternal(inflater, R.layout.activity_android_fourteen_before_health_connect, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAndroidFourteenBeforeHealthConnectBinding bind(@NonNull View view) {
    return (ActivityAndroidFourteenBeforeHealthConnectBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_android_fourteen_before_health_connect);
  }
}
