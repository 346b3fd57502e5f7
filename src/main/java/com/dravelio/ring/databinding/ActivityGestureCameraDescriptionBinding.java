/*
 * Binds the gesture camera description layout: a LinearLayout root with a user app bar, three
 * description texts and a title, an image container, a ConstraintLayout section and a VideoView
 * for the gesture guide. bind resolves each child by id in field order and turns the app bar child
 * into its own nested binding. It constructs the instance only after all eight children are found;
 * the first absent id ends the search with a NullPointerException carrying its resource name. Both
 * inflate overloads go through bind, so they share that failure behaviour.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

public final class ActivityGestureCameraDescriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; fixed to LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutUserAppbarBinding barTitle;

  @NonNull
  public final TextView cameraDescription1;

  @NonNull
  public final TextView cameraDescription2;

  @NonNull
  public final TextView cameraDescription3;

  @NonNull
  public final RelativeLayout cameraDescriptionImg;

  @NonNull
  public final TextView cameraDescriptionTitle;

  @NonNull
  public final ConstraintLayout clCameraDescription;

  /**
   * Looked up like the other children; the binding only holds the reference and does nothing with
   * playback.
   */
  @NonNull
  public final VideoView vvGestureGuide;

  private ActivityGestureCameraDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutUserAppbarBinding barTitle, @NonNull TextView cameraDescription1,
      @NonNull TextView cameraDescription2, @NonNull TextView cameraDescription3,
      @NonNull RelativeLayout cameraDescriptionImg, @NonNull TextView cameraDescriptionTitle,
      @NonNull ConstraintLayout clCameraDescription, @NonNull VideoView vvGestureGuide) {
    this.rootView = rootView;
    this.barTitle = barTitle;
    this.cameraDescription1 = cameraDescription1;
    this.cameraDescription2 = cameraDescription2;
    this.cameraDescription3 = cameraDescription3;
    this.cameraDescriptionImg = cameraDescriptionImg;
    this.cameraDescriptionTitle = cameraDescriptionTitle;
    this.clCameraDescription = clCameraDescription;
    this.vvGestureGuide = vvGestureGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureCameraDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureCameraDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout root itself. A supplied parent only
    // contributes layout params here, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_gesture_camera_description, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureCameraDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bar_title;
      View barTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }
      LayoutUserAppbarBinding binding_barTitle = LayoutUserAppbarBinding.bind(barTitle);

      // Each id is stored before its lookup, so a break leaves exactly the id that failed.
      id = R.id.camera_description1;
      TextView cameraDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraDescription1 == null) {
        break missingId;
      }

      id = R.id.camera_description2;
      TextView cameraDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (cameraDescription2 == null) {
        break missingId;
      }

      id = R.id.camera_description3;
      TextView cameraDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (cameraDescription3 == null) {
        break missingId;
      }

      id = R.id.camera_description_img;
      RelativeLayout cameraDescriptionImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraDescriptionImg == null) {
        break missingId;
      }

      id = R.id.camera_description_title;
      TextView cameraDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.cl_camera_description;
      ConstraintLayout clCameraDescription = ViewBindings.findChildViewById(rootView, id);
      if (clCameraDescription == null) {
        break missingId;
      }

      id = R.id.vv_gesture_guide;
      VideoView vvGestureGuide = ViewBindings.findChildViewById(rootView, id);
      if (vvGestureGuide == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityGestureCameraDescriptionBinding((LinearLayout) rootView, binding_barTitle,
          cameraDescription1, cameraDescription2, cameraDescription3, cameraDescriptionImg,
          cameraDescriptionTitle, clCameraDescription, vvGestureGuide);
    }
    // For example, if camera_description2 is missing, bar_title and camera_description1 were
    // already found and id equals R.id.camera_description2. The thrown message then names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
