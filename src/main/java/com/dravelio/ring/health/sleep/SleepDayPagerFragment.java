/*
 * Supplies the inherited pager with one SleepDayStatisticsFragment per entry of totalDateList,
 * each receiving its entry as arguments. When a page is selected, its entry is published on the
 * app-wide selectedDate event. setCurrentPager lets the base class act first and then moves to the
 * same-day page through a task posted to the pager view, rather than moving it at once.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepDayPagerFragment extends SleepPagerFragment {
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            SleepDayStatisticsFragment sleepDayStatisticsFragment = new SleepDayStatisticsFragment();
            sleepDayStatisticsFragment.setArguments(totalDateList.get(i));
            fragmentList.add(sleepDayStatisticsFragment);
        }
        return fragmentList;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        setCurrentPager(getDate());
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Publishing here keeps selectedDate observers, including the host's tab listener, on the
        // day currently in view.
        selectDate = totalDateList.get(position);
        RingApplication.events.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        if (binding != null) {
            for (int i = 0; i < totalDateList.size(); i++) {
                if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                    // A copy of the index is needed because the Runnable can only capture an
                    // effectively final local.
                    int position = i;
                    // The jump runs later on the view's message queue instead of immediately, and
                    // only the first same-day entry is used.
                    binding.vpStatisticsContent.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.vpStatisticsContent.setCurrentItem(position, false);
                        }
                    });
                    break;
                }
            }
        }
    }
}
