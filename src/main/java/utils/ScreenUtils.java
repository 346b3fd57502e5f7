/*
 * Reads the status bar height from the framework's own dimension resource, looked up by name,
 * giving 0 when that resource is absent.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;

/** Screen measures. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Density-independent pixels to pixels at the screen's density. */
    public static int dp2px(float dp) {
        // System resources need no context, so this can be called without one.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
