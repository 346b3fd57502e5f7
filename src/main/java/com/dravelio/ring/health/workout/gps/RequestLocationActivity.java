/*
 * Drives the background-location request through BackgroundLocationPermissionHelper. The button
 * starts the request, and the system's answer is handed back to the helper. The helper then calls
 * one of the package-private methods here, each of which closes the screen except the rationale.
 */
package com.dravelio.ring.health.workout.gps;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityRequestLocationBinding;
import com.tomfitpro.ring.R;

import app.dialog.ConfirmDialogBuilder;
import permission.PermissionCallback;

/**
 * Asks for the location all the time, so that the track goes on while the phone's screen is off.
 * "No thanks" leaves the workout to record only while the app shows.
 */
public class RequestLocationActivity extends BaseVbActivity<ActivityRequestLocationBinding> {

    @Override
    protected void initBinding() {
        binding.btnTurnOn.setOnClickListener(v -> BackgroundLocationPermissionHelper.requestBackgroundLocationPermission(this));
        binding.tvNoThanks.setOnClickListener(v -> finish());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without passing the result on, none of the outcome methods below would run and the
        // screen would stay open.
        BackgroundLocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    void onBackgroundLocationGranted() {
        finish();
    }

    void showBackgroundLocationRationale(PermissionCallback callback) {
        // OK resumes the held request through the callback; cancel only closes the dialog, leaving
        // this screen open for another try.
        new ConfirmDialogBuilder(this)
                .content(R.string.workout_location_rationale)
                .positiveText(R.string.dialog_ok)
                .negativeText(R.string.dialog_cancel)
                .onPositive((dialog, which) -> callback.proceed())
                .show();
    }

    /** Only the system's settings can still allow it. */
    void onBackgroundLocationNeverAskAgain() {
        // Opens this app's own details page, named by the package URI, then closes so that
        // returning from settings does not land on this screen again.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
        finish();
    }

    void onBackgroundLocationDenied() {
        finish();
    }

    @Override
    protected void loadData() {
    }
}
