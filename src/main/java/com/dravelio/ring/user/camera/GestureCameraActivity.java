/*
 * Binds a CameraX preview and image capture to this activity and runs a three-second countdown
 * that ends in a photo. The countdown is started by the shutter button or by the ring, whose
 * gesture callback is registered in onResume and dropped in onPause, so the ring triggers photos
 * only while this screen is in front. handler times the ticks on the main thread. imageCapture is
 * replaced on each camera bind, and frontCamera chooses the lens for the next bind.
 */
package com.dravelio.ring.user.camera;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityGestureCameraBinding;
import com.google.common.util.concurrent.ListenableFuture;
import com.tomfitpro.ring.R;

import app.ble.command.DeviceCommander;
import logging.Logger;
import permission.PermissionUtil;

/**
 * The phone's camera, shot from the ring: while it shows, the ring's shutter gesture (or the
 * shutter button) counts down three seconds and takes a photo into the gallery.
 */
public class GestureCameraActivity extends BaseVbActivity<ActivityGestureCameraBinding> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered as a field initialiser because an activity may only register for results before
     * it is started; a refusal leaves the preview without a camera.
     */
    private final ActivityResultLauncher<String> cameraPermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    startCamera();
                }
            });
    private ImageCapture imageCapture;
    private boolean frontCamera;
    private int countDown;

    @Override
    protected void initBinding() {
        binding.tvTitle.setText(R.string.gesture_control_camera_title);
        binding.ivShutter.setOnClickListener(v -> startCountDown());
        binding.ivSwitchCamera.setOnClickListener(v -> {
            // Flipping the flag and rebinding swaps the lens.
            frontCamera = !frontCamera;
            startCamera();
        });
        binding.icGestureTips.setOnClickListener(v -> startActivity(new Intent(this, GestureCameraDescriptionActivity.class)));
    }

    @Override
    protected void loadData() {
        if (PermissionUtil.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
            startCamera();
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ring's callback is moved onto the UI thread because startCountDown touches views and
        // the countdown state.
        DeviceCommander.getInstance().enterCameraView(() -> runOnUiThread(this::startCountDown));
    }

    @Override
    protected void onPause() {
        super.onPause();
        DeviceCommander.getInstance().exitCameraView();
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            // future.get() does not block here, since the listener runs only after the provider
            // future has completed.
            try {
                ProcessCameraProvider provider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.cameraView.getSurfaceProvider());
                imageCapture = new ImageCapture.Builder().build();
                // Unbinding everything first leaves only this preview and capture bound, for the
                // lens just chosen.
                provider.unbindAll();
                provider.bindToLifecycle(this, frontCamera ? CameraSelector.DEFAULT_FRONT_CAMERA
                        : CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
            } catch (Exception e) {
                Logger.errorWithCause("camera unavailable", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void startCountDown() {
        // A trigger that arrives while the count is above zero is ignored.
        if (countDown > 0) {
            return;
        }
        countDown = 3;
        tick();
    }

    /**
     * With countDown at 3, the label shows 3, 2 and 1 one second apart, the count dropping after
     * each. The tick after 1 finds 0, clears the label and takes the photo about three seconds
     * after the start.
     */
    private void tick() {
        if (countDown == 0) {
            binding.tvCameraCountDown.setText("");
            takePhoto();
            return;
        }
        binding.tvCameraCountDown.setText(String.valueOf(countDown--));
        handler.postDelayed(this::tick, 1000);
    }

    private void takePhoto() {
        // A countdown that ends before the camera is bound takes no photo.
        if (imageCapture == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // The photo goes into the shared image collection as a JPEG named ring_ plus the current
        // milliseconds; the saved URI then becomes the preview thumbnail.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "ring_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(
                getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values).build();
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                binding.ivHistoryPreview.setImageURI(results.getSavedUri());
            }

            @Override
            public void onError(@NonNull ImageCaptureException e) {
                Logger.errorWithCause("photo not taken", e);
            }
        });
    }
}
