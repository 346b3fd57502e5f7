/*
 * Fills the gesture help screen's title and three steps from string resources and hides the guide
 * view; there is no data to load.
 */
package com.dravelio.ring.user.camera;

import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityGestureCameraDescriptionBinding;
import com.tomfitpro.ring.R;

/** How to take a photo with the ring's gesture. */
public class GestureCameraDescriptionActivity extends BaseVbActivity<ActivityGestureCameraDescriptionBinding> {
    @Override
    protected void initBinding() {
        binding.cameraDescriptionTitle.setText(R.string.gesture_camera_description_title);
        binding.cameraDescription1.setText(R.string.gesture_camera_description_1);
        binding.cameraDescription2.setText(R.string.gesture_camera_description_2);
        binding.cameraDescription3.setText(R.string.gesture_camera_description_3);
        // GONE also frees the guide view's space in the layout.
        binding.vvGestureGuide.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
    }
}
