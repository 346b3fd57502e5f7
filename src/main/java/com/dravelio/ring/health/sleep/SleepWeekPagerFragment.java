/*
 * Builds the weekly sleep pager from the inherited date list. getFragments records each page's key
 * date in weekDates, and the page-selection and jump methods read that list, so getFragments must
 * run first.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Pager with one page per week, keyed by each Saturday, plus today
 * when today is not such a day, so the current unfinished week still has a page.
 */
public class SleepWeekPagerFragment extends SleepPagerFragment {
    /**
     * Kept index-aligned with the fragment list, so entry i is the date of page i.
     */
    List<Date> weekDates = new ArrayList<>();

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        weekDates.clear();
        for (int i = 0; i < totalDateList.size(); i++) {
            Date date = totalDateList.get(i);
            int week = DateUtils.getDayOfWeek(date);
            if (week == Calendar.SATURDAY) {
                BaseSleepStatisticsFragment fragment = new SleepWeekStatisticsFragment();
                fragment.setArguments(date);
                list.add(fragment);
                weekDates.add(date);
            }
            // The two conditions exclude each other, so no date ever gets two pages.
            if (DateUtils.isSameDay(date, new Date()) && week != Calendar.SATURDAY) {
                BaseSleepStatisticsFragment fragment = new SleepWeekStatisticsFragment();
                fragment.setArguments(date);
                list.add(fragment);
                weekDates.add(date);
            }
        }
        return list;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Guards against a selection arriving while no page dates exist.
        if (weekDates.isEmpty()) {
            return;
        }
        Date date = weekDates.get(position);
        selectDate = date;
        RingApplication.events.selectedDate.setValue(date);
    }

    @Override
    public void setCurrentPager(Date date) {
        if (binding != null) {
            for (int i = 0; i < weekDates.size(); i++) {
                Date d = weekDates.get(i);
                // The first page in the same week wins: the pager jumps there without animation
                // and the superclass receives that page's key date, not the requested one. With no
                // binding or no match, nothing changes.
                if (DateUtils.isSameWeek(date, d)) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    super.setCurrentPager(d);
                    break;
                }
            }
        }
    }
}
