package com.dravelio.ring.health.workout.gps;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionCallback;
import permission.PermissionUtil;

abstract class LocationPermissionHelper {

    private static final String[] LOCATION_PERMISSIONS;

    static {
        LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    static String[] getPermissions() {
        return LOCATION_PERMISSIONS;
    }

    static void requestLocationPermission(GpsBaseMapWorkoutActivity activity) {
        if (PermissionUtil.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.onLocationPermissionGranted();
            return;
        }

        if (PermissionUtil.shouldShowRationale(activity, LOCATION_PERMISSIONS)) {
            activity.showLocationPermissionRationale(new LocationPermissionRetry(activity));
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 3);
        }
    }

    static void handlePermissionResult(GpsBaseMapWorkoutActivity activity,
                                       int requestCode,
                                       int[] grantResults) {
        if (requestCode != 3) {
            return;
        }

        if (PermissionUtil.verifyPermissions(grantResults)) {
            activity.onLocationPermissionGranted();
            return;
        }

        // No rationale to show after a denial means the user chose "don't ask again".
        if (!PermissionUtil.shouldShowRationale(activity, LOCATION_PERMISSIONS)) {
            activity.onLocationPermissionNeverAskAgain();
        } else {
            activity.onLocationPermissionDenied();
        }
    }

    /**
     * Requests the location permissions again once the rationale has been accepted.
     */
    private static final class LocationPermissionRetry implements PermissionCallback {

        private final WeakReference activityRef;

        private LocationPermissionRetry(GpsBaseMapWorkoutActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void proceed() {
            GpsBaseMapWorkoutActivity activity = (GpsBaseMapWorkoutActivity) this.activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, getPermissions(), 3);
        }
    }
}
