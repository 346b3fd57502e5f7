/*
 * Pages day by day through stored activity. getStartDate gives the oldest stored activity date, or
 * today if none is stored, and getFragments makes one fragment for each date in totalDateList,
 * kept by the base class, in that order. initBinding jumps to the page of the argument date, and
 * every page change publishes that page's date through events.selectedDate.
 */
package com.dravelio.ring.health.activity;

import androidx.fragment.app.Fragment;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.gen.ActivityEntityDao;
import com.dravelio.ring.health.PagerFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import db.DbManager;
import dates.DateUtils;

/**
 * One ActivityStatisticsFragment per day from the first stored activity to today, opened on the
 * date of its arguments.
 */
public class ActivityPagerFragment extends PagerFragment {
    @Override
    protected Date getStartDate() {
        List<ActivityEntity> first = DbManager.getInstance().getDaoSession().getActivityEntityDao()
                .queryBuilder().orderAsc(ActivityEntityDao.Properties.Date).limit(1).list();
        // An empty activity table starts the range at today.
        return first.isEmpty() ? new Date() : first.get(0).getDate();
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (Date date : totalDateList) {
            ActivityStatisticsFragment fragment = new ActivityStatisticsFragment();
            // Each page receives its date through the fragment's setArguments(Date) overload.
            fragment.setArguments(date);
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        for (int i = 0; i < totalDateList.size(); i++) {
            // If no day matches, the pager stays on its default page.
            if (DateUtils.isSameDay(getDate(), totalDateList.get(i))) {
                // false jumps straight to the page without the scroll animation.
                binding.vpStatisticsContent.setCurrentItem(i, false);
                break;
            }
        }
    }

    @Override
    protected void onFragmentPageSelected(int position) {
        selectDate = totalDateList.get(position);
        // The selected page's date is stored locally and also published to the app-wide event.
        RingApplication.events.selectedDate.setValue(selectDate);
    }
}
