/*
 * Checks and requests the Android runtime permissions for Bluetooth scanning and for location on
 * behalf of DeviceScanActivity, and calls back into it once they are held. Each request method
 * first tests whether every permission in its set is already granted and, if so, reports success
 * at once. Otherwise it asks the system with request code 0 for Bluetooth or 1 for location. The
 * activity has to forward its permission results to onRequestPermissionsResult, which maps those
 * codes back to granted, denied or never-ask-again callbacks.
 */
package com.dravelio.ring.user.device;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permission.PermissionCallback;
import permission.PermissionUtil;

abstract class ScanPermissions {

    private static final String[] BLE_SCAN_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    static String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    /**
     * Bluetooth has no rationale step: if any permission is missing, the system is asked directly
     * and the answer comes back through onRequestPermissionsResult with code 0.
     */
    static void requestScanPermissions(DeviceScanActivity activity) {
        if (PermissionUtil.hasSelfPermissions(activity, BLE_SCAN_PERMISSIONS)) {
            activity.onScanPermissionGranted();
            return;
        }
        // request code 0: Bluetooth scan permissions
        ActivityCompat.requestPermissions(activity,
                BLE_SCAN_PERMISSIONS,
                0);
    }

    static void requestLocationPermissions(DeviceScanActivity activity) {
        if (PermissionUtil.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.onLocationPermissionGranted();
            return;
        }

        boolean showRationale = PermissionUtil
                .shouldShowRationale(activity, LOCATION_PERMISSIONS);
        // When a rationale is due, nothing is requested yet; the request with code 1 happens only
        // if the shown rationale calls proceed on the callback.
        if (showRationale) {
            activity.showLocationRationale(new ScanPermissionCallback(activity));
            return;
        }
        // request code 1: location permissions
        ActivityCompat.requestPermissions(activity,
                LOCATION_PERMISSIONS,
                1);
    }

    static void onRequestPermissionsResult(DeviceScanActivity activity,
                                           int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // For code 0 only a grant is reported; a denial calls nothing on the activity.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    activity.onScanPermissionGranted();
                }
                break;
            }
            case 1: {
                boolean granted = PermissionUtil.verifyPermissions(grantResults);
                if (granted) {
                    activity.onLocationPermissionGranted();
                    return;
                }
                // After a denial, no rationale due is reported as never-ask-again, and a rationale
                // due as an ordinary denial.
                boolean showRationale = PermissionUtil
                        .shouldShowRationale(activity, LOCATION_PERMISSIONS);
                if (!showRationale) {
                    activity.onLocationPermissionNeverAskAgain();
                    return;
                }
                activity.onLocationPermissionDenied();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a pending rationale does not keep a finished activity
     * reachable.
     */
    private static final class ScanPermissionCallback implements PermissionCallback {

        private ScanPermissionCallback(DeviceScanActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            DeviceScanActivity activity = activityRef.get();
            // The activity may already have been collected, and then no request is made.
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity,
                    getLocationPermissions(),
                    1);
        }

        private final WeakReference<DeviceScanActivity> activityRef;
    }
}
