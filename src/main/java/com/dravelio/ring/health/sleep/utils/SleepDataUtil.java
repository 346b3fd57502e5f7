/*
 * Static helpers over a day's sleep records. One picks the longest sleep by its stage minutes, and
 * the other names a quality score's grade from the sleep_quality_grades array.
 */
package com.dravelio.ring.health.sleep.utils;

import android.content.Context;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.tomfitpro.ring.R;

import java.util.List;

/**
 * Readings of a day's sleep records.
 */
public final class SleepDataUtil {
    private SleepDataUtil() {
    }

    /** The record with the most deep, light and REM minutes, or null without records. */
    public static SleepEntity getLongestSleepInDay(List<SleepEntity> sleeps) {
        SleepEntity longest = null;
        for (SleepEntity sleep : sleeps) {
            // The strict greater-than keeps the first of equal records, and awake and nap minutes
            // are not counted.
            if (longest == null || minutes(sleep) > minutes(longest)) {
                longest = sleep;
            }
        }
        return longest;
    }

    private static int minutes(SleepEntity sleep) {
        return sleep.getDeep() + sleep.getLight() + sleep.getRem();
    }

    /** The grade of a quality score: 90 and above, 75, 60, then below 60. */
    public static String getSleepQualityDescription(Context context, int quality) {
        String[] grades = context.getResources().getStringArray(R.array.sleep_quality_grades);
        // For example, 82 picks index 1, and negative scores fall to index 3. The array needs at
        // least four entries.
        return grades[quality >= 90 ? 0 : quality >= 75 ? 1 : quality >= 60 ? 2 : 3];
    }
}
