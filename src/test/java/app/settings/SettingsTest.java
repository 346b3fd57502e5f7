/*
 * Runs the settings helpers under Robolectric on a fresh app each time, so stored goals, profile
 * values, band data and heart-rate switches start empty and each test reads back only what it
 * wrote.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravelio.ring.FreshApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.util.UnitConverter;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final FreshApp fresh = new FreshApp();

    @Test
    public void goalsAreReadBackAndTrainingDaysReplaceThem() {
        GoalConfig.saveDailyGoals(8000, 300, 45);
        GoalConfig.saveTrainingDayGoals(12000, 500, 60);
        GoalConfig.setTrainingDayEnabled(true);
        // An empty day mask means no training day, so today's goals stay the daily ones even with
        // training days on.
        GoalConfig.setTrainingDays(0);
        assertEquals(8000, GoalConfig.getTodayGoalSteps());
        assertEquals(45, GoalConfig.getTodayGoalDuration());

        // DAY_OF_WEEK runs from 1 for Sunday to 7, so the bit index is 0 to 6; on a Wednesday it
        // is 3 and the mask is 8.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        GoalConfig.setTrainingDays(1 << today);
        assertEquals(12000, GoalConfig.getTodayGoalSteps());
        assertTrue(GoalConfig.toWeekdayFlags(GoalConfig.getTrainingDays())[today]);
    }

    @Test
    public void profileIsStoredInBothUnits() {
        // The height is saved as a position in the metric option list, found here by looking up
        // 175.
        HeightUnits.saveHeight(0, HeightUnits.getHeightOptions(0).indexOf(175));
        assertEquals(175, HeightUnits.getHeightCm());
        assertEquals(UnitConverter.cmToInch(175), (int) HeightUnits.getHeightOptions(1).get(HeightUnits.getHeightIndex(1)));

        // The saved 60 reads back as 70, so the second argument is not taken as the weight itself;
        // the value in pounds must match the same weight converted.
        WeightSettings.saveWeight(0, 60);
        assertEquals(70, WeightSettings.getWeightForSystem(0));
        assertEquals(UnitConverter.kgToLbs(70), WeightSettings.getWeightForSystem(1));
    }

    @Test
    public void unbindingForgetsTheRingsFirmwareHash() {
        BandSettings.saveBandHash("a1b2");
        BandSettings.clearBandData();
        assertEquals("--", BandSettings.getBandHash());
    }

    @Test
    public void continuousHeartRateTurnedOffReadsOff() {
        HeartRateSettings.setContinuousHeartRate(false);
        assertFalse(HeartRateSettings.isContinuousHeartRateEnabled());
        assertTrue(HeartRateSettings.isIntervalSupported());
    }
}
