/*
 * Window-level helpers for the status bar: a solid colour, a transparent bar with content laid out
 * beneath it, full-screen hiding, and padding so content clears the bar. setStatusBarTransparent
 * and setStatusBarPadding belong together: the first extends layout under the bar, the second
 * pushes the root view down by its height.
 */
package statusbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import utils.ScreenUtils;

/** The status bar of an activity's window: its colour, transparency and visibility. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag would override setStatusBarColor, so it is cleared, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to be drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** The content is drawn under a transparent status bar. */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // OR-ing into the current flags keeps any already set, such as a light status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Keeps the content view clear of the status bar it is drawn under: its top padding becomes
     * the bar's height, its left and right paddings the values given.
     */
    public static void setStatusBarPadding(Activity activity, int left, int right) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the layout set by setContentView; with no
        // child, the content frame itself is padded.
        View root = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        // Padding is set, not added, so repeated calls do not grow it; the bottom padding is kept.
        root.setPadding(left, ScreenUtils.getStatusBarHeight(activity), right, root.getPaddingBottom());
    }
}
