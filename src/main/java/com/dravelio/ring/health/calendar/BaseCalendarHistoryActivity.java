/*
 * Shows a scrollable month-by-month calendar of the days that hold data for one band data type.
 * initViewModel reads the date and type from the intent and picks the view model class.
 * initBinding observes its calendarData, and loadData starts the load. Each delivered value
 * rebuilds the month list in showMonths, where every month page gets a seven-column day grid from
 * dayAdapter. A tapped day goes to openDay, which routes by type to the matching statistics
 * screen, or for type 16 posts the date on the app's selectedDate event, and then closes the
 * calendar.
 */
package com.dravelio.ring.health.calendar;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenStatisticsActivity;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.dravelio.ring.health.recovery.RecoveryHistoryViewModel;
import com.dravelio.ring.health.skintemperature.SkinTempStatisticsActivity;
import com.dravelio.ring.health.stress.StressStatisticsActivity;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import dates.DateUtils;

/**
 * The month calendar of a data type's history, opened on a date: the days with data are marked
 * (activity days show their goal rings), and picking a day up to today opens that day.
 */
public class BaseCalendarHistoryActivity extends BaseVbActivity<ActivityRecordsBinding> {
    /**
     * The month to scroll to on opening. When it is null, the list opens at its first and oldest
     * page.
     */
    private Date date;
    /**
     * Decides the view model class, the day cell layout and where a tapped day leads. It is 0 when
     * the extra is absent.
     */
    private int bandDataType;
    private CalendarHistoryViewModel viewModel;

    /**
     * Both extras are read back in initViewModel under these same keys.
     */
    public static Intent getCallingIntent(Context context, Date date, int bandDataType) {
        return new Intent(context, BaseCalendarHistoryActivity.class)
                .putExtra("extra_date", date)
                .putExtra("extra_band_data_type", bandDataType);
    }

    @Override
    protected void initViewModel() {
        date = (Date) getIntent().getSerializableExtra("extra_date");
        bandDataType = getIntent().getIntExtra("extra_band_data_type", 0);
        // Recovery (15 on its statistics screen, 16 on its tab) has a history of its own.
        Class<? extends CalendarHistoryViewModel> history = bandDataType == 15 || bandDataType == 16
                ? RecoveryHistoryViewModel.class : CalendarHistoryViewModel.class;
        viewModel = getViewModelProvider().get(history);
        // Set before loadData runs, because loadHistory and queryDates branch on this field.
        viewModel.bandDataType = bandDataType;
    }

    @Override
    protected void initBinding() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_f7));
        binding.bar.tvToolbarTitle.setText(R.string.calendar_history_title);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        // Every posted value replaces the whole month list with a fresh adapter.
        viewModel.calendarData.observe(this, this::showMonths);
    }

    @Override
    protected void loadData() {
        viewModel.loadCalendarData();
    }

    /** One page a month, from the first day with data, or pageCount months back, to this month. */
    private void showMonths(CalendarHistoryData data) {
        Calendar month = DateUtils.getFirstDayOfMonth(new Date());
        // Starts pageCount − 1 months before this month, so at least pageCount pages show. For
        // example, with pageCount 5 in June the earliest page is February.
        month.add(Calendar.MONTH, 1 - data.getPageCount());
        // An earlier first data day moves the start back to that day's month. A later one never
        // shortens the list below pageCount.
        if (data.getDate().before(month.getTime())) {
            month = DateUtils.getFirstDayOfMonth(data.getDate());
        }
        List<Date> months = new ArrayList<>();
        int opened = 0;
        // Steps one month at a time while the month's first day is not after now, so the current
        // month is the last page.
        for (; !month.getTime().after(new Date()); month.add(Calendar.MONTH, 1)) {
            // Remembers the page of the opened date's month. If that month lies outside the shown
            // range, opened stays 0 and the list starts at the oldest month.
            if (date != null && DateUtils.isSameMonth(date, month.getTime())) {
                opened = months.size();
            }
            months.add(month.getTime());
        }
        String monthFormat = getString(R.string.calendar_month_format);
        binding.rcvRecords.setAdapter(new BaseQuickAdapter<Date, BaseViewHolder>(R.layout.item_history_data_calendar, months) {
            @Override
            protected void convert(BaseViewHolder holder, Date first) {
                holder.setText(R.id.tv_month, DateUtils.format(first, monthFormat));
                RecyclerView days = holder.getView(R.id.rcv_day_of_month);
                // Seven columns make one week per row, which matches the Sunday-first padding in
                // dayAdapter.
                days.setLayoutManager(new GridLayoutManager(getContext(), 7));
                // A new day adapter is built on every bind, so a recycled month row always shows
                // its own month's days.
                days.setAdapter(dayAdapter(first, data));
            }
        });
        binding.rcvRecords.scrollToPosition(opened);
    }

    private BaseQuickAdapter<Date, BaseViewHolder> dayAdapter(Date first, CalendarHistoryData data) {
        Calendar day = DateUtils.getCalendar(first);
        List<Date> days = new ArrayList<>();
        // Pads with null cells from Sunday up to the weekday of the 1st. A month starting on a
        // Wednesday (DAY_OF_WEEK 4) gets three blanks, and the grid is Sunday-first whatever the
        // locale.
        for (int blank = Calendar.SUNDAY; blank < day.get(Calendar.DAY_OF_WEEK); blank++) {
            days.add(null);
        }
        // Adds each date of the month, one day at a time, until the month changes.
        for (; DateUtils.isSameMonth(first, day.getTime()); day.add(Calendar.DATE, 1)) {
            days.add(day.getTime());
        }
        // Types 2 and 4 use the goal-ring cell, the same pair that loadHistory reads from the
        // activity table.
        boolean activity = bandDataType == 2 || bandDataType == 4;
        BaseQuickAdapter<Date, BaseViewHolder> adapter = new BaseQuickAdapter<Date, BaseViewHolder>(activity
                ? R.layout.item_history_activity_data_month : R.layout.item_history_data_month, days) {
            @Override
            protected void convert(BaseViewHolder holder, Date cell) {
                // Padding cells get empty text and no entry lookup.
                holder.setText(R.id.tv_day, cell == null ? "" : String.valueOf(DateUtils.getDayOfMonth(cell)));
                // Keyed by the day's start in millis, the same key add uses in the view model, so
                // both must compute it the same way.
                CalendarHistoryData.DayEntry entry = cell == null ? null
                        : data.getEntries().get(DateUtils.getStartOfDayMillis(cell));
                // Inside the entry, values sit under the day of month. A null list means no data
                // that day.
                List<Float> values = entry == null ? null : entry.getValues().get(DateUtils.getDayOfMonth(cell));
                // The first three values feed the three rings, in the step, calories and time
                // order set by loadHistory, and all three are 0 without data. If a day holds
                // several activity rows, only the first row's three values show.
                if (activity) {
                    ((ConcentricCircleProgressView) holder.getView(R.id.goal_progress_view)).setProgress(
                            values == null ? 0 : values.get(0), values == null ? 0 : values.get(1), values == null ? 0 : values.get(2));
                } else {
                    // Other types only mark the day as selected when at least one record exists.
                    holder.getView(R.id.layout_day).setSelected(values != null);
                }
            }
        };
        // Padding cells pass null, which openDay ignores.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openDay(days.get(position)));
        return adapter;
    }

    private void openDay(Date day) {
        // Blank cells and days after the current moment do nothing, so later days of the current
        // month cannot be opened.
        if (day == null || day.after(new Date())) {
            return;
        }
        // Types without a case, including 15, open the generic statistics screen with the same
        // type. Every screen is told it was opened from history.
        switch (bandDataType) {
            case 8:
                startActivity(HeatRateStatisticsActivity.newIntentForDate(this, day, 8, true));
                break;
            case 9:
                startActivity(HrvStatisticsActivity.newIntentForDate(this, day, 9, true));
                break;
            case 16:
                // The recovery tab moves to the day it is given.
                RingApplication.events.selectedDate.setValue(day);
                // Only the date is posted here, and finish below then closes the calendar.
                break;
            case 23:
                startActivity(BloodOxygenStatisticsActivity.newIntentForDate(this, day, 23, true));
                break;
            case 24:
                startActivity(StressStatisticsActivity.newIntentForDate(this, day, 24, true));
                break;
            case 25:
                startActivity(SkinTempStatisticsActivity.newIntentForDate(this, day, 25, true));
                break;
            default:
                startActivity(BandDataStatisticsActivity.newIntentForDate(this, day, bandDataType, true));
        }
        // The calendar finishes after routing, so going back from the opened day skips it.
        finish();
    }
}
