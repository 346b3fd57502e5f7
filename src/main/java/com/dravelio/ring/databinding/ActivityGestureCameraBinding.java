/*
 * Binds the gesture camera layout, a LinearLayout holding a user app bar, a camera preview,
 * shutter and switch-camera icons, a history thumbnail, and countdown and title texts. inflate
 * builds the tree unattached and passes its root to bind. bind finds each of the eight children by
 * id in order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.health.meditation.widget.RoundedImageView;
import com.tomfitpro.ring.R;

public final class ActivityGestureCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the bar_title child, built by LayoutUserAppbarBinding.bind rather than
   * kept as a plain View.
   */
  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  /**
   * The generic lookup infers this type, so a view of another class under camera_view fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView icGestureTips;

  @NonNull
  public final RoundedImageView ivHistoryPreview;

  @NonNull
  public final ImageView ivShutter;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final TextView tvCameraCountDown;

  @NonNull
  public final TextView tvTitle;

  private ActivityGestureCameraBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarBinding barTitle, @NonNull PreviewView cameraView,
      @NonNull ImageView icGestureTips, @NonNull RoundedImageView ivHistoryPreview,
      @NonNull ImageView ivShutter, @NonNull ImageView ivSwitchCamera,
      @NonNull TextView tvCameraCountDown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.cameraView = cameraView;
    this.icGestureTips = icGestureTips;
    this.ivHistoryPreview = ivHistoryPreview;
    this.ivShutter = ivShutter;
    this.ivSwitchCamera = ivSwitchCamera;
    this.tvCameraCountDown = tvCameraCountDown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return this layout's root, which is what bind
    // needs; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_gesture_camera, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so the nested bind is never given null.
      LayoutUserAppbarBinding binding_barTitle = LayoutUserAppbarBinding.bind(barTitle);

      id = R.id.camera_view;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ic_gesture_tips;
      ImageView icGestureTips = ViewBindings.findChildViewById(rootView, id);
      if (icGestureTips == null) {
        break missingId;
      }

      id = R.id.iv_history_preview;
      RoundedImageView ivHistoryPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryPreview == null) {
        break missingId;
      }

      id = R.id.iv_shutter;
      ImageView ivShutter = ViewBindings.findChildViewById(rootView, id);
      if (ivShutter == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_count_down;
      TextView tvCameraCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraCountDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups have passed here. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityGestureCameraBinding((LinearLayout) rootView, binding_barTitle, cameraView,
          icGestureTips, ivHistoryPreview, ivShutter, ivSwitchCamera, tvCameraCountDown, tvTitle);
    }
    // id holds whichever lookup broke out. For example, a missing iv_shutter leaves
    // R.id.iv_shutter, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
