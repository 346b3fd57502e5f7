package com.dravelio.ring.health.workout.gps;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionCallback;
import permission.PermissionUtil;

abstract class BackgroundLocationPermissionHelper {

    private static final String[] BACKGROUND_PERMISSIONS;

    static {
        BACKGROUND_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        };
    }

    static String[] getPermissions() {
        return BACKGROUND_PERMISSIONS;
    }

    static void requestBackgroundLocationPermission(RequestLocationActivity activity) {
        if (PermissionUtil.hasSelfPermissions(activity, BACKGROUND_PERMISSIONS)) {
            activity.onBackgroundLocationGranted();
            return;
        }

        if (PermissionUtil.shouldShowRationale(activity, BACKGROUND_PERMISSIONS)) {
            activity.showBackgroundLocationRationale(new BackgroundPermissionRetry(activity));
        } else {
            ActivityCompat.requestPermissions(activity, BACKGROUND_PERMISSIONS, 11);
        }
    }

    static void handlePermissionResult(RequestLocationActivity activity,
                                       int requestCode,
                                       int[] grantResults) {
        if (requestCode != 11) {
            return;
        }

        if (PermissionUtil.verifyPermissions(grantResults)) {
            activity.onBackgroundLocationGranted();
            return;
        }

        // No rationale to show after a denial means the user chose "don't ask again".
        if (!PermissionUtil.shouldShowRationale(activity, BACKGROUND_PERMISSIONS)) {
            activity.onBackgroundLocationNeverAskAgain();
        } else {
            activity.onBackgroundLocationDenied();
        }
    }

    /**
     * Requests the background location permission again once the rationale has been accepted.
     */
    private static final class BackgroundPermissionRetry implements PermissionCallback {

        private final WeakReference activityRef;

        private BackgroundPermissionRetry(RequestLocationActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void proceed() {
            RequestLocationActivity activity = (RequestLocationActivity) this.activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, getPermissions(), 11);
        }
    }
}
