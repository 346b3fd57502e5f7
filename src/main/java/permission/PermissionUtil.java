/*
 * Static helpers for runtime permissions: whether all of a set are held, whether any needs a
 * rationale, and whether a request's results are all grants.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Permission checks. */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    /** Background location exists from Android 10; before it, location access covers it. */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Only background location is skipped below API 29; e.g. on API 28, checking fine and
            // background location checks only fine.
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                continue;
            }
            // Stops at the first permission not held; an empty argument list returns true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // One permission needing a rationale is enough; an empty list returns false.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** True when there are results and each is a grant. */
    public static boolean verifyPermissions(int... grantResults) {
        // The system delivers an empty array when the request was interrupted, so it counts as a
        // refusal.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
