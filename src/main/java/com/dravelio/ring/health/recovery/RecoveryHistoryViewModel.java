/*
 * Loads all stored recovery records off the main thread and turns them into calendar data that
 * marks which days have a scored recovery record. loadHistory reads the DAO and groups records
 * with a non-zero score by start-of-day millis. It then builds one DayEntry per day and sets the
 * start date, which is the first record or today, along with a fixed page count of 5.
 * loadCalendarData runs this on the IO scheduler and delivers the single result on the main thread
 * to the inherited calendarData. onError is empty, so a failed load leaves calendarData holding
 * its previous value.
 */
package com.dravelio.ring.health.recovery;

import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.health.calendar.CalendarHistoryViewModel;
import com.dravelio.ring.health.calendar.CalendarHistoryData;

import app.data.proxy.RecoveryDao;

import dates.DateUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.rx.SchedulerProvider;
import app.rx.IoSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecoveryHistoryViewModel extends CalendarHistoryViewModel {

    /**
     * For each day bucket, maps that day of the month to a list holding 1F per record. The list
     * object is shared across the loop, so its size equals the record count. All records in a
     * bucket fall on the same day, so each values map ends with one key. Example: two records on
     * the 14th give {14: [1.0, 1.0]}, stored under that day's start-of-day millis.
     */
    private Map buildCalendarDays(List recoveries) {
        Map<Long, CalendarHistoryData.DayEntry> entryMap = new HashMap<>();
        Map<Long, List<RecoveryEntity>> map = groupRecordsByDay(recoveries);
        for (Map.Entry<Long, List<RecoveryEntity>> entry : map.entrySet()) {
            CalendarHistoryData.DayEntry dayEntry = new CalendarHistoryData.DayEntry();
            Map<Integer, List<Float>> values = new HashMap<>();
            List<Float> list = new ArrayList<>();
            List<RecoveryEntity> dailyRecords = entry.getValue();
            for (RecoveryEntity recoveryEntity : dailyRecords) {
                int day = DateUtils.getDayOfMonth(recoveryEntity.getDate());
                list.add(1F);
                values.put(day, list);
            }
            dayEntry.setValues(values);
            entryMap.put(entry.getKey(), dayEntry);
        }
        return entryMap;
    }

    /**
     * Records with score 0, or none, are skipped, so a day whose only records score 0 gets no
     * calendar entry. Keys are start-of-day millis, so records at any time of one day share a list.
     */
    private Map groupRecordsByDay(List recoveries) {
        Map<Long, List<RecoveryEntity>> recordsByDay = new HashMap<>();
        for (RecoveryEntity recovery : (List<RecoveryEntity>) recoveries) {
            if (recovery.getScore() == null || recovery.getScore() == 0) {
                continue;
            }
            long day = DateUtils.getStartOfDayMillis(recovery.getDate());
            List list = recordsByDay.get(day);
            if (list == null || list.isEmpty()) {
                list = new ArrayList();
            }
            list.add(recovery);
            recordsByDay.put(day, list);
        }
        return recordsByDay;
    }

    /**
     * Runs on the IO thread. Entries are left unset when there are no records, so the calendar
     * then shows no marked days and starts at today.
     */
    private void loadHistory(ObservableEmitter<CalendarHistoryData> emitter) {
        CalendarHistoryData calendarHistoryData = new CalendarHistoryData();
        List recoveries = new RecoveryDao().getAll();
        Date startDate;
        if (recoveries == null || recoveries.isEmpty()) {
            startDate = new Date();
        } else {
            // The first record from getAll sets the calendar start date, even if its score is 0
            // and it was left out of the entries.
            startDate = ((RecoveryEntity) recoveries.get(0)).getDate();
            Map entries = buildCalendarDays(recoveries);
            calendarHistoryData.setEntries(entries);
        }
        calendarHistoryData.setDate(startDate);
        calendarHistoryData.setPageCount(5);
        // Emits exactly one value and then completes, so the observer publishes once per
        // loadCalendarData call.
        emitter.onNext(calendarHistoryData);
        emitter.onComplete();
    }

    @Override
    public void loadCalendarData() {
        // Observable.create defers the database read until subscription, and subscribeOn moves
        // that read onto the IO scheduler.
        Observable.<CalendarHistoryData>create(emitter -> loadHistory(emitter))
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<CalendarHistoryData>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(CalendarHistoryData data) {
                        // Runs on the main thread because of observeOn, so calendarData is updated
                        // from the UI thread.
                        publish(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void publish(CalendarHistoryData data) {
                        calendarData.setValue(data);
                    }

                });
    }

}
