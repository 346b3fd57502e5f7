/*
 * Builds one band data type's calendar history off the main thread and posts it to calendarData.
 * loadCalendarData runs loadHistory on the IO scheduler and delivers the result on the main
 * thread. loadHistory reads either all activity rows in date order or, for other types, a
 * date-only raw query on the table picked by queryDates. add then groups each date under its day's
 * start. The caller must set bandDataType before loading.
 */
package com.dravelio.ring.health.calendar;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.gen.ActivityEntityDao;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.DaoSession;
import com.dravelio.ring.common.db.gen.SleepEntityDao;
import com.dravelio.ring.common.db.gen.StressEntityDao;
import com.dravelio.ring.common.db.gen.TimingBloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;
import com.dravelio.ring.common.db.gen.TimingHrvEntityDao;
import com.dravelio.ring.common.db.gen.TimingStressEntityDao;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.rx.IoSchedulers;
import app.rx.SchedulerProvider;
import db.DbManager;
import io.reactivex.Observable;
import logging.Logger;
import dates.DateUtils;

/**
 * Loads the days with data of one data type for the calendar: activity days with their goal
 * completions in percent, other types a 1 per stored record.
 */
public class CalendarHistoryViewModel extends ViewModel {
    /**
     * Receives a new value per successful load and nothing when loading fails.
     */
    public final MutableLiveData<CalendarHistoryData> calendarData = new MutableLiveData<>();
    /**
     * Package-private so the calendar activity in this package can set it right after getting the
     * view model.
     */
    int bandDataType;

    public void loadCalendarData() {
        // fromCallable runs loadHistory on each subscription, so every call queries the database
        // again. Errors, including an unsupported type thrown by queryDates, are only logged.
        Observable.fromCallable(this::loadHistory)
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(calendarData::setValue, error -> Logger.error("calendar", "history not loaded", error));
    }

    private CalendarHistoryData loadHistory() {
        Map<Long, CalendarHistoryData.DayEntry> entries = new HashMap<>();
        Date first = null;
        DaoSession session = DbManager.getInstance().getDaoSession();
        // Types 2 and 4 share the activity table, and each row adds its three completions as
        // percentages.
        if (bandDataType == 2 || bandDataType == 4) {
            for (ActivityEntity activity : session.getActivityEntityDao().queryBuilder()
                    .orderAsc(ActivityEntityDao.Properties.Date).list()) {
                // Rows come in ascending date order, so the first row seen is the earliest day.
                first = first == null ? activity.getDate() : first;
                // For example, completions 0.5, 0.25 and null become 50, 25 and 0.
                add(entries, activity.getDate(), Arrays.asList(percent(activity.getStepCompletion()),
                        percent(activity.getCaloriesCompletion()), percent(activity.getTimeCompletion())));
            }
        } else {
            // try-with-resources closes the cursor even when reading throws. The query sorts
            // ascending, so the first row holds the earliest date.
            try (Cursor dates = queryDates(session)) {
                while (dates.moveToNext()) {
                    // Column 0 is read as epoch millis, the way greenDAO stores a Date property.
                    Date date = new Date(dates.getLong(0));
                    first = first == null ? date : first;
                    // Each record adds one 1, so a day with three readings gets [1, 1, 1]. The
                    // calendar only checks that the list exists.
                    add(entries, date, Collections.singletonList(1f));
                }
            }
        }
        CalendarHistoryData data = new CalendarHistoryData();
        data.setEntries(entries);
        // With no data at all, today is used, so the calendar shows just the most recent pageCount
        // months.
        data.setDate(first == null ? new Date() : first);
        // Fixed at 5, so the calendar always covers at least this month and the four before it.
        data.setPageCount(5);
        return data;
    }

    private Cursor queryDates(DaoSession session) {
        AbstractDao<?, ?> dao;
        Property date;
        // Maps each supported type to its DAO and date property, and types 3 and 5 share the sleep
        // table. Any other type throws, which loadCalendarData logs instead of posting a value.
        switch (bandDataType) {
            case 3:
            case 5:
                dao = session.getSleepEntityDao();
                date = SleepEntityDao.Properties.Date;
                break;
            case 6:
                dao = session.getBloodOxygenEntityDao();
                date = BloodOxygenEntityDao.Properties.Date;
                break;
            case 8:
                dao = session.getTimingHeartRateEntityDao();
                date = TimingHeartRateEntityDao.Properties.Date;
                break;
            case 9:
                dao = session.getTimingHrvEntityDao();
                date = TimingHrvEntityDao.Properties.Date;
                break;
            case 11:
                dao = session.getStressEntityDao();
                date = StressEntityDao.Properties.Date;
                break;
            case 23:
                dao = session.getTimingBloodOxygenEntityDao();
                date = TimingBloodOxygenEntityDao.Properties.Date;
                break;
            case 24:
                dao = session.getTimingStressEntityDao();
                date = TimingStressEntityDao.Properties.Date;
                break;
            case 25:
                dao = session.getTimingTemperatureEntityDao();
                date = TimingTemperatureEntityDao.Properties.Date;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + bandDataType);
        }
        // Reads only the date column through the generated table and column names, without loading
        // whole entities. Null dates are left out, and ORDER BY 1 sorts on that single column.
        return dao.getDatabase().rawQuery("SELECT " + date.columnName + " FROM " + dao.getTablename()
                + " WHERE " + date.columnName + " IS NOT NULL ORDER BY 1", null);
    }

    private static float percent(Float completion) {
        // A stored fraction becomes a percent, so 0.75 gives 75, and a missing completion counts
        // as 0.
        return completion == null ? 0f : completion * 100f;
    }

    private static void add(Map<Long, CalendarHistoryData.DayEntry> entries, Date date, List<Float> values) {
        // Keyed by the start of the date's day, so several records on one day land in the same
        // entry.
        CalendarHistoryData.DayEntry entry = entries.get(DateUtils.getStartOfDayMillis(date));
        if (entry == null) {
            entry = new CalendarHistoryData.DayEntry();
            entry.setValues(new HashMap<>());
            entries.put(DateUtils.getStartOfDayMillis(date), entry);
        }
        // Appends to the day-of-month list, creating it the first time.
        entry.getValues().computeIfAbsent(DateUtils.getDayOfMonth(date), day -> new ArrayList<>()).addAll(values);
    }
}
