/*
 * Builds a month-by-month sleep pager, adding a page for each month in totalDateList and keeping
 * monthDates in the same order as the returned fragments so a page position maps back to its date.
 * Selecting a page publishes that date through the shared selectedDate event. setCurrentPager
 * jumps to the page whose month matches a given date. Both rely on getFragments having filled
 * monthDates first.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Pages one month each, built from totalDateList, with monthDates holding each page's date.
 */
public class SleepMonthPagerFragment extends SleepPagerFragment {
    /**
     * Index i matches fragment i from the latest getFragments call; it is cleared and rebuilt on
     * each call.
     */
    List<Date> monthDates = new ArrayList<>();

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        this.monthDates.clear();
        for (int i = 0; i < this.totalDateList.size(); i++) {
            Date date = this.totalDateList.get(i);
            Date maxDate = DateUtils.getLastDayOfMonth(date).getTime();
            // One page per month: the month's last day, or today for the current month
            if (DateUtils.isSameDay(date, maxDate)) {
                Fragment fragment = new SleepMonthStatisticsFragment();
                ((BaseSleepStatisticsFragment) fragment).setArguments(date);
                fragments.add(fragment);
                this.monthDates.add(date);
            }
            // Covers the current month before its last day arrives. The negated check keeps one
            // page when today is the month's last day; for example, day 14 of a 31-day month gives
            // one page dated day 14.
            if (DateUtils.isSameDay(date, new Date()) && !DateUtils.isSameDay(date, maxDate)) {
                Fragment fragment2 = new SleepMonthStatisticsFragment();
                ((BaseSleepStatisticsFragment) fragment2).setArguments(date);
                fragments.add(fragment2);
                this.monthDates.add(date);
            }
        }
        return fragments;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        if (this.monthDates.isEmpty()) {
            return;
        }
        // position indexes monthDates directly, so it must stay in step with the page order.
        this.selectDate = this.monthDates.get(position);
        RingApplication.events.selectedDate.setValue(this.selectDate);
    }

    @Override
    public void setCurrentPager(Date selectDate) {
        if (this.binding == null) {
            return;
        }
        // Only the month is compared, so any day picks that month's page, and super publishes the
        // page's stored date. With no match, nothing changes.
        for (int i = 0; i < this.monthDates.size(); i++) {
            Date date = this.monthDates.get(i);
            if (DateUtils.isSameMonth(selectDate, date)) {
                this.binding.vpStatisticsContent.setCurrentItem(i, false);
                super.setCurrentPager(date);
                return;
            }
        }
    }
}
