/*
 * Holds three MyWheelPicker children. The year wheel's items start at startYear, so the year is
 * startYear plus its index; the month and the day are each their index plus one. Turning any wheel
 * runs onWheelSelected, which rebuilds the day list for the shown month before reporting the date.
 * setSelectedYear and setSelectedMonth also rebuild the days, so the year and month must be set
 * before the day.
 */
package com.dravelio.ring.common.component.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Three wheels side by side, year, month and day, that together pick a date. The day wheel holds
 * the days of the chosen month. Turning any wheel tells the listener the date now shown.
 */
public class WheelDatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final MyWheelPicker yearPicker;
    private final MyWheelPicker monthPicker;
    private final MyWheelPicker dayPicker;
    /**
     * Year index 0 stands for this year, so changing it means resetting the year list through
     * setYearRange.
     */
    private int startYear = 1900;
    private OnDateSelectedListener listener;

    public WheelDatePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = new MyWheelPicker(context);
        monthPicker = new MyWheelPicker(context);
        dayPicker = new MyWheelPicker(context);
        for (MyWheelPicker picker : getPickers()) {
            // Width 0 with weight 1 gives the three wheels equal widths.
            addView(picker, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            // A change on any wheel, not only the day wheel, rebuilds the days and reports the
            // date.
            picker.setOnItemSelectedListener((wheel, data, position) -> onWheelSelected());
        }
        Calendar today = Calendar.getInstance();
        // At this point the year wheel is empty, so getYear reads 1900; the range ends 100 years
        // after the current one.
        setYearRange(startYear, today.get(Calendar.YEAR) + 100);
        monthPicker.setData(numbers(1, 12));
        // Year and month come before the day so the day wheel already holds the right month
        // length.
        setSelectedYear(today.get(Calendar.YEAR));
        setSelectedMonth(today.get(Calendar.MONTH) + 1);
        setSelectedDay(today.get(Calendar.DAY_OF_MONTH));
    }

    private MyWheelPicker[] getPickers() {
        return new MyWheelPicker[]{yearPicker, monthPicker, dayPicker};
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private int getYear() {
        return startYear + yearPicker.getCurrentItemPosition();
    }

    private int getMonth() {
        return monthPicker.getCurrentItemPosition() + 1;
    }

    /** Gives the day wheel the days of the shown month, keeping the day where it can. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() zeroes the other fields, and day 1 lets getActualMaximum give the month's
        // length, e.g. 29 for February 2024.
        calendar.set(getYear(), getMonth() - 1, 1);
        int day = dayPicker.getCurrentItemPosition();
        dayPicker.setData(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Keeps the day index and lets the wheel clamp it: the 31st of January moved to February
        // 2023 becomes the 28th.
        dayPicker.setSelectedItemPosition(day);
    }

    private void onWheelSelected() {
        updateDays();
        if (listener != null) {
            listener.onDateSelected(this, getCurrentDate());
        }
    }

    public void setYearRange(int start, int end) {
        // Reads the shown year before startYear changes, then selects it again in the new range,
        // clamped to its ends.
        int year = getYear();
        startYear = start;
        yearPicker.setData(numbers(start, end));
        setSelectedYear(year);
    }

    public void setSelectedYear(int year) {
        // A year outside the range is clamped to the first or last year.
        yearPicker.setSelectedItemPosition(year - startYear);
        updateDays();
    }

    /** Month 1 to 12. */
    public void setSelectedMonth(int month) {
        monthPicker.setSelectedItemPosition(month - 1);
        updateDays();
    }

    public void setSelectedDay(int day) {
        // The day list is not rebuilt here; a day past the month's end clamps to the last day.
        dayPicker.setSelectedItemPosition(day - 1);
    }

    /** The date the wheels show, at the start of that day. */
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() leaves the time at midnight in the default time zone.
        calendar.set(getYear(), getMonth() - 1, dayPicker.getCurrentItemPosition() + 1);
        return calendar.getTime();
    }

    /** Settles each wheel on the item it was turned to, without telling the listener. */
    public void commitSelection() {
        for (MyWheelPicker picker : getPickers()) {
            // The result of settle is ignored, so the listener is not called; the days are rebuilt
            // afterwards because the year or month may have moved.
            picker.settle();
        }
        updateDays();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setAtmospheric(boolean atmospheric) {
        for (MyWheelPicker picker : getPickers()) {
            picker.setAtmospheric(atmospheric);
        }
    }

    public void setCurved(boolean curved) {
        for (MyWheelPicker picker : getPickers()) {
            picker.setCurved(curved);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (MyWheelPicker picker : getPickers()) {
            picker.setCyclic(cyclic);
        }
    }

    public void setItemTextColor(int color) {
        for (MyWheelPicker picker : getPickers()) {
            picker.setItemTextColor(color);
        }
    }

    public void setSelectedItemTextColor(int color) {
        for (MyWheelPicker picker : getPickers()) {
            picker.setSelectedItemTextColor(color);
        }
    }

    public void setIndicator(boolean indicator) {
        for (MyWheelPicker picker : getPickers()) {
            picker.setIndicator(indicator);
        }
    }

    public void setIndicatorColor(int color) {
        for (MyWheelPicker picker : getPickers()) {
            picker.setIndicatorColor(color);
        }
    }
}
