/*
 * Recovery variant of PagerFragment. It supplies one RecoveryDetailFragment per date in the
 * inherited totalDateList, in the same order, and takes the range start from the first stored
 * recovery record, or today when there is none. Page swipes and setCurrentPager both publish the
 * chosen date to RingApplication.events.selectedDate.
 */
package com.dravelio.ring.health.recovery;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.health.PagerFragment;

import app.data.proxy.RecoveryDao;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecoveryPagerFragment extends PagerFragment {

    @Override
    protected List getFragments() {
        List fragments = new ArrayList();
        for (int i = 0; i < totalDateList.size(); i++) {
            RecoveryDetailFragment fragment = new RecoveryDetailFragment();
            fragment.setArguments(totalDateList.get(i));
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    protected Date getStartDate() {
        List recoveryEntities = new RecoveryDao().getAll();
        if (recoveryEntities.isEmpty()) {
            return new Date();
        } else {
            return ((RecoveryEntity) recoveryEntities.get(0)).getDate();
        }
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        // Runs after super.initBinding so the pager and its adapter exist before the jump to
        // getDate().
        setCurrentPager(getDate());
    }

    @Override
    protected void onFragmentPageSelected(int position) {
        selectDate = totalDateList.get(position);
        RingApplication.events.selectedDate.setValue(selectDate);
    }

    protected void setCurrentPager(Date date) {
        // Published before the lookup, so listeners receive the date even when the binding is null
        // or the date has no page.
        RingApplication.events.selectedDate.setValue(date);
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
