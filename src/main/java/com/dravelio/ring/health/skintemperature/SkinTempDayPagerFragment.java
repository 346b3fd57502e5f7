/*
 * Pager of day skin temperature pages, one for each date in the inherited totalDateList. A page
 * change publishes its date to the shared skinTempDate event, and setCurrentPager jumps to the
 * page for the same calendar day.
 */
package com.dravelio.ring.health.skintemperature;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SkinTempDayPagerFragment extends SkinTempPagerFragment {

    @Override
    public List getFragments() {
        List<BaseSkinTempChartFragment> list = new ArrayList<>();
        for (int i = 0; i < totalDateList.size(); i++) {
            BaseSkinTempChartFragment fragment = new SkinTempDayChartFragment();
            // Each page gets its date through its arguments, so getDate in the base chart can read
            // it.
            fragment.setArguments(totalDateList.get(i));
            list.add(fragment);
        }
        return list;
    }

    @Override
    public void onFragmentPageSelected(int position) {
        // Publishes the selected date so other observers of skinTempDate follow the pager.
        selectDate = totalDateList.get(position);
        RingApplication.events.skinTempDate.setValue(selectDate);
    }

    @Override
    public void setCurrentPager(Date date) {
        super.setCurrentPager(date);
        // The jump is skipped before the view exists.
        if (binding == null) {
            return;
        }
        // Matching is by calendar day, so any time on the target day finds its page without a
        // scroll animation. A date not in the list leaves the pager where it is.
        for (int i = 0; i < totalDateList.size(); i++) {
            if (DateUtils.isSameDay(date, totalDateList.get(i))) {
                binding.vpStatisticsContent.setCurrentItem(i, false);
                return;
            }
        }
    }


}
