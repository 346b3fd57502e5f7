/*
 * Tries the vendor permission-editor intent for this package first, and falls back to the standard
 * app-details screen when no activity handles it.
 */
package settingspage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The app's permission page: MIUI's permission editor, elsewhere the app's details. */
public abstract class PermissionSettingsPage {
    public static void open(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The package URI points the details screen at this app.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
