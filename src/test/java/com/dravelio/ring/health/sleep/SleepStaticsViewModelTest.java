/*
 * Checks the night summary that SleepStaticsViewModel builds for a date. The test first reads it
 * with an empty database. It then inserts a sleep row plus half-hourly heart-rate and HRV series
 * for that day and the day before, and calls getSleepStatisticsData again. Its LiveData values
 * must then hold the stage minutes, the lowest heart rate and the average HRV. Only slots inside
 * the sleep window count toward the heart rate and HRV.
 */
package com.dravelio.ring.health.sleep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dravelio.ring.FreshApp;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.gen.DaoSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;

import db.DbManager;
import dates.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class SleepStaticsViewModelTest {
    @Rule
    public final FreshApp fresh = new FreshApp();

    @Test
    public void nightGivesStageMinutesAndLowestHeartRateAndAverageHrvWhileAsleep() {
        Date today = new Date();
        Date yesterday = DateUtils.addDays(today, -1);
        SleepStaticsViewModel model = new SleepStaticsViewModel(RuntimeEnvironment.getApplication());
        model.getSleepStatisticsData(today);
        // With no night stored, the stage ratio is an empty array and the lowest heart rate is
        // reported as -1.
        assertEquals(0, model.getSleepRatio().getValue().length);
        assertEquals(-1, (int) model.getSleepMinHeartRateValue().getValue());

        DaoSession db = DbManager.getInstance().getDaoSession();
        SleepEntity sleep = new SleepEntity();
        sleep.setDate(today);
        sleep.setDeep(90);
        sleep.setLight(200);
        sleep.setRem(60);
        sleep.setFallAsleepTime(23 * 60);
        sleep.setWakeUpTime(6 * 60);
        db.getSleepEntityDao().insert(sleep);
        // Half-hour slots: asleep from yesterday's slot 46 to today's slot 12; slots 20 and 30 are awake.
        db.getTimingHeartRateEntityDao().insert(heartRates(yesterday, 46, 58));
        db.getTimingHeartRateEntityDao().insert(heartRates(today, 5, 63, 20, 40));
        db.getTimingHrvEntityDao().insert(hrv(yesterday, 47, 30));
        db.getTimingHrvEntityDao().insert(hrv(today, 3, 45, 30, 90));

        // The model is asked again because its values are filled on each call and do not follow
        // later inserts.
        model.getSleepStatisticsData(today);
        assertArrayEquals(new int[]{90, 200, 60}, model.getSleepRatio().getValue());
        // Sleep runs from 23:00 (slot 46 of yesterday) to 06:00 (slot 12 of today); slot 20's 40
        // is outside the window and zero slots are skipped, so 58 is the lowest rather than 40 or
        // 0.
        assertEquals(58, (int) model.getSleepMinHeartRateValue().getValue());
        // Only 30 (yesterday slot 47) and 45 (today slot 3) fall inside the window; their mean
        // 37.5 shows as 37, and the awake 90 is left out.
        assertEquals(37, (int) model.getSleepAverageHrvValue().getValue());
    }

    /** A day's 48 half-hour values: slot, value, slot, value, ...; the other slots 0. */
    private static String series(int... slotValues) {
        Float[] values = new Float[48];
        Arrays.fill(values, 0f);
        // slotValues must hold pairs with slots from 0 to 47; an odd length or a slot outside that
        // range throws.
        for (int i = 0; i < slotValues.length; i += 2) {
            values[slotValues[i]] = (float) slotValues[i + 1];
        }
        // Arrays.toString gives text such as "[0.0, 58.0, ...]", the form the entities store.
        return Arrays.toString(values);
    }

    private static TimingHeartRateEntity heartRates(Date date, int... slotValues) {
        TimingHeartRateEntity entity = new TimingHeartRateEntity();
        entity.setDate(date);
        entity.setHeartRate(series(slotValues));
        return entity;
    }

    private static TimingHrvEntity hrv(Date date, int... slotValues) {
        TimingHrvEntity entity = new TimingHrvEntity();
        entity.setDate(date);
        entity.setHrvStr(series(slotValues));
        return entity;
    }
}
