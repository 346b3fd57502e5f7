/*
 * Multiplies by the context's display density and rounds to nearest: 10 dp at density 2.75 gives
 * 27.5, then 28 px.
 */
package util;

import android.content.Context;

/** Density-independent pixels to pixels, rounded. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
