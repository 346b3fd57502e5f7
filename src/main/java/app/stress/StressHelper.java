/*
 * Maps a stress score to one of four level names, and supplies the bounds and colours that the
 * home card's gradient bar uses.
 */
package app.stress;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.tomfitpro.ring.R;

public abstract class StressHelper {

    /**
     * The bounds are checked with < in getStressLevelText: below 30 is level 0, below 60 level 1,
     * below 80 level 2, and anything else, including values over 100, level 3.
     */
    private static final float[] thresholds = {
        0, 30, 60, 80, 100
    };

    public static String getStressLevelText(Context context, int stress) {
        String[] stressLevels = getStressLevelNames(context);

        if (stress < thresholds[1]) {
            return stressLevels[0];
        } else if (stress < thresholds[2]) {
            return stressLevels[1];
        } else if (stress < thresholds[3]) {
            return stressLevels[2];
        }
        return stressLevels[3];
    }

    public static String[] getStressLevelNames(Context context) {
        return new String[]{
            context.getString(R.string.stress_relaxed),
            context.getString(R.string.stress_normal),
            context.getString(R.string.stress_medium),
            context.getString(R.string.stress_stressed)
        };
    }

    public static int[] getStressColors(Context context) {
        return new int[]{
            ContextCompat.getColor(context, R.color.function_stress_assist_1_0),
            ContextCompat.getColor(context, R.color.function_stress_assist_1_1),
            ContextCompat.getColor(context, R.color.function_stress_assist_1_2),
        };
    }

    /**
     * Returns the static array itself, so a caller that writes into it changes the bounds for
     * every later level lookup.
     */
    public static float[] getThresholds() {
        return thresholds;
    }
}
