/*
 * Loads one day's sleep figures and exposes them to a screen as LiveData. getSleepStatisticsData
 * is the entry point: it sums nap minutes, then long-sleep minutes, into their own LiveData, and
 * recomputes the combined total after each. It then rebuilds the segment list from the JSON detail
 * of the long-sleep records, inserting a gap segment between consecutive records. Values are
 * published with setValue, so the entry point must be called on the main thread.
 */
package com.dravelio.ring.health.sleep;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.component.segmentedview.SleepState;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.tomfitpro.ring.R;

import app.data.proxy.SleepRepository;

import app.util.NumberFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pairs.ItemPair;

import app.util.JsonUtils;

import logging.Logger;

import app.segment.SleepSegment;

public class SleepDayViewModel extends AndroidViewModel {

    private final MutableLiveData<List<ItemPair>> sleepRibbonListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<SleepSegment>> sleepListLiveData = new MutableLiveData<>();


    private final MutableLiveData<String> sleepTotalHour = new MutableLiveData<>();
    private final MutableLiveData<String> sleepTotalMinute = new MutableLiveData<>();
    private final MutableLiveData<Integer> sleepTotalTime = new MutableLiveData<>();

    /**
     * Holds the long-sleep minutes plus the nap minutes. It is published with postValue, so
     * observers receive it after the current main-thread task finishes.
     */
    private final MutableLiveData<Integer> totalSleepTime = new MutableLiveData<>();//总睡眠时间

    private final MutableLiveData<Integer> longSleepTimeLiveData = new MutableLiveData<>();//长睡时间
    private final MutableLiveData<Integer> napTimeLiveData = new MutableLiveData<>();

    public SleepDayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * TextUtils.isEmpty also returns true for a null detail, so both a missing record and a record
     * without detail count as empty.
     */
    private boolean isEmptySleep(SleepEntity sleepInfo) {
        return sleepInfo == null || TextUtils.isEmpty(sleepInfo.getDetail());
    }

    /**
     * Shows "--" for the hour and minute values when there is no long-sleep record for the day.
     */
    private void showEmptySleep() {
        sleepTotalHour.setValue("--");
        sleepTotalMinute.setValue("--");
        String date = getApplication().getString(R.string.data_blank);
        getApplication().getString(R.string.sleep_fail_asleep, date);
        getApplication().getString(R.string.sleep_wake_up, date);
    }

    /**
     * A null list from the binder leaves the previously published segments in place.
     */
    private void showSleepDetail(List<SleepTimeDistributionModel.DetailBean> sleepFragments) {
        List<SleepSegment> sleepSegments = SleepViewBinder.getSleepSegmentList(sleepFragments);
        if (sleepSegments != null) {
            sleepListLiveData.setValue(sleepSegments);
        }

    }

    /**
     * Splits a minute count into hours and remaining minutes. For example, 135 gives hour "2", and
     * the minute 15 is formatted with the "00" pattern.
     */
    private void showTotalSleepTime(int totalTime) {
        int hour = totalTime / 60;
        int minute = totalTime % 60;
        String minuteStr = NumberFormatter.format(minute, "00");
        sleepTotalHour.setValue(String.valueOf(hour));
        sleepTotalMinute.setValue(minuteStr);
        sleepTotalTime.setValue(totalTime);
    }

    //获取长睡时间
    private void updateLongSleepTime(Date date) {
        // Each record contributes deep + light + rem minutes. For example, records of 120+60+30
        // and 40+20+10 add up to 280. If there are no records, the method returns before anything
        // is set, so the previous value and total remain.
        List<SleepEntity> longSleepEntityList = SleepRepository.getInstance().queryLongSleepList(date);
        if (longSleepEntityList == null || longSleepEntityList.isEmpty()) return;
        int longTime = 0;
        for (SleepEntity sleepEntry : longSleepEntityList) {
            int deep = sleepEntry.getDeep();
            int rem = sleepEntry.getRem();
            int light = sleepEntry.getLight();
            int sleepSum = deep + light + rem;
            longTime = longTime + sleepSum;
        }
        longSleepTimeLiveData.postValue(longTime);
        longSleepTimeLiveData.setValue(longTime);
        // Runs after the value is set, so the recomputation reads the new long-sleep minutes.
        updateTotalSleepTime();
    }


    //获取小睡时间
    private void updateNapTime(Date date) {
        // Adds up the nap minutes of every nap record for the date. An empty or null result
        // returns early, just as in the long-sleep case.
        List<SleepEntity> listNap = SleepRepository.getInstance().queryNapSleepList(date);
        if (listNap == null || listNap.isEmpty()) return;
        int napTime = 0;
        for (SleepEntity sleepEntry : listNap) {
            napTime = napTime + sleepEntry.getNapTime();
        }
        napTimeLiveData.postValue(napTime);
        napTimeLiveData.setValue(napTime);
        updateTotalSleepTime();
    }


    public LiveData<List<ItemPair>> getSleepRibbonList() {
        return sleepRibbonListLiveData;
    }

    public LiveData<List<SleepSegment>> getSleepSegmentList() {
        return sleepListLiveData;
    }

    public MutableLiveData<String> getSleepTotalHour() {
        return sleepTotalHour;
    }

    public MutableLiveData<String> getSleepTotalMinute() {
        return sleepTotalMinute;
    }

    public MutableLiveData<Integer> getSleepTotalTime() {
        return sleepTotalTime;
    }


    public MutableLiveData<Integer> getTotalSleepTime() {
        return totalSleepTime;
    }

    public MutableLiveData<Integer> getLongSleepTimeLiveData() {
        return longSleepTimeLiveData;
    }

    public MutableLiveData<Integer> getNapTime() {
        return napTimeLiveData;
    }

    /**
     * Reads the current long-sleep and nap values, treating an unset value as 0. For example, long
     * 280 and nap 30 post 310. If only naps exist, the total equals the nap minutes.
     */
    public void updateTotalSleepTime() {
        int longSleepTime = longSleepTimeLiveData.getValue() == null ? 0 : longSleepTimeLiveData.getValue();
        int napSleepTime = napTimeLiveData.getValue() == null ? 0 : napTimeLiveData.getValue();
        Logger.debug("RecoveryLog:::napSleep " + napSleepTime + " longSleep" + longSleepTime);
        totalSleepTime.postValue(longSleepTime + napSleepTime);
    }


    /**
     * Uses the same long-sleep query as updateLongSleepTime, but turns each record's stages into
     * chart segments instead of summing them.
     */
    private void updateSegmentView(Date date) {
        List<SleepEntity> sleepEntityList = SleepRepository.getInstance().queryLongSleepList(date);
        if (sleepEntityList == null || sleepEntityList.isEmpty()) {
            // Publishes an empty list, not null, so the segment list is actually replaced with
            // nothing.
            showEmptySleep();
            List<SleepTimeDistributionModel.DetailBean> mDetail = new ArrayList<>();
            showSleepDetail(mDetail);
        } else {
            List<SleepTimeDistributionModel.DetailBean> mDetail = new ArrayList<>();
            for (int i = 0; i < sleepEntityList.size(); i++) {
                SleepEntity entity = sleepEntityList.get(i);
                String detail = entity.getDetail();
                // A record with empty detail, JSON that does not parse, or no stages adds no
                // segments and no trailing gap.
                boolean isEmpty = isEmptySleep(entity);
                if (!isEmpty) {
                    SleepTimeDistributionModel parsed = JsonUtils.fromJson(detail, SleepTimeDistributionModel.class);
                    if (parsed != null) {
                        List<SleepTimeDistributionModel.DetailBean> stages = parsed.getDetail();
                        if (stages != null && !stages.isEmpty()) {
                            mDetail.addAll(stages);
                            // insert a gap segment from this record's end to the next one's falling asleep
                            if (i+1 < sleepEntityList.size()) {
                                // The gap runs from the end of this record's last stage to the
                                // next record's fall-asleep time. Its total of 0 means it adds no
                                // sleep minutes. It is added even when the next record later turns
                                // out to have no stages.
                                SleepTimeDistributionModel.DetailBean detailBean = new SleepTimeDistributionModel.DetailBean();
                                detailBean.setStart(stages.get(stages.size() - 1).getEnd());
                                detailBean.setEnd(sleepEntityList.get(i + 1).getFallAsleepTimeFormat());
                                detailBean.setType(SleepState.GAP.getValue());
                                detailBean.setTotal(0);
                                mDetail.add(detailBean);
                            }
                        }
                    }
                }
            }
            showSleepDetail(mDetail);
        }
    }

    /**
     * Durations are in minutes. Naps load before long sleep, and each load recomputes the total,
     * so the last posted total includes both.
     */
    public void getSleepStatisticsData(Date date) {
        //单位分钟
        //加载小睡时间
        updateNapTime(date);
        //加载长睡时间
        updateLongSleepTime(date);
        //加载睡眠分段图
        updateSegmentView(date);
    }
}
