/*
 * Supplies the inherited pager with one SleepDetailFragment per entry of totalDateList, each
 * receiving its entry as arguments. When a page is selected, its entry is published on the
 * app-wide selectedDate event. setCurrentPager lets the base class act first and then jumps to the
 * page whose entry falls on the same day.
 */
package com.dravelio.ring.health.sleep;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepCardPagerFragment extends SleepPagerFragment {
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Page positions follow totalDateList order, so a position indexes that list directly.
        for (int i = 0; i < totalDateList.size(); i++) {
            SleepDetailFragment sleepDetailFragment = new SleepDetailFragment();
            sleepDetailFragment.setArguments(totalDateList.get(i));
            fragmentList.add(sleepDetailFragment);
        }
        return fragmentList;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Jumps to the date from the arguments only after the base setup has run.
        setCurrentPager(getDate());
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Publishing the page's date keeps selectedDate observers on the date in view.
        selectDate = totalDateList.get(position);
        RingApplication.events.selectedDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        // Without a binding, only the base call runs. Otherwise the first same-day entry is chosen
        // with no animation, and a date with no match leaves the page unchanged.
        if (binding != null) {
            for (int i = 0; i < totalDateList.size(); i++) {
                if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }
}
