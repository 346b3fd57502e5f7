/*
 * Turns a speed in metres per second into a pace in whole seconds. It then either formats that
 * pace through TrackFileParser.formatPace or picks a route colour by comparing it with fixed pace
 * bounds, multiplying both pace and bounds by 1.6 for miles.
 */
package track;

import androidx.annotation.ColorRes;

import com.tomfitpro.ring.R;

/** Paces from speeds: seconds per kilometre, or per mile (1.6 km, as the live screen counts it). */
public final class PaceUtil {
    private static final int SLOW_PACE_SECONDS = 480;
    private static final int FAST_PACE_SECONDS = 300;

    private PaceUtil() {
    }

    private static int paceSeconds(float metresPerSecond, boolean imperial) {
        // A zero or negative speed gives 0, which both callers treat as no pace; the cast drops
        // the fraction, so 3 m/s gives 333 seconds.
        return metresPerSecond > 0 ? (int) (1000f / metresPerSecond * (imperial ? 1.6f : 1f)) : 0;
    }

    /** 3 m/s gives 5'33" per kilometre; no speed, or a pace of 200 minutes and more, gives --'--". */
    public static String formatPace(float metresPerSecond, boolean imperial) {
        int seconds = paceSeconds(metresPerSecond, imperial);
        if (seconds <= 0 || seconds / 60 >= 200) {
            return "--'--\"";
        }
        return TrackFileParser.formatPace(seconds / 60, seconds % 60);
    }

    /** The route's colour at a point: slower than 8'00" per kilometre, faster than 5'00", or between. */
    @ColorRes
    public static int getSpeedColorRes(float metresPerSecond, boolean imperial) {
        int seconds = paceSeconds(metresPerSecond, imperial);
        float scale = imperial ? 1.6f : 1f;
        // The bounds scale with the unit, so per mile slow starts above 768 seconds and fast below
        // 480. For example 2 m/s per kilometre is 500 seconds, above 480, so slow.
        if (seconds == 0 || seconds > SLOW_PACE_SECONDS * scale) {
            return R.color.workout_speed_slow;
        }
        return seconds < FAST_PACE_SECONDS * scale ? R.color.workout_speed_fast : R.color.workout_speed_medium;
    }
}
