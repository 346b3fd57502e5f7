/*
 * Each instance keeps its own last accepted click time on the elapsed-since-boot clock.
 */
package util;

import android.os.SystemClock;

/** Tells a second click that comes too soon after the last one. */
public final class ClickFilter {
    private static final long MIN_INTERVAL_MS = 500;
    /**
     * Starting 500 ms in the past lets the first click pass even at clock 0. A rejected click does
     * not move this time, so clicks at 1000, 1300 and 1600 ms give accept, reject, accept.
     */
    private long lastClickTime = -MIN_INTERVAL_MS;

    /** True for a click within the interval of the last accepted one; others are accepted. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
