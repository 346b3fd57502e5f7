/*
 * Either requests RECEIVE_SMS under request code 3 or, when it is already held, calls the
 * activity's onRequestPermissionsResult directly with a grant, so the caller handles both cases in
 * one callback.
 */
package notification;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import permission.PermissionUtil;

/** Asks for receiving SMS; an answer already given comes back as a result at once. */
public abstract class SmsPermissionHelper {
    public static final int REQUEST_CODE = 3;
    private static final String[] PERMISSIONS = {Manifest.permission.RECEIVE_SMS};

    public static void request(Activity activity) {
        if (PermissionUtil.hasSelfPermissions(activity, PERMISSIONS)) {
            // The synthetic result matches the system's form: one permission and one
            // PERMISSION_GRANTED at the same index.
            activity.onRequestPermissionsResult(REQUEST_CODE, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }
}
