/*
 * Reads one date's sleep from SleepRepository and publishes it through four LiveData fields that
 * the sleep pages observe. getSleepStatisticsData first sums the long sleeps' stage minutes and
 * takes their best quality score. It then reads the heart rate and HRV series over the whole night
 * window, keeping the lowest heart rate and the mean HRV.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.common.db.entity.SleepEntity;

import java.util.Date;
import java.util.List;

import app.data.proxy.SleepRepository;
import app.workout.sync.HeartRateDataHelper;
import app.workout.sync.HrvDataHelper;

/**
 * One night's sleep figures: the minutes of restful, light and REM sleep, the sleep quality, and
 * the lowest heart rate and the average HRV between falling asleep and waking up.
 */
public class SleepStaticsViewModel extends AndroidViewModel {
    private final MutableLiveData<int[]> sleepRatio = new MutableLiveData<>();
    private final MutableLiveData<Integer> sleepQuality = new MutableLiveData<>();
    private final MutableLiveData<Integer> sleepMinHeartRateValue = new MutableLiveData<>();
    private final MutableLiveData<Integer> sleepAverageHrvValue = new MutableLiveData<>();

    public SleepStaticsViewModel(@NonNull Application application) {
        super(application);
    }

    /** {restful, light, REM} minutes of the long sleep; empty when the day has none. */
    public LiveData<int[]> getSleepRatio() {
        return sleepRatio;
    }

    /** The ring's quality score of the long sleep; 0 when there is none. */
    public LiveData<Integer> getSleepQuality() {
        return sleepQuality;
    }

    /** -1 when no heart rate was measured during sleep. */
    public LiveData<Integer> getSleepMinHeartRateValue() {
        return sleepMinHeartRateValue;
    }

    /** -1 when no HRV was measured during sleep. */
    public LiveData<Integer> getSleepAverageHrvValue() {
        return sleepAverageHrvValue;
    }

    /**
     * Loads the sleep of date. Call on the main thread. The heart rate and HRV are read over the
     * window from the first record's falling asleep to the last one's waking up, naps included.
     */
    public void getSleepStatisticsData(Date date) {
        int restful = 0;
        int light = 0;
        int rem = 0;
        int quality = 0;
        List<SleepEntity> longSleeps = SleepRepository.getInstance().queryLongSleepList(date);
        for (SleepEntity sleep : longSleeps) {
            restful += sleep.getDeep();
            light += sleep.getLight();
            rem += sleep.getRem();
            // Quality is the highest rounded completion among the long sleeps; for example, 81.6
            // and 74.2 give 82. It stays 0 when there is no long sleep.
            quality = Math.max(quality, Math.round(sleep.getCompletion()));
        }
        // An empty array, rather than {0, 0, 0}, marks a day without long sleep.
        sleepRatio.setValue(longSleeps.isEmpty() ? new int[0] : new int[]{restful, light, rem});
        sleepQuality.setValue(quality);

        List<SleepEntity> sleeps = SleepRepository.getInstance().getSleepListByDate(date);
        // With no records at all, both readings are set to -1 and no series is read.
        if (sleeps.isEmpty()) {
            sleepMinHeartRateValue.setValue(-1);
            sleepAverageHrvValue.setValue(-1);
            return;
        }
        int start = sleeps.get(0).getFallAsleepTime();
        int end = sleeps.get(sleeps.size() - 1).getWakeUpTime();
        int minHeartRate = -1;
        for (Float value : HeartRateDataHelper.getHeartRates(date, start, end)) {
            // Readings of 0 or below are ignored as gaps, and the first positive reading seeds the
            // minimum; for example, 0, 62, 55, 58 gives 55. A value is cut to int only when kept,
            // so 54.7 beats 55 and is stored as 54.
            if (value > 0 && (minHeartRate < 0 || value < minHeartRate)) {
                minHeartRate = value.intValue();
            }
        }
        sleepMinHeartRateValue.setValue(minHeartRate);
        int hrvSum = 0;
        int hrvCount = 0;
        for (Float value : HrvDataHelper.getHrvList(date, start, end)) {
            // Each positive value is truncated before summing, and the mean uses integer division;
            // for example, 40.9, 50.2 and 0 give (40 + 50) / 2 = 45.
            if (value > 0) {
                hrvSum += value.intValue();
                hrvCount++;
            }
        }
        sleepAverageHrvValue.setValue(hrvCount == 0 ? -1 : hrvSum / hrvCount);
    }
}
